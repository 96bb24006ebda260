/*
 * Drives the RepairGui plugin end to end through standin.Host, feeding it the same text commands a
 * console would and asserting on what it prints. setUp gives each test a fresh server folder under
 * target and redirects System.out into a buffer. start and run clear that buffer first, so each
 * returns only the output of its own step, and tearDown restores the console. place builds the
 * common scene, a damaged enchanted sword placed in the repair GUI, before running a test's
 * further lines.
 */
package net.telsalor;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.Files;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.junit.*;

import standin.*;

public class RepairGuiTest {
	final PrintStream console = System.out;
	final ByteArrayOutputStream out = new ByteArrayOutputStream();
	File folder;
	Host host;

	@Before
	public void setUp() throws IOException {
		folder = Files.createTempDirectory(new File("target").toPath(), "server").toFile();
		System.setOut(new PrintStream(out, true));
	}

	@After
	public void tearDown() {
		System.setOut(console);
	}

	String start(boolean vault) throws Exception {
		out.reset();
		host = new Host(folder, vault);
		return out.toString();
	}

	void config(String yaml) throws IOException {
		new File(folder, "plugins/RepairGui").mkdirs();
		Files.write(new File(folder, "plugins/RepairGui/config.yml").toPath(), yaml.getBytes());
	}

	String run(String... lines) {
		out.reset();
		for (String line : lines) {
			host.run(line);
		}
		return out.toString();
	}

	String place(int money, String... then) throws Exception {
		start(true);
		// Raw slot 54 is the first slot of alice's own inventory, just below the 54-slot GUI,
		// where give put the sword with damage 300 and two enchantments.
		run("join alice", "money alice " + money, "give alice DIAMOND_SWORD 300 2", "use alice ANVIL", "click alice 54");
		return run(then);
	}

	@Test
	public void enableFindsVaultAndWritesTheConfig() throws Exception {
		assertTrue(start(true).contains("RepairGui has been enabled!"));
		assertTrue(new File(folder, "plugins/RepairGui/config.yml").exists());
	}

	@Test
	public void withoutVaultItDisablesItself() throws Exception {
		assertTrue(start(false).contains("Disabled due to no Vault dependency found!"));
		assertTrue(run("join alice", "use alice ANVIL", "show alice").contains("open: Repair & Name"));
	}

	@Test
	public void stopSaysItIsDisabled() throws Exception {
		start(true);
		host.stop();
		assertTrue(out.toString().contains("RepairGui has been disabled!"));
	}

	@Test
	public void updateCheckFailsHereOrIsOff() throws Exception {
		assertTrue(start(true).contains("Failed to check for an update on spigot."));
		config("check-update: false");
		assertFalse(start(true).contains("update"));
	}

	@Test
	public void adminHearsOfTheUpdateAfterJoining() throws Exception {
		start(true);
		// The update check's result appears 40 ticks after an admin joins: nothing within 39
		// ticks, then the line on the 40th. Bob, who is not an admin, triggers nothing.
		assertFalse(run("join bob", "wait 40", "join alice admin", "wait 39").contains("update"));
		assertTrue(run("wait 1").contains("Failed to check for an update"));
	}

	@Test
	public void reloadCommand() throws Exception {
		start(true);
		config("Gui:\n  name: Fixer");
		assertTrue(run("/repairgui reload").contains("config has been reloaded!"));
		assertTrue(run("join alice", "use alice ANVIL", "show alice").contains("open: Fixer"));
		run("join bob");
		for (String refused : new String[] {"bob /repairgui reload", "/repairgui", "/repairgui save"}) {
			// A non-admin sender, a missing subcommand and an unknown one all end with the usage
			// line.
			assertTrue(run(refused).endsWith("/repairgui reload\n"));
		}
	}

