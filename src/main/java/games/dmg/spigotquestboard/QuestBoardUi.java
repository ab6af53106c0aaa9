/*
 * Declares the board screen and the five interfaces it calls to create, list, complete, cancel and
 * collect quests. Calls other than the claim ones take the current instant from their caller.
 */
package games.dmg.spigotquestboard;

import java.io.IOException;
import java.time.Instant;
import java.util.List;
import java.util.UUID;

import org.bukkit.entity.Player;

/** A quest board's screen, and the quest gateways that it calls. */
interface QuestBoardUi {
    void open(Player player);

    interface QuestCreationGateway {
        Quest create(Player player, String material, int quantity, Instant now) throws IOException;
    }

    interface QuestBrowser {
        List<Quest> activeQuests(Instant now);

        /**
         * Ids come back as text, the form that complete and cancel take.
         */
        List<String> cancellableQuestIds(UUID issuerId, Instant now);
    }

    interface QuestCompletionGateway {
        void complete(Player player, String questId, Instant now) throws IOException;
    }

    interface QuestCancellationGateway {
        void cancel(Player player, String questId, Instant now) throws IOException;
    }

    interface QuestClaimGateway {
        List<QuestClaim> pendingClaims(Player player);

        void collect(Player player) throws IOException;

        /**
         * Items carry a material name and an amount rather than item stacks.
         */
        record QuestClaim(UUID questId, QuestClaimType type, QuestClaimSource source, List<Item> items) {
            record Item(String material, int amount) {}
        }
    }
}
