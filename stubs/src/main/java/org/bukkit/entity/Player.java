// Stand-in for the Bukkit API: a player; with no permissions plugin, an operator has every permission.
package org.bukkit.entity;

import java.util.Set;
import java.util.function.Consumer;

import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {

	private final String name;
	private final World world;
	private final Set<String> operators;

	public Player(String name, World world, Set<String> operators, Consumer<String> out) {
		super(out);
		this.name = name;
		this.world = world;
		this.operators = operators;
	}

	public boolean isOp() {
		return operators.contains(name);
	}

	public boolean hasPermission(String permission) {
		return isOp();
	}

	public World getWorld() {
		return world;
	}
}
