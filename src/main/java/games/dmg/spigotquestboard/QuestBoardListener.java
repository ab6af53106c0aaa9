package games.dmg.spigotquestboard;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

/** Opens the quest board for a player who right-clicks a board's block. */
final class QuestBoardListener implements Listener {
    private final BoardRegistry registry;
    private final QuestBoardUi ui;

    QuestBoardListener(BoardRegistry registry, QuestBoardUi ui) {
        this.registry = registry;
        this.ui = ui;
    }

    @EventHandler
    public void onInteract(PlayerInteractEvent event) {
        if (event.getAction() != Action.RIGHT_CLICK_BLOCK || !registry.isBoard(event.getClickedBlock())) return;
        event.setCancelled(true);
        ui.open(event.getPlayer());
    }
}
