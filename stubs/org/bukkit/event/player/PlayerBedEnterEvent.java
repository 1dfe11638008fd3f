// Stand-in for Bukkit's PlayerBedEnterEvent.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * Not cancellable here, unlike Bukkit's.
 */
public class PlayerBedEnterEvent
{
    private final Player player;

    public PlayerBedEnterEvent(Player player) { this.player = player; }
    public Player getPlayer() { return player; }
}
