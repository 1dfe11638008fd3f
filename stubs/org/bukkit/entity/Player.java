// Stand-in for Bukkit's Player: op or one permission node.
package org.bukkit.entity;

import org.bukkit.Location;

public class Player
{
    private final String name;
    private final Location location;
    private final String permission;
    private boolean sleeping;

    public Player(String name, Location location, String permission)
    {
        this.name = name;
        this.location = location;
        this.permission = permission;
    }

    public String getName() { return name; }
    public Location getLocation() { return location; }
    public boolean isSleeping() { return sleeping; }
    public void setSleeping(boolean sleeping) { this.sleeping = sleeping; }
    public boolean isOp() { return permission.equals("op"); }
    /**
     * Exact match only; an op gets no node here, unlike Bukkit, where ops hold undefined nodes.
     */
    public boolean hasPermission(String node) { return node.equals(permission); }
    public void sendMessage(String message) { System.out.println("[to " + name + "] " + message); }
}
