/*
 * Censors chat: if the player's world is listed under "worlds" in the words data, the message is
 * left alone. Otherwise each space-separated token equal, ignoring case, to a banned word is
 * replaced by the colour-translated "censure" config text, and the event message is updated after
 * each replacement.
 */
package fr.brilario.badwords.listener;

import fr.brilario.badwords.badwords;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class words implements Listener {
	private badwords plugin;

	public words(badwords plugin) {
		this.plugin = plugin;
	}

	@EventHandler
	public void onChat(AsyncPlayerChatEvent e) {

		String message = e.getMessage();
		Player player = e.getPlayer();
		
		if (plugin.words.getStringList("worlds").contains(player.getWorld().getName())) {
			return;
		}

		for (String word : plugin.words.getStringList("banwords")) {

			// Splits e.getMessage(), which already holds earlier replacements. For example, with
			// "foo" banned, "hi Foo" matches the token "Foo", and the lookarounds require a space
			// or a string edge on both sides, so "Foo" is replaced but "Foobar" is not.
			for (String blacklist : e.getMessage().split(" ")) {
				if (blacklist.toLowerCase().equalsIgnoreCase(word.toLowerCase())) {
					// literal replacement so chat text is never treated as a regex
					message = message.replaceAll("(?<![^ ])" + Pattern.quote(blacklist) + "(?![^ ])", Matcher.quoteReplacement(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("censure"))));
					e.setMessage(message);
					
				}
			
			}
		}

	}
}
