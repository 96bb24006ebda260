// Part of the stand-in server.
package org.bukkit.event;

public abstract class Event {
}
