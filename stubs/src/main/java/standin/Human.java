// Part of the stand-in server.
package standin;

import org.bukkit.*;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.*;
import org.bukkit.inventory.*;

public class Human implements Player {
	public final String name;
	private final boolean admin;
	private final Inv inventory = new Inv("Inventory", 36, this);
	/**
	 * Closed view: top is this inventory too; in Bukkit it is the crafting grid.
	 */
	private InventoryView view = new InventoryView(inventory, inventory, this);
	public double balance;
	public boolean sneaking;

	public Human(String name, boolean admin) {
		this.name = name;
		this.admin = admin;
	}

	public void sendMessage(String message) { System.out.println("[" + name + "] " + message); }
	/**
	 * Admin flag for every permission; Bukkit checks each.
	 */
	public boolean hasPermission(String permission) { return admin; }
	public Location getLocation() { return new Location(); }

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		System.out.println("[" + name + "] sound " + sound);
	}

	public boolean isSneaking() { return sneaking; }
	public InventoryView getOpenInventory() { return view; }
	public PlayerInventory getInventory() { return inventory; }

	public InventoryView openInventory(Inventory top) {
		view = new InventoryView(top, inventory, this);
		Bukkit.getServer().getPluginManager().callEvent(new InventoryOpenEvent(view));
		return view;
	}

	public void closeInventory() {
		Bukkit.getServer().getPluginManager().callEvent(new InventoryCloseEvent(view));
		view = new InventoryView(inventory, inventory, this);
	}
}