	@Test
	public void anvilOpensTheGui() throws Exception {
		start(true);
		String gui = run("join alice", "use alice ANVIL", "show alice");
		// 53 panes fill the 54 slots, and slot 22, where the item goes, stays empty.
		assertTrue(gui.contains("open: §8Repair") && gui.split("STAINED_GLASS_PANE").length == 54 && !gui.contains("\n22: "));
		for (String other : new String[] {"use alice air", "use alice ANVIL left sneak", "use alice STONE"}) {
			// Clicking air, a sneaking left click on an anvil and a click on a stone block must
			// not open the GUI.
			assertTrue(run("close alice", other, "show alice").contains("open: Inventory"));
		}
	}

	@Test
	public void placingAnItemShowsItsPrice() throws Exception {
		String gui = place(500, "show alice");
		assertTrue(gui.contains("\n22: DIAMOND_SWORD damage 300") && gui.contains("\n42: STAINED_GLASS damage 14 x1 §cCancel") && !gui.contains("\n54: "));
		assertTrue(gui.contains("§aRepair [§7Damage: 300, §7Enchantments: 2, §7Price: 170.0, §7Your money: 500.0]"));
		gui = run("give alice IRON_PICKAXE 200", "click alice 54", "show alice");
		assertTrue(gui.contains("\n22: IRON_PICKAXE damage 200") && gui.contains("§7Price: 100.0") && gui.contains("\n55: DIAMOND_SWORD damage 300"));
	}

	@Test
	public void onlySingleDamagedUnstackableItemsArePlaced() throws Exception {
		start(true);
		run("join alice", "give alice DIAMOND_SWORD", "give alice STONE 3", "use alice ANVIL");
		// Set directly because give makes only single items; raw slots 54 to 57 then hold an
		// undamaged sword, stone with damage 3 that stacks to 64, two bows and nothing.
		host.players.get("alice").getInventory().setItem(2, new ItemStack(Material.BOW, 2, (short) 9));
		assertFalse(run("click alice 54", "click alice 55", "click alice 56", "click alice 57", "show alice").contains("§aRepair"));
	}

	@Test
	public void acceptChargesAndRepairs() throws Exception {
		String after = place(500, "click alice 38", "show alice");
		// Accepting charges 170 of 500, leaving 330, plays the anvil sound, closes the GUI and
		// returns the sword at damage 0.
		assertTrue(after.contains("[alice] sound BLOCK_ANVIL_USE") && after.contains("alice has 330.0, open: Inventory") && after.contains("\n0: DIAMOND_SWORD damage 0"));
	}

	@Test
	public void acceptWithoutEnoughMoneyOrWithAnUnknownSound() throws Exception {
		config("Sound:\n  enabled: true\n  name: NOPE");
		String after = place(169, "click alice 38", "show alice");
		assertTrue(after.contains("[alice] §cYou do not have enough money!") && after.contains("alice has 169.0, open: §8Repair") && after.contains("\n22: DIAMOND_SWORD"));
		// Exactly 170 is enough, and an unknown sound name only adds a message without stopping
		// the repair.
		after = run("money alice 170", "click alice 38", "show alice");
		assertTrue(after.contains("NOPE is not a valid sound!") && after.contains("\n0: DIAMOND_SWORD damage 0"));
	}

	@Test
	public void cancelGivesTheItemBackUnrepaired() throws Exception {
		String after = place(500, "click alice 42", "show alice");
		assertTrue(after.contains("alice has 500.0, open: Inventory") && after.contains("\n0: DIAMOND_SWORD damage 300"));
	}

	@Test
	public void closingGivesTheItemBack() throws Exception {
		assertTrue(place(0, "close alice", "show alice").contains("\n0: DIAMOND_SWORD damage 300"));
		// A holderless chest with the same title must not be taken for the repair GUI: clicking
		// and closing leave its items alone.
		Inv chest = new Inv("§8Repair", 27, null);
		chest.setItem(0, new ItemStack(Material.STONE));
		host.players.get("alice").openInventory(chest);
		run("click alice 27", "close alice");
		assertTrue(chest.getItem(0).getType() == Material.STONE && chest.getItem(22) == null);
	}
}
