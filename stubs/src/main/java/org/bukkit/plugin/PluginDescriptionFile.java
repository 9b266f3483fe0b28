// Stand-in for the Bukkit API: a plugin's plugin.yml.
package org.bukkit.plugin;

import org.bukkit.configuration.file.YamlConfiguration;

public class PluginDescriptionFile extends YamlConfiguration {

	public String getVersion() {
		return getString("version");
	}
}
