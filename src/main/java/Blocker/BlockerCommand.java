/*
 * Handles the /blocker command: the first argument picks a subcommand (Reload, List, Help, Del,
 * Add), matched case-insensitively and guarded by its own permission, and with no argument an info
 * block is shown. Every reply is built from plugin-config strings plus the configured Prefix and
 * passed through Colors.chat. Add is the only branch that changes the config. It appends a
 * lowercased entry to the Blocked-Commands list and saves it, and the Commands listener rereads
 * that list on each player command.
 */
package Blocker;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginDescriptionFile;

/**
 * Keeps the main plugin instance so every branch can read its config, and Add can also save it.
 */
public class BlockerCommand implements CommandExecutor {

    public Blocker plugin;

    public BlockerCommand(Blocker instance) {

        plugin = instance;

    }


    
    /**
     * With no arguments, both branches below return, so args[0] is always present past that
     * check. Each subcommand checks its own "Blocker.<Name>" permission before doing anything.
     */
    public boolean onCommand(CommandSender s, Command cmd, String label, String[] args) {

        if (args.length == 0) {

            if(!(s.hasPermission("Blocker.Info"))){
                s.sendMessage(ChatColor.DARK_RED+ Colors.chat(plugin.getConfig().
                        getString("NoPermissions")));
                return true;
            }

            else if(s.hasPermission("Blocker.Info")){

                // The version number comes from the plugin description, while the labels around it
                // come from the Info.* config keys.
                PluginDescriptionFile pdfFile = plugin.getDescription();
                s.sendMessage(Colors.chat(plugin.getConfig().getString("Prefix") + ChatColor.BLUE +
                        " >>> " + ChatColor.AQUA + "--------------- Info ---------------"));
                s.sendMessage(Colors.chat(plugin.getConfig().getString("Prefix") + ChatColor.BLUE +
                        " >>> " + ChatColor.AQUA + plugin.getConfig().getString("Info.Version")
                + ChatColor.GRAY + ": " + ChatColor.GOLD + pdfFile.getVersion()));
                s.sendMessage(Colors.chat(plugin.getConfig().getString("Prefix") + ChatColor.BLUE +
                        " >>> " + ChatColor.AQUA + plugin.getConfig().getString("Info.CreatedBy") +
                        ChatColor.GRAY + ": " + ChatColor.GOLD + "PluginMaker"));
                s.sendMessage(Colors.chat(plugin.getConfig().getString("Prefix") + ChatColor.BLUE +
                        " >>> " + ChatColor.AQUA + plugin.getConfig().getString("Info.ForHelp")));

                return true;
            }

        }

        // The subcommand checks are separate ifs in sequence, and each branch that handles its
        // case returns, so at most one subcommand runs per call.
        if (args[0].equalsIgnoreCase("Reload")) {

            if(!(s.hasPermission("Blocker.Reload"))){
                s.sendMessage(ChatColor.DARK_RED+ Colors.chat(plugin.getConfig().
                        getString("NoPermissions")));
                return true;
            }
            else if(s.hasPermission("Blocker.Reload")){


                if (args[0].equalsIgnoreCase("Reload")) {

                }
                    // Reloads the config of the plugin registered under the name BlockerCommands,
                    // looked up through the plugin manager rather than through the stored
                    // instance. The ConfigReloaded text is read after the reload, so it reflects
                    // the freshly loaded file.
                    Bukkit.getPluginManager().getPlugin("BlockerCommands").reloadConfig();
                    s.sendMessage(Colors.chat(plugin.getConfig().getString("Prefix") + ChatColor.BLUE +
                            " >>> " + ChatColor.GREEN + Colors.chat(plugin.getConfig().getString("ConfigReloaded"))));

                return true;

            }
        }
            if (args[0].equalsIgnoreCase("List")) {

                if(!(s.hasPermission("Blocker.List"))){
                    s.sendMessage(ChatColor.DARK_RED+ Colors.chat(plugin.getConfig().
                            getString("NoPermissions")));
                    return true;
                }
                else if(s.hasPermission("Blocker.List")){


                    if (args[0].equalsIgnoreCase("List")) {

                    }
                    // getList returns an untyped list, and concatenating it into the message
                    // prints the list's toString; for example, entries pl and plugins appear as
                    // [pl, plugins].
                    List printword = plugin.getConfig().getList("Blocked-Commands");
                    s.sendMessage(Colors.chat(plugin.getConfig().getString("Prefix") + ChatColor.BLUE +
                            " >>> " + ChatColor.GREEN + printword));

                    return true;

                }
            }
            if (args[0].equalsIgnoreCase("Help")) {

                if(!(s.hasPermission("Blocker.Help"))){
                    s.sendMessage(ChatColor.DARK_RED+ Colors.chat(plugin.getConfig().
                            getString("NoPermissions")));
                    return true;
                }
                else if(s.hasPermission("Blocker.Help")){


                    if (args[0].equalsIgnoreCase("Help")) {

                    }
                    // Only the descriptions come from the Help.* config keys; the command names in
                    // these lines are fixed text.
                    s.sendMessage(Colors.chat(plugin.getConfig().getString("Prefix") + ChatColor.BLUE +
                            " >>> " + ChatColor.GREEN + "/Blocker Help"
                            + ChatColor.GRAY + " - " + plugin.getConfig().getString("Help.Help")));
                    s.sendMessage(Colors.chat(plugin.getConfig().getString("Prefix") + ChatColor.BLUE +
                            " >>> " + ChatColor.GREEN + "/Blocker List"
                            + ChatColor.GRAY + " - " + plugin.getConfig().getString("Help.List")));
                    s.sendMessage(Colors.chat(plugin.getConfig().getString("Prefix") + ChatColor.BLUE +
                            " >>> " + ChatColor.GREEN + "/Blocker Reload"
                            + ChatColor.GRAY + " - " + plugin.getConfig().getString("Help.Reload")));
                    s.sendMessage(Colors.chat(plugin.getConfig().getString("Prefix") + ChatColor.BLUE +
                            " >>> " + ChatColor.GREEN + "/Blocker Add"
                            + ChatColor.GRAY + " - " + plugin.getConfig().getString("Help.Add")));
                    // The Del line carries an extra notice appended after its configured
                    // description.
                    s.sendMessage(Colors.chat(plugin.getConfig().getString("Prefix") + ChatColor.BLUE +
                            " >>> " + ChatColor.GREEN + "/Blocker Del"
                            + ChatColor.GRAY + " - " + plugin.getConfig().getString("Help.Del")
                    + ChatColor.DARK_RED + " This feature will be enabled in version 4.0"));

                    return true;

                }
            }
            // Del only ever replies with its usage text or a notice; it never touches the
            // Blocked-Commands list.
            if (args[0].equalsIgnoreCase("Del")) {

            if (!(s.hasPermission("Blocker.Del"))) {
                s.sendMessage(ChatColor.DARK_RED + Colors.chat(plugin.getConfig().
                        getString("NoPermissions")));
                return true;
            } else if (s.hasPermission("Blocker.Del")) {

                if (args[0].equalsIgnoreCase("Del")) {

                }
                    // With three or more arguments neither Del branch returns. Control then passes
                    // the Add check, which does not match "Del", and the method ends with false.
                    if (args.length == 1) {
                        s.sendMessage(Colors.chat(plugin.getConfig().getString("Prefix") + ChatColor.BLUE +
                                " >>> " + plugin.getConfig().getString("Del.Usage")));
                        return true;
                    }
                    else if (args.length == 2){
                        s.sendMessage(Colors.chat(plugin.getConfig().getString("Prefix") + ChatColor.BLUE +
                                " >>> " + ChatColor.RED + "This feature will be enabled in version 4.0"));
                        return true;

                    }

                }
            }
            if (args[0].equalsIgnoreCase("Add")) {

                if (!(s.hasPermission("Blocker.Add"))) {
                    s.sendMessage(ChatColor.DARK_RED + Colors.chat(plugin.getConfig().
                            getString("NoPermissions")));
                    return true;
                } else if (s.hasPermission("Blocker.Add")) {


                    if (args[0].equalsIgnoreCase("Add")) {

                    }
                    // With only the subcommand given, the Add.Usage text is shown. With three or
                    // more arguments nothing is sent here and the method falls through to return
                    // false.
                    if (args.length == 1) {
                        s.sendMessage(Colors.chat(plugin.getConfig().getString("Prefix") + ChatColor.BLUE +
                                " >>> " + plugin.getConfig().getString("Add.Usage")));
                        return true;
                    }
                        else if (args.length == 2){
                            List<String> words = plugin.getConfig().getStringList("Blocked-Commands");
                            // Entries are stored lowercased, so the lookup lowercases the argument
                            // too; adding Plugins when plugins is already listed reports
                            // AlreadyInConfig.
                            if (words.contains(args[1].toLowerCase())) {
                                s.sendMessage(Colors.chat(plugin.getConfig().getString("Prefix") + ChatColor.BLUE +
                                        " >>> " + plugin.getConfig().getString("Add.AlreadyInConfig")
                                .replace("%word%", args[1]).replace("%WORD%", args[1])));
                                return true;
                            }
                            else {
                                // The list read from the config is extended, written back with set
                                // and saved to disk, so the listener's next read of
                                // Blocked-Commands includes the new entry without a reload.
                                words.add(args[1].toLowerCase());
                                plugin.getConfig().set("Blocked-Commands", words);
                                plugin.saveConfig();
                                // The placeholders get the argument as typed, so adding Plugins
                                // reports Plugins even though plugins is what was stored.
                                s.sendMessage(Colors.chat(plugin.getConfig().getString("Prefix") + ChatColor.BLUE +
                                        " >>> " + plugin.getConfig().getString("Add.Added").replace("%word%", args[1])
                                .replace("%WORD%", args[1])));
                                return true;
                            }
                    }




            }
    }
        // Reached when the first argument names no known subcommand, or when Add or Del get more
        // than two arguments. Returning false lets Bukkit show the command's usage message.
        return false;
    }
}
