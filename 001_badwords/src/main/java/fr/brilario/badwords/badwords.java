package fr.brilario.badwords;

import fr.brilario.badwords.commands.commands;
import fr.brilario.badwords.listener.words;
import fr.brilario.badwords.update.UpdateChecker;

import java.io.File;
import java.io.IOException;
import java.util.logging.Logger;

import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class badwords extends JavaPlugin{
	
	private badwords plugin;
	File lang;
	public FileConfiguration words;
	public FileConfiguration config;
	public FileConfiguration messages;
	
	
	
	public void onEnable() {
		
		
		
		PluginManager pm = getServer().getPluginManager();
		pm.registerEvents(new words(this), this);
	
		plugin = this;
		
		createFiles();
		
		this.getCommand("badword").setExecutor(new commands(this));

		plugin.saveDefaultConfig();
		
		final Logger logger = getLogger();
		new UpdateChecker(this, 12345).getVersion(version -> {
			if (this.getDescription().getVersion().equalsIgnoreCase(version)) {
				logger.info("There is not a new update available.");
			} else {
				logger.info("There is a new update available.");
			}
		});
		
	}
	
	public void onDisable() {
		plugin = null;
		
	}
	
	public badwords get() {
		return this.plugin;
	}
	
	void createFiles() {
		lang = new File(getDataFolder(), "words.yml");
		if (!lang.exists()) {
			
			lang.getParentFile().mkdirs();
			saveResource("words.yml", false);
		
		}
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
			this.words = YamlConfiguration.loadConfiguration(this.lang);
	}
	
}
