// Part of the stand-in server.
package org.bukkit.configuration.file;

import java.util.*;

public class FileConfiguration {
	private final Object[] layers;

	public FileConfiguration(Object... layers) { this.layers = layers; }
	public FileConfigurationOptions options() { return new FileConfigurationOptions(); }

	private Object get(String path) {
		for (Object node : layers) {
			for (String key : path.split("\\.")) {
				node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
			}
			if (node != null) {
				return node;
			}
		}
		return null;
	}

	public String getString(String path) { return Objects.toString(get(path), null); }

	public boolean getBoolean(String path) { return Boolean.TRUE.equals(get(path)); }
	/**
	 * A missing path throws here (getDouble too); Bukkit returns 0.
	 */
	public int getInt(String path) { return ((Number) get(path)).intValue(); }
	public double getDouble(String path) { return ((Number) get(path)).doubleValue(); }

	@SuppressWarnings("unchecked")
	public List<String> getStringList(String path) { return (List<String>) get(path); }
}
