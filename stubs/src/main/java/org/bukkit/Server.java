// Stand-in for the Bukkit server (stubs/), not the real one: loads the jars in plugins/, then runs each line of
// standard input (README, "Start").
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

    private final File folder;
    private final PrintStream out;
    private final ConsoleCommandSender console;
    private final Map<String, JavaPlugin> plugins = new HashMap<>();
    public final Map<String, Command> commands = new HashMap<>();
    private final List<Listener> listeners = new ArrayList<>();
    private final Map<String, Player> players = new HashMap<>();

    public Server(File folder, PrintStream out) {
        this.folder = folder;
        this.out = out;
        console = new ConsoleCommandSender(out);
        Bukkit.server = this;
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("."), System.out);
        new File("plugins").mkdirs();
        for (File jar : new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"))) {
            server.load(new URLClassLoader(new URL[] {jar.toURI().toURL()}));
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null;) {
            server.run(line);
        }
    }

    public void load(ClassLoader loader) throws Exception {
        PluginDescriptionFile description;
        try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
            description = new PluginDescriptionFile(new Yaml().load(in));
        }
        JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.main).getDeclaredConstructor().newInstance();
        plugin.init(this, description, new File(folder, "plugins/" + description.name));
        plugins.put(description.name, plugin);
        description.commands.forEach((name, command) ->
                commands.put(name.toLowerCase(), new Command((String) command.get("usage"))));
        plugin.onEnable();
    }

    public void run(String line) throws Exception {
        String[] words = line.split(" ");
        if (words[0].equals("perm")) {
            player(words[1]).permissions.add(words[2]);
        } else if (words[0].endsWith(">")) {
            Player player = player(words[0].substring(0, words[0].length() - 1));
            PlayerCommandPreprocessEvent event =
                    new PlayerCommandPreprocessEvent(player, line.substring(words[0].length() + 1));
            // Each @EventHandler method taking this event is called; unlike Bukkit, event priority
            // and ignoreCancelled are not applied.
            for (Listener listener : listeners) {
                for (Method method : listener.getClass().getMethods()) {
                    if (method.isAnnotationPresent(EventHandler.class)
                            && method.getParameterTypes()[0] == PlayerCommandPreprocessEvent.class) {
                        method.invoke(listener, event);
                    }
                }
            }
            if (!event.isCancelled()) {
                dispatch(player, event.getMessage().substring(1));
            }
        } else {
            dispatch(console, line);
        }
    }

    private Player player(String name) {
        return players.computeIfAbsent(name, n -> new Player(n, out));
    }

    private void dispatch(CommandSender sender, String line) {
        String[] words = line.split(" ");
        Command command = commands.get(words[0].toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command");
        } else if (!command.executor.onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length))) {
            sender.sendMessage(command.usage);
        }
    }

    public JavaPlugin getPlugin(String name) {
        return plugins.get(name);
    }

    /**
     * The plugin argument is ignored, whereas Bukkit ties each listener to its plugin.
     */
    public void registerEvents(Listener listener, JavaPlugin plugin) {
        listeners.add(listener);
    }

    public ConsoleCommandSender getConsoleSender() {
        return console;
    }
}
