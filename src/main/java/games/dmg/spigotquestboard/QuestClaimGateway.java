package games.dmg.spigotquestboard;

import java.io.IOException;
import java.util.List;

import org.bukkit.entity.Player;

interface QuestClaimGateway {
    List<QuestClaim> pendingClaims(Player player);

    void collect(Player player) throws IOException;
}
