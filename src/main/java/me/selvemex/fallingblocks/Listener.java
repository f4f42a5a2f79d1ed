package me.selvemex.fallingblocks;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.event.EventHandler;
import org.bukkit.event.block.BlockPlaceEvent;

public class Listener implements org.bukkit.event.Listener{

	@EventHandler
	public void onBlockPlace(BlockPlaceEvent e) {
		//Turns the placed block into a falling block for players who enabled it.
		if (Main.enabled.contains(e.getPlayer().getName())) {
			Block b = e.getBlock();
			// Spawn first: it reads the block's type and data, which setType(AIR) would then
			// clear.
			b.getWorld().spawnFallingBlock(b.getLocation(), b.getType(), b.getData());
			b.setType(Material.AIR);
		}
	}

}
