// Stand-in for WorldGuard's ProtectedRegion.
package com.sk89q.worldguard.protection.regions;

import java.util.stream.IntStream;
import org.bukkit.Location;

public class ProtectedRegion {
    private final String id;
    private final int priority;
    private final Location a, b;

    /**
     * Unlike WorldGuard's abstract ProtectedRegion, this one takes priority and both corners here.
     */
    public ProtectedRegion(String id, int priority, Location a, Location b) {
        this.id = id;
        this.priority = priority;
        this.a = a;
        this.b = b;
    }

    public String getId() { return id; }
    public int getPriority() { return priority; }

    public boolean contains(Location at) {
        return IntStream.range(0, 3).allMatch(i -> Math.min(a.getBlock(i), b.getBlock(i)) <= at.getBlock(i) && at.getBlock(i) <= Math.max(a.getBlock(i), b.getBlock(i)));
    }
}
