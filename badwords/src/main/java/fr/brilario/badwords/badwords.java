/*
 * Bukkit plugin entry point that registers a words listener and itself as a join listener, loads
 * words.yml from the data folder (copying the bundled default when absent), binds the badword
 * command and saves the default config. The public words configuration is state shared with the
 * listener and command through this instance; saveYML writes it back and reloadYML replaces it
 * from disk. A version check logs on enable and messages joining ops or permitted players.
 */
package fr.brilario.badwords;

import fr.brilario.badwords.commands.commands;
import fr.brilario.badwords.listener.words;
import fr.brilario.badwords.update.UpdateChecker;

import java.io.File;
import java.io.IOException;
import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class badwords extends JavaPlugin implements Listener {
	
	/**
	 * Set in onEnable and cleared in onDisable, so get() returns null outside the enabled period.
	 */
	private badwords plugin;
	File lang;
	public FileConfiguration words;
	public FileConfiguration config;
	public FileConfiguration messages;
	
	
	
	@Override
	public void onEnable() {
		
		
		
		PluginManager pm = getServer().getPluginManager();
		pm.registerEvents(new words(this), this);
		pm.registerEvents(this, this);
	
		plugin = this;
		
		createFiles();
		
		this.getCommand("badword").setExecutor(new commands(this));

		plugin.saveDefaultConfig();
		
		final Logger logger = getLogger();
		new UpdateChecker(this, 72207).getVersion(version -> {
			if (this.getDescription().getVersion().equalsIgnoreCase(version)) {
				logger.info("There is not a new update available.");
			} else {
				logger.info("There is a new update available.");
			}
		});
		
	}
	
	@Override
	public void onDisable() {
		plugin = null;
		
	}
	
	public badwords get() {
		return this.plugin;
	}
	
	void createFiles() {
		lang = new File(getDataFolder(), "words.yml");
		if (!lang.exists()) {
			
			// Creates the data folder so saveResource can write the bundled words.yml into it.
			lang.getParentFile().mkdirs();
			saveResource("words.yml", false);
		
		}
		// Assigned before loading, so a read or YAML error leaves an empty configuration rather
		// than null.
		words = new YamlConfiguration();
		try {
			words.load(lang);
		} catch (IOException | InvalidConfigurationException e) {
			e.printStackTrace();
		}
	}	
		public void saveYML() {
			try {
				words.save(lang);
			} catch (IOException e) {
				e.printStackTrace();
			}
	}
		
		public void reloadYML() {
			// Rebinds the field to a new object; anything holding the previous reference keeps the
			// old data.
			this.words = YamlConfiguration.loadConfiguration(this.lang);
	}
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e){
		Player player = e.getPlayer();
		UpdateChecker checker = new UpdateChecker(this, 72207);
		checker.getVersion(version -> {
			// Checked inside the callback, so it runs when the version answer arrives.
			if (player.isOp() || player.hasPermission("badwords.update")) {
				if (this.getDescription().getVersion().equalsIgnoreCase(version)) {
					player.sendMessage(ChatColor.translateAlternateColorCodes('&', this.plugin.getConfig().getString("prefix")) + " There is not a new update available.");
				} else {
					player.sendMessage(ChatColor.translateAlternateColorCodes('&', this.plugin.getConfig().getString("prefix")) + " There is a new update available.");
					player.sendMessage("https://www.spigotmc.org/resources/badwords.72207/");
				}
			}
		});
	}
	
}
