// Stand-in for the Bukkit API: the server's plugins, and the listeners through which it fires events.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

	public final List<JavaPlugin> plugins = new ArrayList<>();
	private final Map<Listener, JavaPlugin> listeners = new LinkedHashMap<>();

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.put(listener, plugin);
	}

	public void enablePlugin(JavaPlugin plugin) {
		plugin.onEnable();
	}

	public void disablePlugin(JavaPlugin plugin) {
		plugin.onDisable();
		listeners.values().removeIf(plugin::equals);
	}

	public JavaPlugin getPlugin(String name) {
		for (JavaPlugin plugin : plugins) {
			if (plugin.getDescription().getString("name").equals(name)) {
				return plugin;
			}
		}
		return null;
	}

	/**
	 * No priorities, and a handler's exception propagates; Bukkit orders handlers by priority and
	 * logs their errors.
	 */
	public void callEvent(Object event) throws ReflectiveOperationException {
		for (Listener listener : listeners.keySet()) {
			for (Method method : listener.getClass().getMethods()) {
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
					method.invoke(listener, event);
				}
			}
		}
	}
}
