/*
 * Protects blocks inside configured WorldGuard regions from being broken, except for blocks listed
 * for that region, which can break and later come back. onEnable stores the instance in the static
 * plugin field, writes the default config and calls loadConfig, which builds one
 * RegionBlocksHandle per top-level config key and registers the break listener. onBlockBreak asks
 * RegionBlocksHandle for the region at the broken block and lets the break through only for a
 * matching rule, scheduling an optional temporary block and a restore. The reload command clears
 * listeners and regions before rebuilding them; toggle lets a sender bypass all checks.
 */
package me.syteTra.RegionBlocks;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {

    /**
     * Read by the RegionBlocksHandle constructor to reach the config, so it must be set before
     * loadConfig runs, as onEnable does.
     */
    public static Main plugin;
    /**
     * Holds sender names, not player objects, so a bypass follows the name across rejoins.
     */
    public static ArrayList<String> toggled = new ArrayList<>();

    @EventHandler(priority = EventPriority.HIGHEST)
    public void onBlockBreak(BlockBreakEvent e) {
        // Bypassing players skip every check, leaving the event as other handlers left it.
        if (toggled.contains(e.getPlayer().getName()))
            return;
        RegionBlocksHandle region = RegionBlocksHandle.getRegionAtLocation(e.getBlock().getLocation());
        if (region != null) {
            // Any break in a configured region is denied unless one of its rules matches below.
            e.setCancelled(true);
            for (RegionBlocksHandle.RegionBlock block : region.getRegionBlocks()) {
                if (block.compareBlock(e.getBlock())) {
                    // Read now, while the block still holds its original type and data; the
                    // scheduled tasks run after it has been removed.
                    Material toSetBack = e.getBlock().getType();
                    byte toSetBackData = e.getBlock().getData();
                    if (block.useTemporarymaterial) {
                        // runTask runs on a later tick, after the break has taken effect, so the
                        // temporary block takes the emptied spot.
                        Bukkit.getScheduler().runTask(plugin, () -> {
                            e.getBlock().setType(block.temporaryMaterial);
                            e.getBlock().setData(block.temporaryData, true);
                        });
                    }
                    if (block.regenSeconds != -1) {
                        // The delay is in ticks at 20 per second, so regen-time-seconds 5 waits
                        // 100 ticks; the inner runTask moves the block change back onto the main
                        // thread.
                        Bukkit.getScheduler().runTaskLaterAsynchronously(plugin, () -> {
                            Bukkit.getScheduler().runTask(plugin, () -> {
                                e.getBlock().setType(toSetBack);
                                e.getBlock().setData(toSetBackData, true);
                            });
                        }, block.regenSeconds * 20);
                    }
                    // Undoes the default cancel so the matching block breaks normally.
                    e.setCancelled(false);
                    return;
                }

            }

        }
    }

    public void loadConfig() {
        for (String key : getConfig().getKeys(false)) {
            RegionBlocksHandle.regions.add(new RegionBlocksHandle(key));
        }
        // Registering here means a reload must unregister first, or the handler would run twice
        // per break.
        Bukkit.getPluginManager().registerEvents(this, this);
    }

    public void onEnable() {
        plugin = this;
        saveDefaultConfig();
        loadConfig();
    }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (args.length > 0) {
            if (args[0].equalsIgnoreCase("reload")) {
                HandlerList.unregisterAll(this);
                RegionBlocksHandle.regions.clear();
                reloadConfig();
                loadConfig();
                sender.sendMessage("§aPlugin reloaded!");
                return true;
            }
            if (args[0].equalsIgnoreCase("toggle")) {
                if (toggled.contains(sender.getName())) {
                    toggled.remove(sender.getName());
                    sender.sendMessage("§cToggled! §fYou can no longer break blocks.");
                } else {
                    toggled.add(sender.getName());
                    sender.sendMessage("§aToggled! §fYou can break any block now.");
                }
                return true;
            }
        }
        sender.sendMessage("§a/regionblocks reload §7- §fReloads the plugin.");
        sender.sendMessage("§a/regionblocks toggle §7- §fToggles block break.");
        // Returning false makes Bukkit also print the command's configured usage after the help
        // lines.
        return false;
    }


}
