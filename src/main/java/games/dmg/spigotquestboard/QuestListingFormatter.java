/*
 * Turns active quests into one line each, such as "5 DIRT for 3 DIAMOND — quest <id>", joined by
 * newlines, or a fixed message when the list is empty.
 */
package games.dmg.spigotquestboard;

import java.time.Instant;
import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.inventory.ItemStack;

final class QuestListingFormatter {
    static String formatAll(List<Quest> quests, Instant now) {
        if (quests.isEmpty()) return "No active quests.";
        return quests.stream().map(quest -> {
            // Each reward is rebuilt from its bytes to read its amount and type.
            var reward = ItemStack.deserializeBytes(quest.reward());
            return quest.requestedAmount() + " " + quest.requestedMaterial() + " for " + reward.getAmount() + " " + reward.getType()
                    + " — quest " + quest.id();
        }).collect(Collectors.joining("\n"));
    }
}
