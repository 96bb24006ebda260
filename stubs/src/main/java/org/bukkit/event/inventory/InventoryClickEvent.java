// Part of the stand-in server.
package org.bukkit.event.inventory;

import org.bukkit.Material;
import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Event;
import org.bukkit.inventory.*;

public class InventoryClickEvent extends Event {
	private final InventoryView view;
	private final int rawSlot;

	public InventoryClickEvent(InventoryView view, int rawSlot) {
		this.view = view;
		this.rawSlot = rawSlot;
	}

	public Inventory getClickedInventory() {
		return rawSlot == -999 ? null : rawSlot < view.getTopInventory().getSize() ? view.getTopInventory() : view.getBottomInventory();
	}

	public HumanEntity getWhoClicked() { return view.getPlayer(); }

	public ItemStack getCurrentItem() {
		if (rawSlot == -999) {
			return null;
		}
		ItemStack item = view.getItem(rawSlot);
		return item == null ? new ItemStack(Material.AIR) : item;
	}

	public int getSlot() { return rawSlot < view.getTopInventory().getSize() ? rawSlot : rawSlot - view.getTopInventory().getSize(); }

	/**
	 * Empty: clicks here never move items, whereas cancelling in Bukkit stops the move.
	 */
	public void setCancelled(boolean cancel) {}
}
