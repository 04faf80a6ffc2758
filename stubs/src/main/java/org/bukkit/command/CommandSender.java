// Stand-in for the Bukkit API (stubs/): whoever runs a command; its messages are printed as "[name] message".
package org.bukkit.command;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class CommandSender {

    private final String name;
    private final PrintStream out;
    public final Set<String> permissions = new HashSet<>();

    public CommandSender(String name, PrintStream out) {
        this.name = name;
        this.out = out;
    }

    public void sendMessage(String message) {
        out.println("[" + name + "] " + message);
    }

    public boolean hasPermission(String permission) {
        return permissions.contains(permission);
    }

    public String getName() {
        return name;
    }
}
