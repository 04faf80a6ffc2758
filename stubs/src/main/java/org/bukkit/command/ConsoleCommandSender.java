// Stand-in for the Bukkit API (stubs/): the server console, which has every permission.
package org.bukkit.command;

import java.io.PrintStream;

public class ConsoleCommandSender extends CommandSender {

    public ConsoleCommandSender(PrintStream out) {
        super("CONSOLE", out);
    }

    public boolean hasPermission(String permission) {
        return true;
    }
}
