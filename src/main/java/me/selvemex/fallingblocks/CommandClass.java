/*
 * Handles the fallingblocks command for players and records who has turned the feature on in the
 * shared Main.enabled list of player names. Non-players are turned away first. Then the base
 * permission, the argument count and a per-subcommand permission are checked in that order, and
 * each branch replies with a chat message. Any argument count other than one shows the help text.
 */
package me.selvemex.fallingblocks;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandClass implements CommandExecutor{

	/**
	 * Prefix placed before most replies: the plugin name in gold inside gray brackets.
	 */
	String tag = ChatColor.GRAY+ "[" + ChatColor.GOLD + "FallingBlocks" + ChatColor.GRAY + "] ";
	
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		// Console and command blocks get a refusal, and returning true keeps Bukkit from also
		// printing the usage text.
		if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.RED + "Only players can use FallingBlocks comamnds!\nPlease, go ingame!");
			return true;
		}
		
		// The cast cannot fail here because every non-player has already returned above.
		Player p = (Player) sender;
		
		if (cmd.getName().equalsIgnoreCase("fallingblocks")) {
			if (p.hasPermission("fallingblocks.use")) {
				// Zero arguments, or two or more, both show help, so the branches below can read
				// args[0] knowing exactly one argument exists.
				if (args.length == 0 || args.length > 1) {
					//Shows the players there current help file.
					p.sendMessage(" ");
					p.sendMessage(this.tag+ChatColor.GREEN + "-- HELP --");
					p.sendMessage(ChatColor.AQUA + "/fallingblocks enable " + ChatColor.GRAY + "-" + ChatColor.GREEN + " enable FallingBlocks for you.");
					p.sendMessage(ChatColor.AQUA + "/fallingblocks disable " + ChatColor.GRAY  + "-" + ChatColor.GREEN + " disable FallingBlocks for you.");
					p.sendMessage(ChatColor.GREEN + "Aliases for " + ChatColor.AQUA + "/fallingblocks" + ChatColor.GRAY + " - " + ChatColor.AQUA + "/fb" + ChatColor.GREEN + ".");
					p.sendMessage(" ");
					return true;
				} else if (args[0].equalsIgnoreCase("enable")) {
					if (p.hasPermission("fallingblocks.enable")) {
						//Command to allow the players to toggle fallling blocks on and off.
						if (!Main.enabled.contains(p.getName())) {
							p.sendMessage(this.tag + ChatColor.GREEN + "You have " + ChatColor.GOLD + "enabled " + ChatColor.GREEN + "FallingBlocks for you!");
							Main.enabled.add(p.getName());
							return true;
						} else {
							p.sendMessage(this.tag + ChatColor.GREEN + "You have already " + ChatColor.GOLD + "enabled " + ChatColor.GREEN + "FallingBlocks for you!");
							return true;
						}
					} else {
						p.sendMessage(ChatColor.RED + "You do not have the right permission to this!");
						return true;
					}
				} else if (args[0].equalsIgnoreCase("disable")) {
					if (p.hasPermission("fallingblocks.disable")) {
						//Command to allow the players to toggle falling blocks on and off.
						if (Main.enabled.contains(p.getName())) {
							p.sendMessage(this.tag + ChatColor.GREEN + "You have " + ChatColor.GOLD + "disabled " + ChatColor.GREEN + "FallingBlocks for you!");
							Main.enabled.remove(p.getName());
							return true;
						} else {
							p.sendMessage(this.tag + ChatColor.GREEN + "You haven't " + ChatColor.GOLD + "enabled " + ChatColor.GREEN + "FallingBlocks!");
							return true;
						}
					} else {
						p.sendMessage(ChatColor.RED + "You do not have the right permission to this!");
						return true;
					}
				}
			} else {
				p.sendMessage(ChatColor.RED + "You do not have the right permission to this!");
				return true;
			}
		}
		
		// Reached when the command name differs or the single argument is neither enable nor
		// disable, and returning false makes Bukkit show the command's usage.
		return false;
	}

}
