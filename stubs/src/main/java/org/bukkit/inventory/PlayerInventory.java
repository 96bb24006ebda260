// Part of the stand-in server.
package org.bukkit.inventory;

public interface PlayerInventory extends Inventory {
}
