// Stand-in for Bukkit's PlayerInteractEvent; nothing here acts on a click, so nothing is cancelled.
package org.bukkit.event.player;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;

public record PlayerInteractEvent(Player getPlayer, Action getAction, Block getClickedBlock) {
    public void setCancelled(boolean cancel) {}
}
