// Part of the stand-in server.
package org.bukkit;

import org.bukkit.inventory.*;
import org.bukkit.scheduler.BukkitScheduler;

import standin.Inv;

public final class Bukkit {
	private static Server server;

	public static Server getServer() { return server; }
	/**
	 * Bukkit throws when already set; here it replaces.
	 */
	public static void setServer(Server server) { Bukkit.server = server; }
	public static BukkitScheduler getScheduler() { return server.getScheduler(); }

	public static Inventory createInventory(InventoryHolder owner, int size, String title) {
		return new Inv(title, size, owner);
	}
}
