// Stand-in for Bukkit's Location.
package org.bukkit;

import java.util.*;

public class Location {
    private final World world;
    final List<Integer> xyz;

    /**
     * Holds integer block coordinates only, where Bukkit's Location keeps doubles.
     */
    public Location(World world, Integer... xyz) {
        this.world = world;
        this.xyz = Arrays.asList(xyz);
    }

    public World getWorld() { return world; }
    public int getBlock(int axis) { return xyz.get(axis); }
}
