// Stand-in for Bukkit's scheduler.
package org.bukkit.scheduler;

import java.util.*;

public class BukkitScheduler {
    private final List<Map.Entry<Long, Runnable>> tasks = new ArrayList<>();
    private long tick;

    public void runTask(Object plugin, Runnable task) { runTaskLaterAsynchronously(plugin, task, 1); }
    /**
     * Runs on the thread calling tick, not asynchronously as in Bukkit.
     */
    public void runTaskLaterAsynchronously(Object plugin, Runnable task, long delay) { tasks.add(new AbstractMap.SimpleEntry<>(tick + delay, task)); }

    public void tick(long ticks) {
        for (long end = tick + ticks; tick < end;) {
            tick++;
            for (Map.Entry<Long, Runnable> task : new ArrayList<>(tasks)) if (task.getKey() <= tick && tasks.remove(task)) task.getValue().run();
        }
    }
}
