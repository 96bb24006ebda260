/*
 * Runs a 54-slot repair menu through anvil clicks and inventory events. Clicking an anvil block
 * cancels the interaction, opens the menu and fills it with background panes, and opening the menu
 * marks the player in check. While a player is marked, clicking a single, unstackable, damaged
 * item moves it from their inventory into slot 22, records it in saveItem and draws the accept and
 * cancel buttons. Accepting withdraws the cost through the economy and then closes the menu.
 * Closing gives the recorded item back and clears the player from both maps.
 */
package Event;

import Data.Data;

import GUI.Gui;

import java.util.HashMap;

import net.telsalor.RepairGui;
import net.milkbowl.vault.economy.EconomyResponse;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class GuiClick implements Listener {
	
	public Gui gui = new Gui();
	/**
	 * Holds the players whose repair menu is open. An entry is added on open and removed on close,
	 * and while it exists every click by that player is cancelled, in either inventory.
	 */
	public HashMap<Player, Boolean> check = new HashMap<Player, Boolean>();
	
	/**
	 * Static so that Gui.buttonMeta can read the item's durability and enchantments. It holds the
	 * item taken from each player's inventory until the menu closes.
	 */
	public static HashMap<Player, ItemStack> saveItem = new HashMap<Player, ItemStack>();
	
	/**
	 * One field shared by all players, read only straight after it is set in the same handler.
	 */
	public EconomyResponse r;
	
	
	
	
	@EventHandler
	public void onGuiOpen(InventoryOpenEvent e){
			
		
		Player p = (Player) e.getPlayer();
		Inventory inv = e.getInventory();

		
		// The GUI is recognised by its translated title and its holder, the player.
		if(inv.getHolder() == p && inv.getName().equals(ChatColor.translateAlternateColorCodes('&', Data.getGuiName()))){

			check.put(p, true);

		}
		
	}
	
	@EventHandler
	public ItemStack getClickedItem(InventoryClickEvent e){
		
		ItemStack item = e.getCurrentItem();
		
		Inventory clickInv = e.getClickedInventory();
		if(clickInv == null){

			return null;
		}
		
		if(item.getType().equals(gui.background.getType()) || item.getMaxStackSize() > 1 || item.getAmount() > 1){

			
			return null;
		}
		
		return item;
	}
	
	
	@EventHandler
	public void onGuiClick(InventoryClickEvent e){
		
		
		
		Inventory clickInv = e.getClickedInventory();

		Player p = (Player) e.getWhoClicked();
		
		ItemStack item = e.getCurrentItem();
		int slot = e.getSlot();
		
		if(clickInv == null){

			
			return;
		}
		
		
		Material m = Material.getMaterial(item.getTypeId());

		
		// Handles clicks inside the menu itself. These are always cancelled so nothing can be
		// taken out, only stained glass goes further, and the buttons are then told apart by
		// display name.
		if(clickInv.getHolder() == p && clickInv.getName().equals(ChatColor.translateAlternateColorCodes('&', Data.getGuiName()))){

			
			e.setCancelled(true);

			
			if(!item.getType().equals(Material.STAINED_GLASS)){
				


				return;
			}
			
			if(item.getItemMeta().getDisplayName().equals(gui.accept.getItemMeta().getDisplayName())){


				// The balance must cover Data.getCost(p). If it does not, only a message is sent
				// and the menu stays open.
				if(!(RepairGui.getMoney(p) >= Data.getCost(p))){

					p.sendMessage(ChatColor.translateAlternateColorCodes('&', Data.notEnoughMoney()));
					
					
				}
				else{


					r = RepairGui.econ.withdrawPlayer(p, Data.getCost(p));

					
					if (r.transactionSuccess()) {

						
						
						item.setDurability(m.getMaxDurability());

						
						if(Data.getSoundBoolean()){

							try{
								
								p.playSound(p.getLocation(), Sound.valueOf(Data.getSound()), 1, 1);
								

								}catch(Exception ec){
									
									// Runs for k = 0 to 5, so the warning reaches the console six
									// times when the configured name is not a Sound constant.
									for(int k = 0; k <= 5; k++){
										
										Data.plugin.getServer().getConsoleSender().sendMessage(Data.getSound().toUpperCase() + " is not a valid sound!");
										
									}
									
									
									
								}
							
							
						}
						saveItem.get(p).setDurability(m.getMaxDurability());
						// Closing fires onGuiClose, which hands the recorded item back and clears
						// the player's entries.
						p.closeInventory();

					}
					else{



						Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.RED + "Something went wrong!!!");
					}
					
				}
				
				
			}
			if(item.getItemMeta().getDisplayName().equals(gui.cancel.getItemMeta().getDisplayName())){
				
				
				
				
				// No money moves here; onGuiClose returns the recorded item.
				p.closeInventory();
				
				
			}
			
			
		}


		// The player is still in check for clicks in their own inventory, so those clicks are
		// cancelled too and are treated as choosing an item to repair.
		if(check.containsKey(p)){
			
			
			
			e.setCancelled(true);
			
			// Only a single, unstackable item with some damage (durability above zero) may be
			// placed. Air and undamaged tools are ignored.
			if(item.getMaxStackSize() > 1 || item.getAmount() > 1 || item.getType().equals(Material.AIR) || item.getDurability() == 0){
				
				
				return;
				
			}
			
			gui.putItem(getClickedItem(e), p);
			
			// Swap case. The old item is added back before the clicked slot is emptied, so it
			// cannot land in that slot, and the new item then replaces it in saveItem.
			if(saveItem.containsKey(p)){
				
				
				p.getInventory().addItem(saveItem.get(p));
				// e.getSlot() is the index inside the clicked inventory, which here is the
				// player's own.
				p.getInventory().setItem(slot, new ItemStack(Material.AIR));
				saveItem.replace(p, item);
				
			}
			else{


				saveItem.put(p, item);
				p.getInventory().setItem(slot, new ItemStack(Material.AIR));

				
				
			}
			
			// The buttons are redrawn for the placed item, after a swap too.
			gui.button(p.getOpenInventory(), item.getDurability(), p);
			
			
		}
		
	}
	@EventHandler
	public void onGuiClose(InventoryCloseEvent e){
		
		
		Player p = (Player) e.getPlayer();
		Inventory inv = e.getInventory();
		
		
		if(inv.getHolder() == p && inv.getName().equals(ChatColor.translateAlternateColorCodes('&', Data.getGuiName()))){

			
			
			// The recorded item is returned before the entry is removed, so it is not lost when
			// the menu closes.
			if(saveItem.containsKey(p)){
				

				p.getInventory().addItem(saveItem.get(p));
				saveItem.remove(p);
				
			}
			
			gui.resetGui(p.getOpenInventory());
			check.remove(p);

		}
		
		
		
	}
	@EventHandler
	public void onClickAnvil(PlayerInteractEvent e){
		
		
		Block b = e.getClickedBlock();
		Player p = e.getPlayer();
		Action action = e.getAction();
		
		// Clicks in the air hit no block, so they return before b is read.
		if(action.equals(Action.RIGHT_CLICK_AIR) || action.equals(Action.LEFT_CLICK_AIR)){
			
			
			return;
			
		}
		
		// A sneaking left-click passes through uncancelled, so the anvil keeps its normal
		// handling.
		if(p.isSneaking() && action.equals(Action.LEFT_CLICK_BLOCK)){
			
			
			return;
			
		}
		
		if(b.getType().equals(Material.ANVIL)){
			
			
			
			e.setCancelled(true);
			// Six rows of nine slots. Holder p and the translated title are what every other
			// handler matches on.
			Inventory inv = Bukkit.createInventory(p, 54 , ChatColor.translateAlternateColorCodes('&', Data.getGuiName()));
			
			p.openInventory(inv);
			gui.setupGui(p.getOpenInventory());
			
			
			
		}
		
		
	}
	
	
}
