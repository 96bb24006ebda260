// Part of the stand-in server.
package org.bukkit.plugin;

public interface Plugin {
	void onEnable();

	void onDisable();
}
