// Stand-in for the Bukkit API: a player; with no permissions plugin, an operator has every permission.
package org.bukkit.entity;

import java.util.function.Consumer;

import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {

	private final World world;
	public boolean op;

	public Player(World world, Consumer<String> out) {
		super(out);
		this.world = world;
	}

	public boolean isOp() {
		return op;
	}

	public boolean hasPermission(String permission) {
		return op;
	}

	public World getWorld() {
		return world;
	}
}
