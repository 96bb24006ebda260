// Part of the stand-in server.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Event;
import org.bukkit.inventory.*;

/**
 * Not cancellable here, unlike Bukkit's.
 */
public class InventoryOpenEvent extends Event {
	private final InventoryView view;

	public InventoryOpenEvent(InventoryView view) { this.view = view; }
	public HumanEntity getPlayer() { return view.getPlayer(); }
	public Inventory getInventory() { return view.getTopInventory(); }
}
