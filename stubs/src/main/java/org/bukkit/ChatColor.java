// Stand-in for the Bukkit API (stubs/): the colours the plug-in uses, each printing as § and its code.
package org.bukkit;

import java.util.regex.Pattern;

public enum ChatColor {
    DARK_RED('4'), GOLD('6'), GRAY('7'), BLUE('9'), GREEN('a'), AQUA('b'), RED('c');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    public String toString() {
        return "\u00a7" + code;
    }

    public static String translateAlternateColorCodes(char alt, String text) {
        return text.replaceAll("(?i)" + Pattern.quote(String.valueOf(alt)) + "(?=[0-9a-fk-or])", "\u00a7");
    }
}
