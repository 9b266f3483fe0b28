// Stand-in for the Bukkit API: the base class of a plugin, set up by the server that loads it.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public class JavaPlugin {

	private Server server;
	private PluginDescriptionFile description;
	private ClassLoader loader;
	private File dataFolder;
	private Logger logger;
	private FileConfiguration config;

	public final void init(Server server, PluginDescriptionFile description, ClassLoader loader) {
		String name = description.getString("name");
		this.server = server;
		this.description = description;
		this.loader = loader;
		dataFolder = new File(server.folder, "plugins/" + name);
		logger = new Logger(name, null) {
			@Override
			public void log(LogRecord record) {
				server.out.accept("[" + name + "] " + record.getMessage());
			}
		};
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public Server getServer() {
		return server;
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	public PluginCommand getCommand(String name) {
		return server.commands.get(name);
	}

	public File getDataFolder() {
		return dataFolder;
	}

	public Logger getLogger() {
		return logger;
	}

	public void saveResource(String name, boolean replace) {
		File file = new File(dataFolder, name);
		// An existing file is skipped silently; Bukkit logs a warning instead.
		if (replace || !file.exists()) {
			try (InputStream in = loader.getResourceAsStream(name)) {
				file.getParentFile().mkdirs();
				Files.write(file.toPath(), in.readAllBytes());
			} catch (IOException e) {
				logger.severe("Could not save " + name + ": " + e);
			}
		}
	}

	public void saveDefaultConfig() {
		saveResource("config.yml", false);
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	/**
	 * Reads the file alone; Bukkit also sets the bundled config.yml as defaults for missing keys.
	 */
	public void reloadConfig() {
		config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
	}
}
