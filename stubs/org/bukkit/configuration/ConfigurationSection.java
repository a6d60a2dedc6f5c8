// Stand-in for Bukkit's ConfigurationSection.
package org.bukkit.configuration;

import java.util.*;

public class ConfigurationSection extends LinkedHashMap<String, Object> {
    public ConfigurationSection(Map<?, ?> yaml) {
        yaml.forEach((k, v) -> put(String.valueOf(k), v instanceof Map ? new ConfigurationSection((Map<?, ?>) v) : v));
    }

    private Object find(String path) {
        Object value = this;
        for (String key : path.split("\\.")) value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
        return value;
    }

    /**
     * Ignores deep, unlike Bukkit, where true also lists nested paths.
     */
    public Set<String> getKeys(boolean deep) { return keySet(); }
    public ConfigurationSection getConfigurationSection(String path) { return find(path) instanceof Map ? (ConfigurationSection) find(path) : null; }
    public String getString(String path) { return Objects.toString(find(path), null); }
    public int getInt(String path) { return find(path) instanceof Number ? ((Number) find(path)).intValue() : 0; }
    public boolean getBoolean(String path) { return Boolean.TRUE.equals(find(path)); }
}
