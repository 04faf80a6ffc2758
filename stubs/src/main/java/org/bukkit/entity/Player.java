// Stand-in for the Bukkit API (stubs/): a player, who starts with no permissions.
package org.bukkit.entity;

import java.io.PrintStream;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {

    public Player(String name, PrintStream out) {
        super(name, out);
    }
}
