/*
 * Lets one sleeping player skip the night for their world. On bed entry the handler reads the
 * world time and, if NeedPerm is on, checks the player's permissions. It then sends a day or night
 * message; at night it also schedules a delayed task. That task broadcasts WakeMsg and sets the
 * world's time to 1000 if the player is still asleep. Messages and delays are read from the plugin
 * config on each event, so edits to the loaded config take effect without re-registering.
 */
package alroren.oneplayersleep;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerBedEnterEvent;
import org.bukkit.event.player.PlayerBedLeaveEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Bukkit plugin that, at night, skips the sleeper's world to morning when one player stays in
 * bed for SleepTime seconds; it must be registered as its own listener.
 */
public class OnePlayerSleep extends JavaPlugin implements Listener
{
    public void onEnable()
    {
        System.out.println("[OnePlayerSleep] One Player Sleep now started up!");

        // These lines print values from the config as loaded at this point, before
        // saveDefaultConfig runs.
        System.out.println("[OnePlayerSleep] Wake Message is: " + getConfig().getString("WakeMsg"));
        System.out.println("[OnePlayerSleep] Day Message is: " + getConfig().getString("DayMsg"));
        System.out.println("[OnePlayerSleep] Night Message is: " + getConfig().getString("NightMsg"));
        System.out.println("[OnePlayerSleep] Your Sleep Time is: " + getConfig().getInt("SleepTime") + " seconds");
        System.out.println("[OnePlayerSleep] Need permission is set to " + getConfig().getBoolean("NeedPerm"));

        // Registers this same object as the listener, so both @EventHandler methods receive bed
        // events.
        getServer().getPluginManager().registerEvents(this, this);
        this.getConfig().options().copyDefaults();
        this.saveDefaultConfig();
    }



    @EventHandler
    public void onLeaveBed(PlayerBedLeaveEvent event) throws InterruptedException
    {
        final Player p = event.getPlayer();
        long time = p.getLocation().getWorld().getTime();
    }



    @EventHandler
    public void onEnterBed(PlayerBedEnterEvent e) throws InterruptedException
    {
        long time = e.getPlayer().getLocation().getWorld().getTime();
        final Player p = e.getPlayer();


        // The three if blocks are mutually exclusive: with NeedPerm false only this one runs; with
        // it true, either the permitted or the denied block runs.
        if (!getConfig().getBoolean("NeedPerm")) {

            // Only times 1 to 12999 count as day; for example 12000 sends DayMsg, while 14000 or
            // exactly 0 takes the night branch.
            if (time > 0 && time < 13000) {
                // Replaces %player% with the sleeper's name, then turns & colour codes into chat
                // colours.
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("DayMsg") .replace("%player%", p.getName())));
            } else {
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("NightMsg").replace("%player%", p.getName())));
                // after SleepTime seconds (20 ticks each), skip to morning if the player is still asleep
                new BukkitRunnable()
                {
                    public void run()
                    {
                        // Checked when the task runs, so a player who left bed before the delay
                        // ends skips nothing.
                        if (p.isSleeping())
                        {
                            Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("WakeMsg") .replace("%player%", p.getName())));

                            // Setting 1000 affects only the world the player is in at run time.
                            p.getLocation().getWorld().setTime(1000L);
                        }
                    }
                }
                        .runTaskLater(this, getConfig().getInt("SleepTime") * 20);
            }
        }

        // Operators pass even without either permission node.
        if (getConfig().getBoolean("NeedPerm") && (p.hasPermission("oneplayersleep.allow") || p.hasPermission("oneplayersleep.*") || p.isOp())) {

            if (time > 0 && time < 13000)
            {
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("DayMsg").replace("%player%", p.getName())));
            }
            else
            {
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("NightMsg").replace("%player%", p.getName())));
                new BukkitRunnable()
                {
                    public void run()
                    {
                        if (p.isSleeping())
                        {
                            Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("WakeMsg").replace("%player%", p.getName())));

                            p.getLocation().getWorld().setTime(1000L);
                        }
                    }
                }
                        .runTaskLater(this, getConfig().getInt("SleepTime") * 20);
            }
        }

        // Only sends a message; the bed event itself is not cancelled.
        if (getConfig().getBoolean("NeedPerm") && !p.hasPermission("oneplayersleep.allow") && !p.hasPermission("oneplayersleep.*") && !p.isOp()) {
            p.sendMessage(ChatColor.DARK_RED + "You don't have permission!");
        }
    }
}
