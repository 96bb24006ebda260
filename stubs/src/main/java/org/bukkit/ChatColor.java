// Part of the stand-in server.
package org.bukkit;

public enum ChatColor {
	/**
	 * Bukkit defines every color; only RED here.
	 */
	RED('c');

	private final char code;

	ChatColor(char code) { this.code = code; }

	public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
		return net.md_5.bungee.api.ChatColor.translateAlternateColorCodes(altColorChar, textToTranslate);
	}

	@Override
	public String toString() { return "\u00A7" + code; }
}
