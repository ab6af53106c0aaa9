package games.dmg.spigotquestboard;

import java.util.List;
import java.util.UUID;

/** Items that wait for their owner to collect them. */
record QuestClaim(UUID questId, QuestClaimType type, QuestClaimSource source, List<Item> items) {
    record Item(String material, int amount) {
    }
}
