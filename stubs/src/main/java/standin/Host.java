// Part of the stand-in server and Vault.
package standin;

import java.io.*;
import java.lang.reflect.Method;
import java.util.*;

import net.milkbowl.vault.economy.*;

import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.event.*;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.*;
import org.bukkit.inventory.*;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Host implements Server, PluginManager, ServicesManager, BukkitScheduler, ConsoleCommandSender, Economy, Plugin {
	public final File folder;
	public final Map<String, Human> players = new HashMap<>();
	private final Map<String, Plugin> plugins = new HashMap<>();
	private final List<Object[]> handlers = new ArrayList<>();
	private final Map<Runnable, Long> tasks = new LinkedHashMap<>();
	private final JavaPlugin plugin;
	private RegisteredServiceProvider<Economy> economy;
	private long tick;

	public Host(File folder, boolean vault) throws ReflectiveOperationException {
		this.folder = folder;
		Bukkit.setServer(this);
		if (vault) {
			plugins.put("Vault", this);
			economy = new RegisteredServiceProvider<>(this);
		}
		String main = new PluginDescriptionFile(getClass().getClassLoader().getResourceAsStream("plugin.yml")).getMain();
		plugin = (JavaPlugin) Class.forName(main).newInstance();
		plugins.put(plugin.getDescription().getName(), plugin);
		plugin.onEnable();
	}

	public static void main(String[] args) throws Exception {
		Host host = new Host(new File("."), !Arrays.asList(args).contains("novault"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
			host.run(line);
		}
		host.stop();
	}

	public void stop() {
		if (plugins.containsValue(plugin)) {
			disablePlugin(plugin);
		}
	}

	public void run(String line) {
		String[] words = line.trim().split(" +");
		Human player = players.get(words.length > 1 ? words[1] : "");
		try {
			switch (words[0]) {
			case "join":
				player = new Human(words[1], words.length > 2 && words[2].equals("admin"));
				players.put(words[1], player);
				callEvent(new PlayerJoinEvent(player));
				break;
			case "money":
				player.balance = Double.parseDouble(words[2]);
				break;
			case "give":
				ItemStack item = new ItemStack(Material.valueOf(words[2].toUpperCase()), 1, words.length > 3 ? Short.parseShort(words[3]) : 0);
				for (int i = 0; words.length > 4 && i < Integer.parseInt(words[4]); i++) {
					item.getEnchantments().put(Enchantment.values()[i], 1);
				}
				player.getInventory().addItem(item);
				break;
			case "use":
				boolean air = words[2].equals("air");
				Material type = air ? null : Material.valueOf(words[2].toUpperCase());
				player.sneaking = line.contains(" sneak");
				Action action = Action.valueOf((line.contains(" left") ? "LEFT" : "RIGHT") + "_CLICK_" + (air ? "AIR" : "BLOCK"));
				PlayerInteractEvent event = new PlayerInteractEvent(player, action, air ? null : () -> type);
				callEvent(event);
				if (!event.isCancelled() && action == Action.RIGHT_CLICK_BLOCK && type == Material.ANVIL) {
					player.openInventory(new Inv("Repair & Name", 3, null));
				}
				break;
			case "click":
				callEvent(new InventoryClickEvent(player.getOpenInventory(), Integer.parseInt(words[2])));
				break;
			case "close":
				player.closeInventory();
				break;
			case "show":
				InventoryView view = player.getOpenInventory();
				Inventory top = view.getTopInventory();
				Inventory bottom = view.getBottomInventory();
				System.out.println(player.name + " has " + player.balance + ", open: " + top.getName());
				for (int raw = 0; raw < top.getSize() + (top == bottom ? 0 : bottom.getSize()); raw++) {
					ItemStack shown = view.getItem(raw);
					if (shown != null) {
						ItemMeta meta = shown.getItemMeta();
						System.out.println(raw + ": " + shown.getType() + " damage " + shown.getDurability() + " x" + shown.getAmount()
								+ " " + Objects.toString(meta.getDisplayName(), "") + " " + Objects.toString(meta.getLore(), ""));
					}
				}
				break;
			case "wait":
				for (long ticks = Long.parseLong(words[1]); ticks > 0; ticks--) {
					tick++;
					for (Runnable task : new ArrayList<>(tasks.keySet())) {
						if (tasks.get(task) <= tick) {
							tasks.remove(task);
							task.run();
						}
					}
				}
				break;
			default:
				CommandSender sender = line.startsWith("/") ? this : players.get(words[0]);
				String[] command = line.substring(line.indexOf('/') + 1).split(" +");
				PluginCommand known = plugins.containsValue(plugin) ? plugin.getCommand(command[0]) : null;
				if (known == null) {
					sender.sendMessage("Unknown command.");
				} else {
					known.execute(sender, command[0], Arrays.copyOfRange(command, 1, command.length));
				}
			}
		} catch (RuntimeException e) {
			System.out.println("Cannot run '" + line + "': " + e);
		}
	}

	public ConsoleCommandSender getConsoleSender() { return this; }
	public PluginManager getPluginManager() { return this; }
	public ServicesManager getServicesManager() { return this; }
	public BukkitScheduler getScheduler() { return this; }
	public void sendMessage(String message) { System.out.println(message); }
	public boolean hasPermission(String name) { return true; }

	public void registerEvents(Listener listener, Plugin owner) {
		// Only public methods are scanned; Bukkit also registers private and protected handlers
		// declared in the listener class.
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1
					&& Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
				handlers.add(new Object[] {owner, listener, method});
			}
		}
	}

	public Plugin getPlugin(String name) { return plugins.get(name); }

	public void disablePlugin(Plugin owner) {
		// Dropping the plugin from the map makes getPlugin return null afterwards; Bukkit still
		// finds a disabled plugin.
		plugins.values().remove(owner);
		handlers.removeIf(handler -> handler[0] == owner);
		owner.onDisable();
	}

	public void callEvent(Event event) {
		// Handlers run in registration order; Bukkit sorts them by EventPriority.
		for (Object[] handler : handlers) {
			Method method = (Method) handler[2];
			if (method.getParameterTypes()[0].isInstance(event)) {
				try {
					method.invoke(handler[1], event);
				} catch (ReflectiveOperationException e) {
					e.printStackTrace();
				}
			}
		}
	}

	@SuppressWarnings("unchecked")
	public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
		return service == Economy.class ? (RegisteredServiceProvider<T>) economy : null;
	}

	/**
	 * Tasks are keyed by Runnable, so scheduling the same one twice keeps only the later due tick,
	 * and the return value is the pending count rather than a task id as in Bukkit.
	 */
	public int scheduleSyncDelayedTask(Plugin owner, Runnable task, long delay) {
		tasks.put(task, tick + delay);
		return tasks.size();
	}

	public double getBalance(OfflinePlayer player) { return ((Human) player).balance; }

	public EconomyResponse withdrawPlayer(OfflinePlayer player, double amount) {
		Human human = (Human) player;
		boolean covered = human.balance >= amount;
		if (covered) {
			human.balance -= amount;
		}
		return new EconomyResponse(covered);
	}

	public void onEnable() {}
	public void onDisable() {}
}
