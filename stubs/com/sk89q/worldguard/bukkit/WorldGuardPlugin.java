// Stand-in for WorldGuard's plugin, for the one world.
package com.sk89q.worldguard.bukkit;

import com.sk89q.worldguard.protection.managers.RegionManager;
import org.bukkit.World;

public class WorldGuardPlugin {
    private static final WorldGuardPlugin INSTANCE = new WorldGuardPlugin();
    private final RegionManager regions = new RegionManager();

    public static WorldGuardPlugin inst() { return INSTANCE; }
    /**
     * Ignores the world, unlike WorldGuard, which keeps one manager per world.
     */
    public RegionManager getRegionManager(World world) { return regions; }
}
