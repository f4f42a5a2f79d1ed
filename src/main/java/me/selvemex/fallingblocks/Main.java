/*
 * Plugin entry point that hooks up the command handler and an event listener at startup.
 */
package me.selvemex.fallingblocks;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{

	/**
	 * Static list of player names with the feature enabled, which the command handler reads and
	 * edits directly.
	 */
	public static ArrayList<String> enabled = new ArrayList<String>();
	
	@Override
	public void onEnable() {
		getCommand("fallingblocks").setExecutor(new CommandClass());
		Bukkit.getServer().getPluginManager().registerEvents(new Listener(), this);
	}
	
	@Override
	public void onDisable() {
		
	}
	
}
