package Blocker;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Main class: writes the default config, hands /Blocker to BlockerCommand and registers the
 * Commands listener.
 */
public class Blocker extends JavaPlugin {

    public void onEnable() {

        saveDefaultConfig();
        getCommand("Blocker").setExecutor(new BlockerCommand(this));
        Bukkit.getPluginManager().registerEvents(new Commands(this), this);

    }
}
