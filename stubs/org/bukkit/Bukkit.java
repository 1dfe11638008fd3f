// Stand-in for Bukkit, its server and its one world. Arguments: NAME TIME SECONDS [op|PERMISSION]
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit
{
    private final List<Listener> listeners = new ArrayList<>();
    private final Map<Long, Runnable> tasks = new HashMap<>();
    private long ticks;
    private long time;

    public long getTime() { return time; }

    public void setTime(long time) { this.time = time; }

    /**
     * Prints to standard output and returns nothing in this stub, unlike Bukkit, which sends the
     * message to players and returns a recipient count.
     */
    public static void broadcastMessage(String message) { System.out.println("[Broadcast] " + message); }

    public Bukkit getPluginManager() { return this; }

    public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }

    /**
     * A second task due on the same tick replaces the first in this stub, unlike Bukkit's
     * scheduler, which runs both.
     */
    public void schedule(Runnable task, long later) { tasks.put(ticks + Math.max(later, 1), task); }

    private void call(Object event) throws Exception
    {
        for (Listener listener : listeners)
            for (Method method : listener.getClass().getMethods())
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event))
                    method.invoke(listener, event);
    }

    private void tick()
    {
        time++;
        Runnable task = tasks.remove(++ticks);
        if (task != null) task.run();
    }

    public static void main(String[] args) throws Exception
    {
        Map<String, String> plugin = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin main = (JavaPlugin) Class.forName(plugin.get("main")).getConstructor().newInstance();
        Bukkit server = new Bukkit();
        main.init(server, new File("plugins", plugin.get("name")));
        main.onEnable();

        Player player = new Player(args[0], new Location(server), args.length > 3 ? args[3] : "");
        server.time = Long.parseLong(args[1]);
        server.call(new PlayerBedEnterEvent(player));
        player.setSleeping(true);
        while (server.ticks < Long.parseLong(args[2]) * 20) server.tick();
        player.setSleeping(false);
        server.call(new PlayerBedLeaveEvent(player));
        while (!server.tasks.isEmpty()) server.tick();
        System.out.println("World time: " + server.time);
    }
}
