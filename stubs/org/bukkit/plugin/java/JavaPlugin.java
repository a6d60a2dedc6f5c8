// Stand-in for Bukkit's JavaPlugin; config.yml lies in ./plugins/<name>/.
package org.bukkit.plugin.java;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.Callable;
import org.bukkit.command.*;
import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
    private final File file = new File("plugins/" + description().get("name"), "config.yml");
    private ConfigurationSection config;

    public static Map<?, ?> description() { return new Yaml().load(JavaPlugin.class.getResourceAsStream("/plugin.yml")); }
    public void onEnable() {}
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }

    public ConfigurationSection getConfig() {
        if (config == null) reloadConfig();
        return config;
    }

    public void saveDefaultConfig() {
        file.getParentFile().mkdirs();
        if (!file.exists()) io(() -> Files.copy(getClass().getResourceAsStream("/config.yml"), file.toPath()));
    }

    /**
     * Unlike Bukkit, this sets no defaults from the jar's config.yml, and a missing file throws
     * rather than giving an empty config.
     */
    public void reloadConfig() { config = new ConfigurationSection(new Yaml().load(io(() -> new String(Files.readAllBytes(file.toPath()), "UTF-8")))); }

    private static <T> T io(Callable<T> action) {
        try {
            return action.call();
        } catch (Exception x) {
            throw new IllegalStateException(x);
        }
    }
}
