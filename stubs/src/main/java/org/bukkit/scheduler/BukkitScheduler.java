// Stand-in for the Bukkit API: runs an asynchronous task at once, on the caller's thread.
package org.bukkit.scheduler;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {

	public void runTaskAsynchronously(JavaPlugin plugin, Runnable task) {
		task.run();
	}
}
