// Stand-in for Bukkit's Material.
package org.bukkit;

public enum Material {
    /**
     * Only five constants, so other names or ids give null, unlike Bukkit's full list.
     */
    AIR(0), STONE(1), DIRT(3), COBBLESTONE(4), COAL_ORE(16);

    private final int id;

    Material(int id) { this.id = id; }

    public static Material getMaterial(int id) {
        for (Material material : values()) if (material.id == id) return material;
        return null;
    }

    public static Material getMaterial(String name) {
        for (Material material : values()) if (material.name().equals(name)) return material;
        return null;
    }
}
