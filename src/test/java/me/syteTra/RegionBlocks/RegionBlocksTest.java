/*
 * Runs the plugin end to end through the stub Server: each test sets up config.yml, starts a
 * server, feeds it ;-joined lines and compares all printed output with one expected string. Tests
 * that write the file then restart or reload so the plugin sees it.
 */
package me.syteTra.RegionBlocks;

import static org.junit.Assert.assertEquals;

import com.sk89q.worldguard.bukkit.WorldGuardPlugin;
import java.io.*;
import java.nio.file.*;
import org.bukkit.event.HandlerList;
import org.junit.*;
import server.Server;

public class RegionBlocksTest {
    private static final Path CONFIG = Paths.get("plugins/RegionBlocks/config.yml");
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private Server server;

    @Before
    public void start() throws Exception {
        // With no file present, each test starts from the default config unless it writes its own.
        Files.deleteIfExists(CONFIG);
        restart();
    }

    // A fresh server on the config.yml there is, with region mine over 0..9.
    private void restart() throws Exception {
        // Static state outlives a Server: the plugin's region map, the shared stub region list and
        // Main.plugin's listener registration are cleared so the new plugin starts alone.
        RegionBlocksHandle.regions.clear();
        WorldGuardPlugin.inst().getRegionManager(null).clear();
        HandlerList.unregisterAll(Main.plugin);
        server = new Server(new PrintStream(out, true, "UTF-8"));
        run("region mine 0 0 0 0 9 9 9");
    }

    // Lines in and lines printed are ;-separated.
    private String run(String lines) throws Exception {
        out.reset();
        for (String line : lines.split(";")) server.handle(line);
        return out.toString("UTF-8").replace("\n", ";");
    }

    @Test
    public void startWritesDefaultConfigWhoseBlocksRegenerate() throws Exception {
        // Traced: coal ore shows cobblestone a tick after breaking; stone:1 is still AIR after 199
        // ticks and back by 201; dirt is not restored.
        assertEquals("broken;broken;broken;COBBLESTONE:0;AIR:0;AIR:0;STONE:1;AIR:0;", run("set 1 1 1 COAL_ORE;set 2 1 1 STONE:1;set 3 1 1 DIRT:5;"
                + "break t 1 1 1;break t 2 1 1;break t 3 1 1;wait 1;look 1 1 1;look 2 1 1;wait 198;look 2 1 1;wait 2;look 2 1 1;look 3 1 1"));
    }

    @Test
    public void breaksConfiguredBlocksInChosenRegionOnly() throws Exception {
        Files.write(CONFIG, "{mine: {d: {material: '3:1'}}, low: {d: {material: DIRT}}}".getBytes());
        restart();
        // Dirt:0 fails mine's '3:1' and is cancelled, while 3 1 1, also inside region in of
        // priority 5, breaks.
        assertEquals("cancelled;broken;broken;broken;", run("region in 5 3 1 1 3 1 1;region low -1 20 1 1 20 1 1;"
                + "set 2 1 1 DIRT;break b 2 1 1;break b 3 1 1;break b 20 1 1;break b 40 1 1"));
    }

    @Test
    public void reloadAppliesEditedConfig() throws Exception {
        Files.write(CONFIG, "{mine: {s: {material: STONE}}}".getBytes());
        assertEquals("[r] §aPlugin reloaded!;broken;cancelled;", run("cmd r regionblocks reload;set 1 1 1 STONE;break r 1 1 1;set 2 1 1 COAL_ORE;break r 2 1 1"));
    }

    @Test
    public void toggleBypassesRulesUntilToggledBack() throws Exception {
        assertEquals("[o] §aToggled! §fYou can break any block now.;broken;[o] §cToggled! §fYou can no longer break blocks.;cancelled;",
                run("cmd o regionblocks toggle;break o 1 1 1;cmd o regionblocks toggle;break o 1 1 1"));
    }

    @Test
    public void helpForNoOrUnknownArgument() throws Exception {
        String help = "[h] §a/regionblocks reload §7- §fReloads the plugin.;[h] §a/regionblocks toggle §7- §fToggles block break.;";
        assertEquals(help + help, run("cmd h regionblocks;cmd h regionblocks what"));
    }

    @Test
    public void matchesIdAndFirstMatchingEntryWins() throws Exception {
        Files.write(CONFIG, ("{mine: {a: {material: 3, use-temporary-block: true, temporary-block-material: '1:2'},"
                + " b: {material: '3:-1', use-temporary-block: true, temporary-block-material: COAL_ORE}}}").getBytes());
        restart();
        // Both entries match dirt:0; STONE:2 a tick later means a, first in file order, was used,
        // which needs the section to keep YAML order.
        assertEquals("broken;STONE:2;", run("set 1 1 1 DIRT;break m 1 1 1;wait 1;look 1 1 1"));
    }
}
