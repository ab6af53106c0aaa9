package games.dmg.spigotquestboard;

import java.io.IOException;
import java.time.Instant;

import org.bukkit.entity.Player;

interface QuestCreationGateway {
    Quest create(Player player, String material, int quantity, Instant now) throws IOException;
}
