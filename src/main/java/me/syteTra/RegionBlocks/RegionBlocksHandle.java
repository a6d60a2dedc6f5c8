/*
 * Links config sections to WorldGuard regions. Each handle holds a region id and the RegionBlock
 * rules parsed from the sub-sections under it, and the static regions list holds every handle
 * built by Main.loadConfig. getRegionAtLocation picks the highest-priority WorldGuard region at a
 * location and returns the handle with that id, or null if none is configured. RegionBlock turns a
 * material string into a Material and data byte and answers whether a broken block matches it.
 */
package me.syteTra.RegionBlocks;

import com.sk89q.worldguard.bukkit.WorldGuardPlugin;
import com.sk89q.worldguard.protection.ApplicableRegionSet;
import com.sk89q.worldguard.protection.managers.RegionManager;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import java.util.ArrayList;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.configuration.ConfigurationSection;

public class RegionBlocksHandle {

    private ArrayList<RegionBlock> regionBlocks;
    private String regionName;
    public static ArrayList<RegionBlocksHandle> regions = new ArrayList<>();

    public static RegionBlocksHandle getRegionAtLocation(Location loc) {
        // Starting at -1 lets any region with priority 0 or more win; on equal priorities the
        // first region iterated is kept.
        int priority = -1;
        String regionName = "";
        RegionManager regionManager = WorldGuardPlugin.inst().getRegionManager(loc.getWorld());
        ApplicableRegionSet set = regionManager.getApplicableRegions(loc);
        for (ProtectedRegion region : set) {
            if (region.getPriority() > priority) {
                priority = region.getPriority();
                regionName = region.getId();
            }
        }

        // Linear search by id; only the single highest-priority region is considered, so a
        // configured lower-priority region underneath is ignored.
        for (RegionBlocksHandle regionToReturn : regions) {
            if (regionToReturn.getRegionName().equals(regionName)) return regionToReturn;
        }
        return null;
    }

    public class RegionBlock {
        Material material;
        byte data = 0;
        int regenSeconds;
        Material temporaryMaterial;
        byte temporaryData;
        boolean useTemporarymaterial;

        /**
         * Accepts a numeric id or a Material name, optionally followed by ":data"; for "12:3",
         * data becomes 3 and "12" parses as an id, while a name fails parseInt and is looked up by
         * name in the catch.
         */
        public RegionBlock(ConfigurationSection block) {
            String material = block.getString("material");
            if (material.contains(":")) {
                data = Byte.parseByte(material.split(":")[1]);
                material = material.split(":")[0];
            }
            try {
                this.material = Material.getMaterial(Integer.parseInt(material));
            } catch (Exception x) {
                this.material = Material.getMaterial(material);
            }
            // getInt yields 0 when the key is absent; -1 is the value Main treats as never
            // restoring.
            regenSeconds = block.getInt("regen-time-seconds");
            useTemporarymaterial = block.getBoolean("use-temporary-block");
            if (useTemporarymaterial) {
                // Parsed like the main material; temporaryData stays 0 when no ":data" suffix is
                // given.
                material = block.getString("temporary-block-material");
                if (material.contains(":")) {
                    temporaryData = Byte.parseByte(material.split(":")[1]);
                    material = material.split(":")[0];
                }
                try {
                    this.temporaryMaterial = Material.getMaterial(Integer.parseInt(material));
                } catch (Exception x) {
                    this.temporaryMaterial = Material.getMaterial(material);
                }
            }

        }

        // a data value of -1 matches the material with any data
        public boolean compareBlock(Block block) {
            return block.getType().equals(material) && block.getData() == data || block.getType().equals(material) && data == -1;
        }

    }

    public ArrayList<RegionBlock> getRegionBlocks() {
        return regionBlocks;
    }

    public String getRegionName() {
        return regionName;
    }

    /**
     * Every child key of the region's section becomes one rule, read through Main.plugin, which
     * must already be set.
     */
    public RegionBlocksHandle(String region) {
        regionBlocks = new ArrayList<>();
        regionName = region;
        for (String key : Main.plugin.getConfig().getConfigurationSection(region).getKeys(false)) {
            regionBlocks.add(new RegionBlock(Main.plugin.getConfig().getConfigurationSection(region + "." + key)));
        }
    }
}
