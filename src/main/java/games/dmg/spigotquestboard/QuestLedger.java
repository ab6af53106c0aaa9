/*
 * Serves all five board gateways over one unmodifiable list of quests loaded from quests.json.
 * Each change builds a new list, saves it, and only then swaps it in and moves items, so a failed
 * write leaves memory and inventories as they were. A quest starts with ended null, becomes
 * COMPLETED or CANCELLED, and leaves the list once its issuer collects; the deliverer is paid at
 * once, the issuer later.
 */
package games.dmg.spigotquestboard;

import java.io.File;
import java.io.IOException;
import java.nio.file.Path;
import java.time.Instant;
import java.util.List;
import java.util.UUID;
import java.util.stream.Stream;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/** The quests, saved to quests.json before any item moves. An ended quest is its issuer's claim until collected. */
final class QuestLedger implements QuestBoardUi.QuestCreationGateway, QuestBoardUi.QuestBrowser, QuestBoardUi.QuestCompletionGateway,
        QuestBoardUi.QuestCancellationGateway, QuestBoardUi.QuestClaimGateway {
    private final Path file;
    /**
     * Replaced whole by save and never mutated, which lets complete and cancel find their quest by
     * identity.
     */
    private List<Quest> quests;

    QuestLedger(File dataFolder) {
        file = dataFolder.toPath().resolve("quests.json");
        quests = List.of(DataFiles.read(file, Quest[].class, new Quest[0]));
    }

    @Override
    public Quest create(Player player, String material, int quantity, Instant now) throws IOException {
        var block = Material.matchMaterial(material);
        // Material.matchMaterial resolves the typed name and the enum name is stored, so "dirt" is
        // saved as DIRT; non-blocks are refused.
        if (block == null || !block.isBlock()) throw new IllegalArgumentException("'" + material + "' is not a block.");
        if (quantity < 1) throw new IllegalArgumentException("Quest quantity must be a positive whole number.");
        var hand = player.getInventory().getItemInMainHand();
        if (hand.isEmpty()) throw new IllegalArgumentException("Hold the reward in your main hand.");
        var quest = new Quest(UUID.randomUUID(), player.getUniqueId(), block.name(), quantity, hand.serializeAsBytes(), null);
        // Saved before the hand is cleared: if the write throws, no quest exists and the reward is
        // still held.
        save(Stream.concat(quests.stream(), Stream.of(quest)).toList());
        player.getInventory().setItemInMainHand(null);
        return quest;
    }

    @Override
    public List<Quest> activeQuests(Instant now) {
        return quests.stream().filter(quest -> quest.ended() == null).toList();
    }

    @Override
    public List<String> cancellableQuestIds(UUID issuerId, Instant now) {
        return activeQuests(now).stream().filter(quest -> quest.issuerId().equals(issuerId)).map(quest -> quest.id().toString()).toList();
    }

    @Override
    public void complete(Player player, String questId, Instant now) throws IOException {
        // Throws for an unknown id and for a quest that already ended, such as one just cancelled.
        var quest = active(questId);
        var blocks = quest.issuerStack();
        // The count is the inventory total for that material, so 2 DIRT elsewhere plus 3 in hand
        // meet a 5 DIRT quest.
        if (!player.getInventory().contains(blocks.getType(), blocks.getAmount())) {
            throw new IllegalStateException("You need " + blocks.getAmount() + " " + blocks.getType() + ".");
        }
        save(quests.stream().map(each -> each == quest ? each.end(QuestClaimSource.COMPLETED) : each).toList());
        // Blocks move only after the save; the issuer gets equal blocks later through collect.
        player.getInventory().removeItem(blocks);
        player.getInventory().addItem(ItemStack.deserializeBytes(quest.reward()));
        player.sendMessage("Quest completed.");
    }

    @Override
    public void cancel(Player player, String questId, Instant now) throws IOException {
        var quest = active(questId);
        // The reward stays in the quest and reaches the issuer only on collect.
        if (!quest.issuerId().equals(player.getUniqueId())) throw new IllegalStateException("Not your quest.");
        save(quests.stream().map(each -> each == quest ? each.end(QuestClaimSource.CANCELLED) : each).toList());
        player.sendMessage("Quest cancelled.");
    }

    @Override
    public List<QuestClaim> pendingClaims(Player player) {
        return claimed(player).map(quest -> new QuestClaim(quest.id(),
                quest.ended() == QuestClaimSource.COMPLETED ? QuestClaimType.DELIVERED_BLOCKS : QuestClaimType.RETURNED_REWARD, quest.ended(),
                List.of(new QuestClaim.Item(quest.issuerStack().getType().name(), quest.issuerStack().getAmount())))).toList();
    }

    @Override
    public void collect(Player player) throws IOException {
        // Listed once, since it is used both to drop the quests and to pay them out.
        var claimed = claimed(player).toList();
        save(quests.stream().filter(quest -> !claimed.contains(quest)).toList());
        claimed.forEach(quest -> player.getInventory().addItem(quest.issuerStack()));
        player.sendMessage(claimed.isEmpty() ? "You have no pending claims." : "Collected " + claimed.size() + " claims.");
    }

    private Quest active(String questId) {
        return activeQuests(null).stream().filter(quest -> quest.id().toString().equals(questId)).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("That quest is no longer active."));
    }

    private Stream<Quest> claimed(Player player) {
        return quests.stream().filter(quest -> quest.ended() != null && quest.issuerId().equals(player.getUniqueId()));
    }

    private void save(List<Quest> next) throws IOException {
        DataFiles.write(file, next);
        quests = next;
    }
}
