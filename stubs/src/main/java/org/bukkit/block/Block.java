// Part of the stand-in server.
package org.bukkit.block;

import org.bukkit.Material;

public interface Block {
	Material getType();
}
