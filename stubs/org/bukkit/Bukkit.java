// Stand-in for Bukkit's static access.
package org.bukkit;

import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {
    private static final BukkitScheduler SCHEDULER = new BukkitScheduler();
    private static final PluginManager PLUGIN_MANAGER = new PluginManager();

    public static BukkitScheduler getScheduler() { return SCHEDULER; }
    public static PluginManager getPluginManager() { return PLUGIN_MANAGER; }
}
