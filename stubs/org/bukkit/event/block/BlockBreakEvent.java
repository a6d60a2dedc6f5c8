// Stand-in for Bukkit's BlockBreakEvent.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;

public class BlockBreakEvent {
    private final Block block;
    private final CommandSender player;
    private boolean cancelled;

    public BlockBreakEvent(Block block, CommandSender player) {
        this.block = block;
        this.player = player;
    }

    public Block getBlock() { return block; }
    /**
     * Returns a CommandSender, unlike Bukkit, which returns a Player.
     */
    public CommandSender getPlayer() { return player; }
    public boolean isCancelled() { return cancelled; }
    public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }
}
