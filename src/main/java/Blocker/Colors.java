package Blocker;

import org.bukkit.ChatColor;

/**
 * Turns the "&" colour codes of the config's texts into the server's colours.
 */
public class Colors {

    public static String chat(String s) {

        return ChatColor.translateAlternateColorCodes('&', s);

    }
}
