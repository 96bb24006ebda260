// Part of the stand-in server.
package org.bukkit.command;

public interface ConsoleCommandSender extends CommandSender {
}
