// Part of the stand-in server.
package org.bukkit;

public interface OfflinePlayer {
}
