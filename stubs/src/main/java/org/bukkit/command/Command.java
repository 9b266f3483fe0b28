// Stand-in for the Bukkit API: a command that an executor is handed.
package org.bukkit.command;

public class Command {
}
