// Part of the stand-in server.
package org.bukkit.event;

public interface Listener {
}
