// Stand-in for the Bukkit API (stubs/): what a plug-in's plugin.yml says.
package org.bukkit.plugin;

import java.util.Map;

/**
 * Unlike Bukkit, a missing name, main or version passes unchecked here.
 */
public class PluginDescriptionFile {

    public final String name;
    public final String main;
    private final String version;
    public final Map<String, Map<String, Object>> commands;

    @SuppressWarnings("unchecked")
    public PluginDescriptionFile(Map<String, Object> yml) {
        name = (String) yml.get("name");
        main = (String) yml.get("main");
        version = String.valueOf(yml.get("version"));
        commands = (Map<String, Map<String, Object>>) yml.getOrDefault("commands", Map.of());
    }

    public String getVersion() {
        return version;
    }
}
