/*
 * Handles /repairgui. A sender with repairgui.admin whose first argument is reload gets the config
 * reloaded and true. Every other case returns false, to which Bukkit replies with the command's
 * usage.
 */
package net.telsalor;

import Data.Data;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class Command implements CommandExecutor {
	
	
	public String name = "repairgui";

	
	
	
	@Override
	public boolean onCommand(CommandSender sender, org.bukkit.command.Command cmd, String label, String[] args) {
		
		if(cmd.getName().equalsIgnoreCase(name)){
			
			
			if(sender.hasPermission("repairgui.admin") && args.length > 0){
				
				
				
				
				// Any other argument falls out of the switch and returns false.
				switch(args[0]){
				
				case "reload":
					
					Data.plugin.reloadConfig();
					sender.sendMessage(ChatColor.GREEN + "Repaigui's config has been reloaded!");
					
					return true;
					
					
					
					
					
					
				}
				
				
				
				
			}
			
			
			
		}
		
		return false;
	}
	
}
