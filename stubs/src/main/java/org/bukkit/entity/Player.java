// Part of the stand-in server.
package org.bukkit.entity;

import org.bukkit.*;
import org.bukkit.command.CommandSender;

public interface Player extends HumanEntity, CommandSender, OfflinePlayer {
	Location getLocation();

	void playSound(Location location, Sound sound, float volume, float pitch);

	boolean isSneaking();
}
