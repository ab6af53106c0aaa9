package games.dmg.spigotquestboard;

import java.io.IOException;
import java.time.Instant;

import org.bukkit.entity.Player;

interface QuestCompletionGateway {
    void complete(Player player, String questId, Instant now) throws IOException;
}
