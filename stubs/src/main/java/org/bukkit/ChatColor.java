// Stand-in for the Bukkit API: chat colour codes.
package org.bukkit;

public enum ChatColor {
	GRAY('7'), GREEN('a'), RED('c'), GOLD('6'), WHITE('f');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}

	public static String translateAlternateColorCodes(char alternate, String text) {
		// Keeps the letter's case; Bukkit lowercases it.
		return text.replaceAll("\\Q" + alternate + "\\E(?=[0-9A-Fa-fK-Ok-oRr])", "\u00a7");
	}
}
