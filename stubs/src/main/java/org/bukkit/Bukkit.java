// Stand-in for the Bukkit API: the static way to the running server.
package org.bukkit;

import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {

	static Server server;
	private static final BukkitScheduler scheduler = new BukkitScheduler();

	public static PluginManager getPluginManager() {
		return server.getPluginManager();
	}

	public static BukkitScheduler getScheduler() {
		return scheduler;
	}
}
