/*
 * Plugin entry point. On enable it sets Data.plugin, registers GuiClick and itself as listeners,
 * sets the command executor, writes the default config and hooks the Vault economy, disabling
 * itself if none is found. It then checks for an update. checkVersion posts a request to Spigot's
 * resource API and reads one line, which is compared with the version in the plugin description;
 * this happens at enable and again shortly after an admin joins.
 */
package net.telsalor;

import Data.Data;

import Event.GuiClick;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import net.md_5.bungee.api.ChatColor;
import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class RepairGui extends JavaPlugin implements Listener {
	
	
	/**
	 * Static so GuiClick and Gui can reach the economy through getMoney and withdrawPlayer. It
	 * stays null until setupEconomy succeeds.
	 */
	public static Economy econ = null;
	public Command cmd = new Command();
	public PluginDescriptionFile pdf = this.getDescription();
	/**
	 * Form-encoded request body that checkVersion writes in its POST.
	 */
	private String key = "key=YOUR_SPIGOT_API_KEY&resource=61719";
	
	
	public void onEnable(){
		
		// Must come first, because Data reads config through plugin and new GuiClick() builds a
		// Gui whose fields call Data immediately.
		Data.plugin = this;
		getServer().getConsoleSender().sendMessage(ChatColor.GREEN + "RepairGui has been enabled!");
		getServer().getPluginManager().registerEvents(new GuiClick(), this);
		getServer().getPluginManager().registerEvents(this, this);

		
		// cmd only supplies the name; a separate Command instance handles the command.
		getCommand(cmd.name).setExecutor(new Command());
		
		
		loadConfig();
		
		// The return skips the update check once the plugin has disabled itself.
		if (!setupEconomy() ) {
            Bukkit.getServer().getConsoleSender().sendMessage(String.format("[%s] - Disabled due to no Vault dependency found!", getDescription().getName()));
            getServer().getPluginManager().disablePlugin(this);
            return;
        }
		sendUpdate();
		
		
		
		
		
		
	}
	public void onDisable(){
		
		
		getServer().getConsoleSender().sendMessage(ChatColor.GREEN + "RepairGui has been disabled!");
		
	}
	public void loadConfig(){
		
		// copyDefaults merges the bundled defaults, and saveDefaultConfig writes config.yml only
		// when it does not exist yet.
		getConfig().options().copyDefaults(true);
		saveDefaultConfig();
		
	}
	
	private boolean setupEconomy() {
        // Both the Vault plugin and a registered Economy provider are required.
        if (getServer().getPluginManager().getPlugin("Vault") == null) {
            return false;
        }
        RegisteredServiceProvider<Economy> rsp = getServer().getServicesManager().getRegistration(Economy.class);
        if (rsp == null) {
            return false;
        }econ = rsp.getProvider();
        return econ != null;
        
    }
	public static Economy getEconomy() {
        return econ;
    }
	
	public static double getMoney(Player p){
	    
		   return econ.getBalance(p);
		   
	   }
	
	/**
	 * Returns the first line of the reply, or null after an IOException. It blocks its caller, and
	 * both callers run on the main server thread.
	 */
	public String checkVersion(){

		 String newVersion = null;
	        try {
	            
	            HttpURLConnection c = (HttpURLConnection) new URL("https://www.spigotmc.org/api/general.php").openConnection();
	            // setDoOutput must be set before getOutputStream is called, or the body cannot be
	            // written.
	            c.setDoOutput(true);
	            c.setRequestMethod("POST");
	            c.getOutputStream().write(key.getBytes("UTF-8"));
	            newVersion = new BufferedReader(new InputStreamReader(c.getInputStream())).readLine();
	            c.disconnect();
	            
	            
	            
	            
	        } catch (IOException e) {
	        	
	           getServer().getConsoleSender().sendMessage(ChatColor.RED + "Failed to check for an update on spigot.");
	        	e.printStackTrace();
	        }
	        
	        return newVersion;
	        
	        
	        
	        
	  }
	public void sendUpdate(){
		

            
         // Turning off check-update skips both the request and the console notice.
         if(!getConfig().getBoolean("check-update")){
        	 
        	 
        	 return;
        	 
         }


         String latest = checkVersion();
         // the lookup failed and has already been reported
         if(latest == null){
        	 
        	 return;
        	 
         }
            
         // Plain string equality, so any difference, older or newer, prints the out-of-date
         // notice.
         if(latest.equals(pdf.getVersion())){
        	 
        	 
        	 getServer().getConsoleSender().sendMessage(ChatColor.GREEN + "RepairGui is fully updated.");
        	 
        	 
         }else{
        	 
        	 getServer().getConsoleSender().sendMessage(ChatColor.GREEN + "======================================================");
        	 
        	 getServer().getConsoleSender().sendMessage(ChatColor.GREEN + "You do not have the most updated version of RepairGui!");
        	 
        	 getServer().getConsoleSender().sendMessage(ChatColor.GREEN + "Currently Version: " + pdf.getVersion());
        	 
        	 getServer().getConsoleSender().sendMessage(ChatColor.YELLOW + "Lastest Version: " + latest);

        	 getServer().getConsoleSender().sendMessage(ChatColor.YELLOW + "Get the lastest version at https://www.spigotmc.org/resources/repairgui.61719/");

        	 getServer().getConsoleSender().sendMessage(ChatColor.GREEN + "======================================================");
        	 
        	 
         }
            
         
         
          
          
        

        
        
      }
	@EventHandler
	public void onJoin(PlayerJoinEvent e){
		
		
		Player p = e.getPlayer();
		
		// A delay of 40 ticks is about two seconds at 20 ticks per second. Permission and config
		// are checked when the task runs, and a failed lookup (null) sends the player nothing.
		Bukkit.getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
            @Override
            public void run() {
            	 if(p.hasPermission("repairgui.admin") && getConfig().getBoolean("check-update")){
            		 String latest = checkVersion();
            		 if(latest != null && !latest.equals(pdf.getVersion())){
                 	
                 	p.sendMessage(ChatColor.GREEN + "=================================================");
                 	
                 	p.sendMessage(ChatColor.GREEN + "You do not have the most updated version of RepairGui (v"+ latest + ")!");
                 	
                 	p.sendMessage(ChatColor.YELLOW + "Get the lastest version at https://www.spigotmc.org/resources/repairgui.61719/");
                 	
                 	p.sendMessage(ChatColor.GREEN + "=================================================");
                 	
            		 }
                 }

            }
        }, 40);
		
		
		
	}
	
	
}
