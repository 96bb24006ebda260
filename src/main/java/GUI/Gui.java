/*
 * Builds and updates the repair menu's items from config: a background pane, an accept button and
 * a cancel button. setupGui fills slots 0 to 53 with the background, except slot 22, and putItem
 * shows the item under repair in slot 22. button fills the lore placeholders with values for the
 * player's recorded item and then places accept at 38 and cancel at 42. The button stacks are
 * shared fields, so their meta is rewritten on each call.
 */
package GUI;

import Data.Data;

import Event.GuiClick;

import java.util.ArrayList;

import net.telsalor.RepairGui;
import net.md_5.bungee.api.ChatColor;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Gui implements Listener {
	
	
	/**
	 * These stacks are built once, when GuiClick creates this Gui at enable, so a config reload
	 * does not change them. The byte is the block data value.
	 */
	public ItemStack background = new ItemStack(Material.matchMaterial(Data.getBackground()), 1, (byte) Data.getBackgroundData());
	
	public ItemStack accept = new ItemStack(Material.matchMaterial(Data.getAccept()), 1, (byte) Data.getAcceptData());
	public ItemStack cancel = new ItemStack(Material.matchMaterial(Data.getCancel()), 1, (byte) Data.getCancelData());


	/**
	 * The lore templates are likewise read only once.
	 */
	ArrayList<String> acceptLore = new ArrayList<String>(Data.plugin.getConfig().getStringList("Button.accept.lore"));
	ArrayList<String> cancelLore = new ArrayList<String>(Data.plugin.getConfig().getStringList("Button.cancel.lore"));

	
	
	
	
	public void putItem(ItemStack item, Player p){
		
		p.getOpenInventory().setItem(22, item);

	}

	/**
	 * GuiClick.saveItem must already hold p's item, which onGuiClick stores just before calling
	 * this.
	 */
	public void button(InventoryView inventoryView, int durability, Player p){

		
		buttonMeta(accept.getItemMeta(), cancel.getItemMeta(), p);
		inventoryView.setItem(38, accept);
		inventoryView.setItem(42, cancel);

		
	}
	
	
	
	
	
	
	
	
	
	
	
	
	
	public void setupGui(InventoryView inventoryView){ 

		
		

		ItemMeta meta = background.getItemMeta();
		meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', Data.getBackgroundName()));
		background.setItemMeta(meta);

		// Slot 22 is skipped so the item being repaired stays visible.
		for(int k=0; k<=53; k++){
			
			
			if(k!=22){
				

				inventoryView.setItem(k, background);
				
				
			}
			
			
		}

		
		
	}
	
	
	
	
	
	public void resetGui(InventoryView inventoryView){
		


		setupGui(inventoryView);
		
		
	}
	
	
	/**
	 * In each lore line, {DURABILITY}, {ENCHANTAMOUNT}, {PRICES} and {MONEY} are replaced and then
	 * the & colour codes are translated. For example, "&eBalance: {MONEY}" with a balance of 120.5
	 * becomes a yellow "Balance: 120.5".
	 */
	public void buttonMeta(ItemMeta acceptMeta, ItemMeta cancelMeta, Player p){
		
		
		acceptMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', Data.getAcceptName()));
		ArrayList<String> acceptLoreList = new ArrayList<String>();
		ArrayList<String> cancelLoreList = new ArrayList<String>();

		
		
		for (String n : acceptLore)
        {
            acceptLoreList.add(ChatColor.translateAlternateColorCodes('&', n.replace("{DURABILITY}", ""+GuiClick.saveItem.get(p).getDurability())
            		.replace("{ENCHANTAMOUNT}", ""+GuiClick.saveItem.get(p).getEnchantments().size())
            		.replace("{PRICES}", ""+Data.getCost(p))
            		.replace("{MONEY}", ""+RepairGui.getMoney(p))));
            
            
        } 
		for (String o : cancelLore)
        {
            cancelLoreList.add(ChatColor.translateAlternateColorCodes('&', o.replace("{DURABILITY}", ""+GuiClick.saveItem.get(p).getDurability())
            		.replace("{ENCHANTAMOUNT}", ""+GuiClick.saveItem.get(p).getEnchantments().size())
            		.replace("{PRICES}", ""+Data.getCost(p))
            		.replace("{MONEY}", ""+RepairGui.getMoney(p))));
            
            
        } 
		
		
		acceptMeta.setLore(acceptLoreList);
		cancelMeta.setLore(cancelLoreList);

		
		cancelMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', Data.getCancelName()));
		accept.setItemMeta(acceptMeta);
		cancel.setItemMeta(cancelMeta);
		
		
		
		
	}
	
	
	
	
}
