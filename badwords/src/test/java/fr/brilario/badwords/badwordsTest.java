/*
 * Runs the plugin end to end on the stub Bukkit server. Each test writes an update reply, and
 * optionally words.yml, into a temporary folder, loads the compiled classes, then feeds console
 * lines and checks the collected output. The stub scheduler runs the update check on the calling
 * thread, so its log line or join reply is already in out when a call returns.
 */
package fr.brilario.badwords;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class badwordsTest {

	/**
	 * The translated config prefix plus the space that onJoin puts before its text.
	 */
	private static final String PREFIX = ChatColor.translateAlternateColorCodes('&', "&8[&cBadWords&8] ");
	/**
	 * What a banned chat word is expected to turn into, in translated colour codes.
	 */
	private static final String CENSURE = ChatColor.translateAlternateColorCodes('&', "&c****&r");

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private final List<String> out = new ArrayList<>();
	private Server server;

	// Loads the plugin as the stand-in server does, with the update address in the test's folder.
	private void start(String latestVersion, String wordsYml) throws Exception {
		// The checker appends 72207 to the property, and a directory URI ends in a slash, so the
		// property plus 72207 names this file, whose content serves as the latest version.
		File updates = folder.newFolder("updates");
		Files.writeString(new File(updates, "72207").toPath(), latestVersion);
		System.setProperty("badwords.updates", updates.toURI().toString());
		// With null, the plugin copies its bundled words.yml on enable instead.
		if (wordsYml != null) {
			words().getParentFile().mkdirs();
			Files.writeString(words().toPath(), wordsYml);
		}
		// Building the server makes it Bukkit.server, and load enables the plugin, so enable-time
		// output is in out before start returns.
		server = new Server(folder.getRoot(), out::add);
		server.load(new File("target/classes"));
	}

	/**
	 * Returns the live out list, which the next run call clears, so callers read it at once.
	 */
	private List<String> run(String... lines) {
		out.clear();
		for (String line : lines) {
			server.line(line);
		}
		return out;
	}

	private File words() {
		return new File(folder.getRoot(), "plugins/badwords/words.yml");
	}

	private List<String> banned() {
		// Reads the file on disk, so this checks what saveYML wrote and not the words held in
		// memory.
		return YamlConfiguration.loadConfiguration(words()).getStringList("banwords");
	}

	@Test
	public void enablingWritesTheFilesAndChecksForUpdates() throws Exception {
		start("1.0", null);
		// Passes only if plugin.yml's version equals 1.0 ignoring case, since onEnable compares
		// the two.
		assertEquals(List.of("[badwords] There is not a new update available."), out);
		assertTrue(words().exists() && new File(folder.getRoot(), "plugins/badwords/config.yml").exists());
		assertEquals(ChatColor.GOLD + "This plugin as created by BrilaRio!", run("badword").get(0));
	}

	@Test
	public void chatCensorsBannedWordsOutsideListedWorlds() throws Exception {
		start("2.0", "banwords: [damn]\nworlds: [nether]\n");
		// Bob is in nether, which is listed under worlds, so his line stays as typed, while
		// Alice's DAMN is censored despite its case.
		run("join Alice", "join Bob nether");
		assertEquals(List.of("<Alice> what the " + CENSURE + " thing", "<Bob> damn"), run("as Alice what the DAMN thing", "as Bob damn"));
	}

	@Test
	public void creditsAndHelp() throws Exception {
		start("2.0", null);
		run("join Alice");
		// A line starting with a slash is dispatched as a command, and replies to a player carry a
		// [to name] tag.
		assertEquals("[to Alice] " + ChatColor.GOLD + "This plugin as created by BrilaRio!", run("as Alice /badword").get(0));
		assertEquals(List.of(ChatColor.GOLD + "            BadWords", "============================="), run("badword help").subList(0, 2));
		// badwords reaches the same command, as an alias.
		assertEquals(5, run("as Alice /badwords help").size());
	}

	@Test
	public void banAddsAndSavesWords() throws Exception {
		start("2.0", null);
		run("join Alice");
		// The stub player holds a permission only as an operator, so Alice is refused until the op
		// line.
		assertEquals(List.of("[to Alice] " + PREFIX + ChatColor.RED + "You do not have the permission to do that."), run("as Alice /badword ban heck"));
		run("op Alice");
		assertEquals("[to Alice] " + PREFIX + "The word: " + ChatColor.GREEN + "heck" + ChatColor.WHITE + " has been added in the words.yml", run("as Alice /badword ban heck").get(0));
		assertTrue(run("as Alice /badword ban heck").get(0).endsWith("You can't add the same word! "));
		assertTrue(run("as Alice /badword ban").get(0).endsWith("Usage: /badwords ban [word]"));
		assertEquals(List.of("heck"), banned());
		// The console can ban too, and the duplicate check applies to it as well.
		assertTrue(run("badword ban damn").get(0).endsWith(" has been added in the words.yml"));
		assertTrue(run("badword ban damn").get(0).endsWith("You can't add the same word! "));
		// The saved list keeps the order in which words were added.
		assertEquals(List.of("heck", "damn"), banned());
	}

	@Test
	public void unbanRemovesAndSavesWords() throws Exception {
		start("2.0", "banwords: [heck, damn]\n");
		run("join Alice", "op Alice");
		assertTrue(run("as Alice /badword unban heck").get(0).endsWith(" has been removed."));
		assertEquals(List.of("damn"), banned());
		// A word that was already removed gives the error reply and leaves the file unchanged.
		assertTrue(run("as Alice /badword unban heck").get(0).endsWith("You can't remove an inexistan word! "));
	}

	@Test
	public void reloadReadsWordsFromDisk() throws Exception {
		start("2.0", null);
		// Written after enable, so heck is banned in memory only once the reload command has run.
		Files.writeString(words().toPath(), "banwords: [heck]\n");
		assertTrue(run("badwords reload").contains(ChatColor.GREEN + "The plugin is reloaded!"));
		run("join Alice");
		assertEquals(List.of("<Alice> " + CENSURE), run("as Alice heck"));
	}

	@Test
	public void joinTellsOperatorsWhetherAnUpdateIsOut() throws Exception {
		start("1.0", null);
		// Alice is no operator, so her join brings no message.
		assertEquals(List.of(), run("join Alice"));
		// op must come before join, since onJoin checks isOp while the join event runs.
		assertEquals(List.of("[to Bob] " + PREFIX + "There is not a new update available."), run("op Bob", "join Bob"));
	}

	@Test
	public void newerOrUnreadableVersion() throws Exception {
		start("2.0", null);
		// 2.0 differs from the plugin's version, so onEnable logs that an update is out.
		assertEquals(List.of("[badwords] There is a new update available."), out);
		assertEquals(List.of(), run("join Alice"));
		assertEquals(List.of("[to Bob] " + PREFIX + "There is a new update available.", "[to Bob] https://www.spigotmc.org/resources/badwords.72207/"), run("op Bob", "join Bob"));
		// With the reply file gone openStream fails, so the join logs a warning and sends Carol
		// nothing.
		new File(folder.getRoot(), "updates/72207").delete();
		assertEquals(1, run("join Carol").size());
		assertTrue(out.get(0).startsWith("[badwords] Unable to check for updates"));
	}
}
