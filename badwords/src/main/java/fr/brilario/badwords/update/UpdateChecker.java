/*
 * Asks the update address for a resource's latest version in an asynchronous scheduler task and
 * passes the trimmed reply to the consumer. The address is the badwords.updates system property,
 * or the SpigotMC endpoint when that is unset, with the resource id appended. On an I/O failure
 * only a warning is logged and the consumer is not called.
 */
package fr.brilario.badwords.update;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.function.Consumer;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class UpdateChecker {

	private JavaPlugin plugin;
	private int resourceId;

	public UpdateChecker(JavaPlugin plugin, int resourceId) {
		this.plugin = plugin;
		this.resourceId = resourceId;
	}

	public void getVersion(Consumer<String> consumer) {
		Bukkit.getScheduler().runTaskAsynchronously(this.plugin, () -> {
			String address = System.getProperty("badwords.updates", "https://api.spigotmc.org/legacy/update.php?resource=") + this.resourceId;
			try (InputStream in = new URL(address).openStream()) {
				consumer.accept(new String(in.readAllBytes()).trim());
			} catch (IOException e) {
				this.plugin.getLogger().warning("Unable to check for updates: " + e);
			}
		});
	}
}
