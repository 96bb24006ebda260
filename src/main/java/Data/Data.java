/*
 * Serves the repair GUI's configured names, materials, messages, sound switch and prices through
 * static getters that look each value up in the plugin configuration at its fixed path on every
 * call, rather than keeping a copy. Every getter reaches the configuration through the static
 * plugin field, which must be set before the first call. getCost also reads the item that
 * GuiClick.saveItem holds for the given player.
 */
package Data;

import Event.GuiClick;

import net.telsalor.RepairGui;

import org.bukkit.entity.Player;

public class Data {
	
	public static RepairGui plugin;
	
	public static String getGuiName(){
		return plugin.getConfig().getString("Gui.name");
	}
	
	public static String getBackground(){
		return plugin.getConfig().getString("Background.material");
	}
	
	public static int getBackgroundData(){
		return plugin.getConfig().getInt("Background.data");
	}
	
	public static String getBackgroundName(){
		return plugin.getConfig().getString("Background.name");
	}
	
	public static String getAccept(){
		return plugin.getConfig().getString("Button.accept.material");
	}
	
	public static int getAcceptData(){
		return plugin.getConfig().getInt("Button.accept.data");
	}
	
	public static String getAcceptName(){
		return plugin.getConfig().getString("Button.accept.name");
	}
	
	public static String getCancel(){
		return plugin.getConfig().getString("Button.cancel.material");
	}
	
	public static int getCancelData(){
		return plugin.getConfig().getInt("Button.cancel.data");
	}
	
	public static String getCancelName(){
		return plugin.getConfig().getString("Button.cancel.name");
	}
	
	public static String notEnoughMoney(){
		return plugin.getConfig().getString("Messages.not-enough-money");
	}
	
	public static boolean getSoundBoolean(){
		return plugin.getConfig().getBoolean("Sound.enabled");
	}
	
	public static String getSound(){
		return plugin.getConfig().getString("Sound.name");
	}
	
	/**
	 * Price = damage × Cost.per-durability + enchantment count × Cost.per-enchantment, taken from
	 * the item stored for p in GuiClick.saveItem, which must already hold one. For example, rates
	 * 0.5 and 10 with damage 300 and 2 enchantments give 150 + 20 = 170.0.
	 */
	public static double getCost(Player p){
		return GuiClick.saveItem.get(p).getDurability() * plugin.getConfig().getDouble("Cost.per-durability")
				+ GuiClick.saveItem.get(p).getEnchantments().size() * plugin.getConfig().getDouble("Cost.per-enchantment");
	}
	
}
