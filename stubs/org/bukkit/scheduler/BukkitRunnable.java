// Stand-in for Bukkit's BukkitRunnable.
package org.bukkit.scheduler;

import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable
{
    /**
     * Scheduling twice is not refused here, unlike Bukkit, which throws.
     */
    public void runTaskLater(JavaPlugin plugin, long ticks) { plugin.getServer().schedule(this, ticks); }
}
