// Stand-in for the Bukkit server: loads the plugin, then acts out typed lines.
package server;

import com.sk89q.worldguard.bukkit.WorldGuardPlugin;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;
import java.io.PrintStream;
import java.util.*;
import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.command.*;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
    private final World world = new World();
    private final PrintStream out;
    private final JavaPlugin plugin;

    public Server(PrintStream out) throws Exception {
        this.out = out;
        // Calls onEnable only, while a Bukkit server calls onLoad first.
        plugin = (JavaPlugin) Class.forName((String) JavaPlugin.description().get("main")).getConstructor().newInstance();
        plugin.onEnable();
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(System.out);
        for (Scanner in = new Scanner(System.in); in.hasNextLine();) server.handle(in.nextLine());
    }

    public void handle(String line) throws Exception {
        String[] w = line.split(" ");
        switch (w[0]) {
        case "region":
            WorldGuardPlugin.inst().getRegionManager(world).add(new ProtectedRegion(w[1], Integer.parseInt(w[2]), at(w, 3), at(w, 6)));
            break;
        case "set":
            String[] material = (w[4] + ":0").split(":");
            Block block = world.getBlockAt(at(w, 1));
            block.setType(Material.getMaterial(material[0]));
            block.setData(Byte.parseByte(material[1]), false);
            break;
        case "break":
            BlockBreakEvent event = new BlockBreakEvent(world.getBlockAt(at(w, 2)), sender(w[1]));
            Bukkit.getPluginManager().callEvent(event);
            if (!event.isCancelled()) event.getBlock().setType(Material.AIR);
            out.println(event.isCancelled() ? "cancelled" : "broken");
            break;
        case "look":
            Block seen = world.getBlockAt(at(w, 1));
            out.println(seen.getType() + ":" + seen.getData());
            break;
        case "wait":
            Bukkit.getScheduler().tick(Long.parseLong(w[1]));
            break;
        case "cmd":
            // Drops onCommand's result; Bukkit sends the command's usage text when it returns
            // false.
            plugin.onCommand(sender(w[1]), new Command(), w[2], Arrays.copyOfRange(w, 3, w.length));
        }
    }

    private Location at(String[] w, int i) { return new Location(world, Arrays.stream(w, i, i + 3).map(Integer::valueOf).toArray(Integer[]::new)); }

    private CommandSender sender(String name) {
        return new CommandSender() {
            public String getName() { return name; }
            public void sendMessage(String message) { out.println("[" + name + "] " + message); }
        };
    }
}
