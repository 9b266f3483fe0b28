// Stand-in for a Bukkit server and its API type Server: loads a plugin's jar, then runs console lines.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {

	public final File folder;
	public final Consumer<String> out;
	public final Map<String, PluginCommand> commands = new HashMap<>();
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, Player> players = new HashMap<>();
	private final Set<String> operators = new HashSet<>();

	public Server(File folder, Consumer<String> out) {
		this.folder = folder;
		this.out = out;
		Bukkit.server = this;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public JavaPlugin load(File jar) throws Exception {
		ClassLoader loader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, getClass().getClassLoader());
		PluginDescriptionFile description = new PluginDescriptionFile();
		description.load(new InputStreamReader(loader.getResourceAsStream("plugin.yml"), "UTF-8"));
		for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
			PluginCommand command = new PluginCommand(description.getString("commands." + name + ".usage"));
			commands.put(name.toString(), command);
			for (String alias : description.getStringList("commands." + name + ".aliases")) {
				commands.put(alias, command);
			}
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getString("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, description, loader);
		pluginManager.plugins.add(plugin);
		pluginManager.enablePlugin(plugin);
		return plugin;
	}

	public void line(String line) {
		String[] words = line.split(" ", 3);
		try {
			if (words[0].equals("join")) {
				players.put(words[1], new Player(words[1], new World(words.length > 2 ? words[2] : "world"), operators, message -> out.accept("[to " + words[1] + "] " + message)));
				pluginManager.callEvent(new PlayerJoinEvent(players.get(words[1])));
			} else if (words[0].equals("op")) {
				operators.add(words[1]);
			} else if (words[0].equals("as") && words[2].startsWith("/")) {
				dispatch(players.get(words[1]), words[2].substring(1));
			} else if (words[0].equals("as")) {
				AsyncPlayerChatEvent chat = new AsyncPlayerChatEvent(players.get(words[1]), words[2]);
				pluginManager.callEvent(chat);
				out.accept("<" + words[1] + "> " + chat.getMessage());
			} else {
				dispatch(new CommandSender(out), line);
			}
		} catch (Exception e) {
			out.accept("Error in '" + line + "': " + e);
		}
	}

	private void dispatch(CommandSender sender, String line) {
		String[] words = line.split(" ");
		PluginCommand command = commands.get(words[0]);
		if (command == null) {
			sender.sendMessage("Unknown command: " + words[0]);
		} else if (!command.executor.onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length))) {
			// Sends the usage as it stands, null included; Bukkit replaces <command> with the
			// label.
			sender.sendMessage(command.usage);
		}
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("."), line -> System.out.println(line.replaceAll("\u00a7.", "")));
		JavaPlugin plugin = server.load(new File(args[0]));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null && !line.equals("stop"); line = in.readLine()) {
			server.line(line);
		}
		server.pluginManager.disablePlugin(plugin);
	}
}
