// Part of the stand-in server.
package org.bukkit;

public enum Sound {
	BLOCK_ANVIL_USE, BLOCK_ANVIL_LAND
}
