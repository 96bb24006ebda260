// Part of the stand-in server.
package org.bukkit.inventory;

import org.bukkit.entity.HumanEntity;

public class InventoryView {
	private final Inventory top;
	private final Inventory bottom;
	private final HumanEntity player;

	public InventoryView(Inventory top, Inventory bottom, HumanEntity player) {
		this.top = top;
		this.bottom = bottom;
		this.player = player;
	}

	public Inventory getTopInventory() { return top; }
	public Inventory getBottomInventory() { return bottom; }
	public HumanEntity getPlayer() { return player; }

	public ItemStack getItem(int slot) {
		// Maps bottom slots by plain subtraction; Bukkit's convertSlot also reorders hotbar slots.
		return slot < top.getSize() ? top.getItem(slot) : bottom.getItem(slot - top.getSize());
	}

	public void setItem(int slot, ItemStack item) {
		boolean inTop = slot < top.getSize();
		(inTop ? top : bottom).setItem(inTop ? slot : slot - top.getSize(), item);
	}
}
