// Stand-in for Bukkit's Block.
package org.bukkit.block;

import org.bukkit.*;

public class Block {
    private final Location location;
    private Material type = Material.AIR;
    private byte data;

    public Block(Location location) { this.location = location; }
    public Location getLocation() { return location; }
    public Material getType() { return type; }
    public byte getData() { return data; }

    public void setType(Material type) {
        this.type = type;
        data = 0;
    }

    /**
     * Ignores applyPhysics, unlike Bukkit, where it triggers physics updates.
     */
    public void setData(byte data, boolean applyPhysics) { this.data = data; }
}
