// Stand-in for the Bukkit API: who types a command, and where its answers go.
package org.bukkit.command;

import java.util.function.Consumer;

public class CommandSender {

	private final Consumer<String> out;

	public CommandSender(Consumer<String> out) {
		this.out = out;
	}

	public void sendMessage(String message) {
		out.accept(message);
	}
}
