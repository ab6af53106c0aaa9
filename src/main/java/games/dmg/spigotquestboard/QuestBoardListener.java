/*
 * Opens the board screen when a player right-clicks a registered board block, and cancels the
 * click's normal effect.
 */
package games.dmg.spigotquestboard;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

record QuestBoardListener(BoardRegistry registry, QuestBoardUi ui) implements Listener {
    @EventHandler
    public void onInteract(PlayerInteractEvent event) {
        // Non-block actions return first, so isBoard never receives the null block of an air
        // click.
        if (event.getAction() != Action.RIGHT_CLICK_BLOCK || !registry.isBoard(event.getClickedBlock())) return;
        event.setCancelled(true);
        ui.open(event.getPlayer());
    }
}
