// Stand-in for Bukkit's PlayerInteractEvent; cancelling it changes nothing here.
package org.bukkit.event.player;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;

public record PlayerInteractEvent(Player getPlayer, Action getAction, Block getClickedBlock) {
    public void setCancelled(boolean cancel) {}
}
