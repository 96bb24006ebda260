// Part of the stand-in server.
package standin;

import java.util.*;

import org.bukkit.inventory.meta.ItemMeta;

public class Meta implements ItemMeta {
	private String displayName;
	private List<String> lore;

	public Meta copy() {
		Meta copy = new Meta();
		copy.displayName = displayName;
		copy.lore = lore;
		return copy;
	}

	public String getDisplayName() { return displayName; }
	public void setDisplayName(String name) { displayName = name; }
	/**
	 * Gives out the stored list itself, whereas CraftBukkit returns a copy.
	 */
	public List<String> getLore() { return lore; }
	public void setLore(List<String> lore) { this.lore = lore; }
}
