// Stand-in for Bukkit's Location.
package org.bukkit;

public class Location
{
    private final Bukkit world;

    public Location(Bukkit world) { this.world = world; }
    public Bukkit getWorld() { return world; }
}
