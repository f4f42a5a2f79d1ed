package me.selvemex.fallingblocks;

import static org.mockito.Mockito.*;
import static standin.StandInServer.*;

import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.junit.BeforeClass;
import org.junit.Test;

//Each test has its own player: enabled names stay.
public class FallingBlocksTest {

	@BeforeClass
	public static void startServer() throws Exception {
		// Every mocked sender holds exactly these three permissions unless a test overrides
		// hasPermission, as refusals does.
		System.setProperty("permissions", "fallingblocks.use,fallingblocks.enable,fallingblocks.disable");
		start("target/FallingBlocks.jar");
	}

	@Test
	public void help() {
		Player p = sender(Player.class, "Helper");
		commands.dispatch(p, "fallingblocks");
		commands.dispatch(p, "fb enable now");
		// Help is expected both with no argument and with a surplus one, once per dispatch.
		verify(p, times(2)).sendMessage(contains("-- HELP --"));
	}

	@Test
	public void enable() {
		Player p = sender(Player.class, "Alex");
		commands.dispatch(p, "fb enable");
		commands.dispatch(p, "fb enable");
		verify(p).sendMessage(contains("You have §6enabled"));
		verify(p).sendMessage(contains("You have already"));
	}

	@Test
	public void disable() {
		Player p = sender(Player.class, "Notch");
		commands.dispatch(p, "fb disable");
		verify(p).sendMessage(contains("You haven't"));
		commands.dispatch(p, "fb enable");
		commands.dispatch(p, "fb disable");
		verify(p).sendMessage(contains("You have §6disabled"));
		// Once disabled, a placement must not touch the world at all.
		verifyNoInteractions(place(p, Material.STONE, 0, 0, 0).getWorld());
	}

	@Test
	public void placedBlockFalls() {
		Player p = sender(Player.class, "Steve");
		commands.dispatch(p, "fb enable");
		Block b = place(p, Material.STONE, 1, 64, 2);
		// The block's data is never stubbed, so getData gives Mockito's default 0 and the spawn is
		// checked with byte 0 at 1, 64, 2.
		verify(b.getWorld()).spawnFallingBlock(new Location(b.getWorld(), 1, 64, 2), Material.STONE, (byte) 0);
		verify(b).setType(Material.AIR);
		verifyNoInteractions(place(sender(Player.class, "Herobrine"), Material.DIRT, 1, 64, 2).getWorld());
	}

	@Test
	public void refusals() {
		ConsoleCommandSender console = sender(ConsoleCommandSender.class, "console");
		commands.dispatch(console, "fb enable");
		verify(console).sendMessage(contains("Only players"));
		Player p = sender(Player.class, "Jeb");
		when(p.hasPermission("fallingblocks.enable")).thenReturn(false);
		commands.dispatch(p, "fb enable");
		verify(p).sendMessage(contains("do not have"));
		commands.dispatch(p, "fb on");
		verify(p).sendMessage("/fb [enable|disable]");
	}

}
