// Part of the stand-in server.
package standin;

import java.util.*;

import org.bukkit.Material;
import org.bukkit.inventory.*;

public class Inv implements PlayerInventory {
	private final String name;
	private final ItemStack[] slots;
	private final InventoryHolder holder;

	public Inv(String name, int size, InventoryHolder holder) {
		this.name = name;
		slots = new ItemStack[size];
		this.holder = holder;
	}

	public String getName() { return name; }
	public InventoryHolder getHolder() { return holder; }
	public int getSize() { return slots.length; }
	public ItemStack getItem(int index) { return slots[index]; }

	public void setItem(int index, ItemStack item) {
		slots[index] = item == null || item.getType() == Material.AIR ? null : new ItemStack(item);
	}

	/**
	 * Unlike Bukkit, this stub never fills partial stacks or splits by maximum stack size; each
	 * item takes one whole empty slot.
	 */
	public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
		HashMap<Integer, ItemStack> left = new HashMap<>();
		for (int i = 0; i < items.length; i++) {
			int free = Arrays.asList(slots).indexOf(null);
			if (free < 0) {
				left.put(i, items[i]);
			} else {
				setItem(free, items[i]);
			}
		}
		return left;
	}
}
