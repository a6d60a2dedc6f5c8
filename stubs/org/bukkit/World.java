// Stand-in for Bukkit's World.
package org.bukkit;

import java.util.*;
import org.bukkit.block.Block;

public class World {
    private final Map<List<Integer>, Block> blocks = new HashMap<>();

    public Block getBlockAt(Location at) { return blocks.computeIfAbsent(at.xyz, k -> new Block(at)); }
}
