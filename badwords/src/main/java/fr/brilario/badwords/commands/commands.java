/*
 * Handles the /badwords command: with no arguments it prints a credit line, "reload" disables the
 * plugin, reloads its config and re-enables it, "help" prints a short command list, and "ban" or
 * "unban" add or remove one word in the "banwords" list of the plugin's words data and then call
 * saveYML. Players go through the first block, which checks the badword.reload, badword.ban or
 * badword.unban permission or operator status. Console senders go through the next two blocks with
 * no permission checks, with unban split off into the last one. Returning false lets Bukkit answer
 * with the command's usage text.
 */
package fr.brilario.badwords.commands;

import fr.brilario.badwords.badwords;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class commands implements CommandExecutor{

	/**
	 * Gives access to the config messages, the words data and saveYML.
	 */
	private badwords plugin;
	
	public commands(badwords plugin) {
		this.plugin = plugin;
	}
	@SuppressWarnings({ "unused", "deprecation" })
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Player branches that finish their work return here, so only an empty argument list, an
		// unknown subcommand and a ban with the wrong argument count fall past both console blocks
		// to the final return false.
		if (sender instanceof Player) {
			Player player = (Player) sender;
			
			// Sends the credit line but does not return, so it ends at return false.
			if (args.length == 0) {
				sender.sendMessage(ChatColor.GOLD +  "This plugin as created by BrilaRio!");
			} else {
				
			if (args[0].equalsIgnoreCase("reload")) {
				// Operators pass even without the badword.reload node.
				if (player.hasPermission("badword.reload") || player.isOp()) {
				// The plugin is disabled before the config of the plugin registered as "badwords"
				// is re-read, and enabled only afterwards, so it starts again with the fresh
				// config.
				Bukkit.getPluginManager().disablePlugin(plugin);
				Bukkit.getPluginManager().getPlugin("badwords").reloadConfig();
				Bukkit.getPluginManager().enablePlugin(plugin);
				sender.sendMessage(ChatColor.GREEN + "The plugin is reloaded!");
				return true;
				} else {
					// Unlike the ban and unban denials, this permission message is sent without
					// the prefix.
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("messages.permissions")));
					return true;
				}
			} else {
				
				if (args[0].equalsIgnoreCase("help")) {
				
				sender.sendMessage(ChatColor.GOLD + "            BadWords");
				sender.sendMessage("=============================");
				sender.sendMessage(ChatColor.WHITE + "/badwords " + "                / " + ChatColor.GRAY + "A normal command.");
				sender.sendMessage(ChatColor.WHITE + "/badwords reload" + "        / " + ChatColor.GRAY + "Used for reload the config.");
				sender.sendMessage(ChatColor.WHITE + "/badwords ban [word] " + "     / " + ChatColor.GRAY + "You dislike a word? Ban it!");
				
				
				return true;
				} else {
					
				if (args[0].equalsIgnoreCase("ban")) {
					
					if (player.hasPermission("badword.ban") || player.isOp()) {
						// Exactly two arguments are required, so a word containing spaces can't be
						// banned; any other count prints the usage line and, with no return,
						// reaches return false.
						if (args.length == 2) {
							
							String message = args[1];
							ArrayList<String> list = (ArrayList<String>) plugin.words.getStringList("banwords");
							// The check is case-sensitive, so "Foo" can be added next to "foo",
							// while the chat listener compares without case.
							if (list.contains(message)) {
								sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("prefix")) + " " + ChatColor.RED + "You can't add the same word! ");
								return true;
							} else {
							list.add(message);
							// The list is written back before saveYML so the saved file contains
							// the new word.
							plugin.words.set("banwords", list);
							sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("prefix")) + " " + "The word: " + ChatColor.GREEN + message + ChatColor.WHITE + " has been added in the words.yml");

							plugin.saveYML();
							return true;

						}
							
						} else {
							sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("prefix")) + " " + ChatColor.RED + "Usage: /badwords ban [word]");
						}
					} else {
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("prefix")) + " " + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("messages.permissions")));
						return true;
					}
				} else if (args[0].equalsIgnoreCase("unban")) {
					
					if (player.hasPermission("badword.unban") || player.isOp()) {
						
						if (args.length == 2) {
							
							String message = args[1];
							
							List<String> list = plugin.words.getStringList("banwords");
							
							if (list.contains(message)) {
							// remove(Object) drops only the first equal entry.
							list.remove(message);
							
							plugin.words.set("banwords", list);
							
							sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("prefix")) + " " + "The word: " + ChatColor.RED + message + ChatColor.WHITE + " has been removed.");
							
							plugin.saveYML();
							return true;
							} else {
								sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("prefix")) + " " + ChatColor.RED + "You can't remove an inexistan word! ");
							return true;
							}
						} else {
							sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("prefix")) + " " + ChatColor.RED +  "Usage: /badwords unban [word]");
							return true;
						}
						
					} else {
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("prefix")) + " " + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("messages.permissions")));
						return true;
					}

				}
				}

			}
		}
		}
		// Non-player senders, such as the console, skip every permission check.
		if (!(sender instanceof Player)) {
		
		// As for players, the credit line is sent without returning, so the call ends at return
		// false.
		if (args.length == 0) {
			sender.sendMessage(ChatColor.GOLD +  "This plugin as created by BrilaRio!");
		} else {
			
		if (args[0].equalsIgnoreCase("reload")) {
			Bukkit.getPluginManager().disablePlugin(plugin);
			Bukkit.getPluginManager().getPlugin("badwords").reloadConfig();
			Bukkit.getPluginManager().enablePlugin(plugin);
			sender.sendMessage(ChatColor.GREEN + "The plugin is reloaded!");
			return true;
		} else {
			
			if (args[0].equalsIgnoreCase("help")) {
			
			sender.sendMessage(ChatColor.GOLD + "            BadWords");
			sender.sendMessage("=============================");
			sender.sendMessage(ChatColor.WHITE + "/badwords " + "                / " + ChatColor.GRAY + "A normal command.");
			sender.sendMessage(ChatColor.WHITE + "/badwords reload" + "        / " + ChatColor.GRAY + "Used for reload the config.");
			sender.sendMessage(ChatColor.WHITE + "/badwords ban [word] " + "     / " + ChatColor.GRAY + "You dislike a word? Ban it!");
			
			
			return true;
			} else {
				
			if (args[0].equalsIgnoreCase("ban")) {
					if (args.length == 2) {
						
						String message = args[1];
						// Same duplicate check and save order as the player ban branch; a wrong
						// argument count again falls through to return false.
						ArrayList<String> list = (ArrayList<String>) plugin.words.getStringList("banwords");
						if (list.contains(message)) {
							sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("prefix")) + " " + ChatColor.RED + "You can't add the same word! ");
							return true;
						} else {
							
						list.add(message);
						plugin.words.set("banwords", list);
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("prefix")) + " " + "The word: " + ChatColor.GREEN + message + ChatColor.WHITE + " has been added in the words.yml");

						plugin.saveYML();
						return true;

					}
						
					} else {
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("prefix")) + " " + ChatColor.RED + "Usage: /badwords ban [word]");
					}
			} else if (!args[0].equalsIgnoreCase("unban")) {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("prefix")) + " " + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("messages.permissions")));
				return true;
			}
			}

		}
	}
		}
		if (!(sender instanceof Player)) {
			 // The args.length > 0 test guards args[0], because an empty argument list also
			 // reaches this block.
			 if (args.length > 0 && args[0].equalsIgnoreCase("unban")) {
					
							if (args.length == 2) {
								
								String message = args[1];
								
								List<String> list = plugin.words.getStringList("banwords");
								
								if (list.contains(message)) {
								list.remove(message);
								
								plugin.words.set("banwords", list);
								
								sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("prefix")) + " " + "The word: " + ChatColor.RED + message + ChatColor.WHITE + " has been removed.");
								
								plugin.saveYML();
								return true;
								} else {
									sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("prefix")) + " " + ChatColor.RED + "You can't remove an inexistan word! ");
								return true;
								}
							} else {
								sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("prefix")) + " " + ChatColor.RED + "Usage: /badwords unban [word]");
								return true;
							}
							
						
		}
		}
			return false;
	}
}
