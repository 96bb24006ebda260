// Part of the stand-in server.
package org.bukkit;

import java.util.Arrays;

public enum Material {
	AIR(0, 0, 0), STONE(1, 64, 0), STAINED_GLASS(95, 64, 0), ANVIL(145, 64, 0), STAINED_GLASS_PANE(160, 64, 0),
	IRON_PICKAXE(257, 1, 250), BOW(261, 1, 384), DIAMOND_SWORD(276, 1, 1561), DIAMOND_CHESTPLATE(311, 1, 528);

	private final int id;
	private final int maxStackSize;
	private final short maxDurability;

	Material(int id, int maxStackSize, int maxDurability) {
		this.id = id;
		this.maxStackSize = maxStackSize;
		this.maxDurability = (short) maxDurability;
	}

	public static Material getMaterial(int id) {
		return Arrays.stream(values()).filter(material -> material.id == id).findFirst().orElse(null);
	}

	/**
	 * Bukkit also turns spaces into underscores; this only ignores case.
	 */
	public static Material matchMaterial(String name) {
		return Arrays.stream(values()).filter(material -> material.name().equalsIgnoreCase(name)).findFirst().orElse(null);
	}

	public int getId() { return id; }
	public int getMaxStackSize() { return maxStackSize; }
	public short getMaxDurability() { return maxDurability; }
}
