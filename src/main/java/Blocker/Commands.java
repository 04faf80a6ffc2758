/*
 * Cancels player commands that mention any entry of the Blocked-Commands config list, unless the
 * player has Blocker.CommandsAccess. The list is reread from the config on each command, so
 * entries saved by /blocker add apply immediately. Each match messages both the player and the
 * console.
 */
package Blocker;

import java.util.List;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class Commands implements Listener {

    public Blocker plugin;

    public Commands(Blocker instance) {
        plugin = instance;
    }

    @EventHandler
    public void onPlayerCommands(PlayerCommandPreprocessEvent event) {


        List<String> words = plugin.getConfig().getStringList("Blocked-Commands");
        Player p = event.getPlayer();



        // The message is lowercased to line up with the lowercase entries. Matching is by
        // substring, so the entry pl also blocks /plugins and /plugman.
        String message = event.getMessage().toLowerCase();



        if (p.hasPermission("Blocker.CommandsAccess")) {

            return;
        } else {

            for (String word : words) {
                if (message.contains("/" + word)) {
                    event.setCancelled(true);
                    p.sendMessage(Colors.chat(plugin.getConfig().getString("NoPermissions")));
                    ConsoleCommandSender consoleSender = plugin.getServer().getConsoleSender();
                    consoleSender.sendMessage(Colors.chat(plugin.getConfig().getString("PlayerHaveNoPermissions")
                            .replaceAll("%player%", event.getPlayer().getName())
                            .replace("%command%", "/" + word)));

                }
                // Also catches help lookups such as /help pl. One entry can trigger both checks,
                // and every matching entry sends its own messages.
                if (message.contains("help " + word)) {
                    event.setCancelled(true);
                    p.sendMessage(Colors.chat(plugin.getConfig().getString("NoPermissions")));
                    ConsoleCommandSender consoleSender = plugin.getServer().getConsoleSender();
                    consoleSender.sendMessage(Colors.chat(plugin.getConfig().getString("PlayerHaveNoPermissions")
                            .replaceAll("%player%", event.getPlayer().getName())
                            .replace("%command%", "/help " + word)));

                }
            }


        }
    }

}
