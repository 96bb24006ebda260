// Part of the stand-in server.
package org.bukkit.inventory;

public interface InventoryHolder {
}
