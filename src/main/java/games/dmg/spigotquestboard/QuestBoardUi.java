package games.dmg.spigotquestboard;

import org.bukkit.entity.Player;

interface QuestBoardUi {
    void open(Player player);
}
