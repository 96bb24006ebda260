package net.telsalor;

import Data.Data;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

/**
 * Handles /repairgui. Only "reload", sent by a holder of repairgui.admin, is accepted.
 */
public class Command implements CommandExecutor {
	
	
	public String cmd1 = "repairgui";

	
	
	
	@Override
	public boolean onCommand(CommandSender p, org.bukkit.command.Command cmd, String label, String[] args) {
		
		if(cmd.getName().equalsIgnoreCase(cmd1)){
			
			
			if(p.hasPermission("repairgui.admin") && args.length > 0){
				
				
				
				String x = args[0];
				
				switch(x){
				
				case "reload":
					
					Data.plugin.reloadConfig();
					p.sendMessage(ChatColor.GREEN + "Repaigui's config has been reloaded!");
					
					return true;
					
					
					
					
					
					
				}
				
				
				
				
			}
			
			
			
		}
		
		// Returning false makes Bukkit show the command's usage message.
		return false;
	}
	
}
