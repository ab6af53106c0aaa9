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

/** The posted quests, saved to quests.json. A quest is saved before its reward leaves the hand. */
final class QuestLedger implements QuestCreationGateway, QuestBrowser {
    private final Path file;
    private List<Quest> quests;

    QuestLedger(File dataFolder) throws IOException {
        file = dataFolder.toPath().resolve("quests.json");
        quests = List.of(DataFiles.read(file, Quest[].class, new Quest[0]));
    }

    @Override
    public Quest create(Player player, String material, int quantity, Instant now) throws IOException {
        var block = Material.matchMaterial(material);
        if (block == null || !block.isBlock()) throw new IllegalArgumentException("'" + material + "' is not a block.");
        if (quantity < 1) throw new IllegalArgumentException("Quest quantity must be a positive whole number.");
        var hand = player.getInventory().getItemInMainHand();
        if (hand.isEmpty()) throw new IllegalArgumentException("Hold the reward in your main hand.");
        var quest = new Quest(UUID.randomUUID(), player.getUniqueId(), block.name(), quantity, hand.serializeAsBytes());
        var next = Stream.concat(quests.stream(), Stream.of(quest)).toList();
        DataFiles.write(file, next);
        quests = next;
        player.getInventory().setItemInMainHand(null);
        return quest;
    }

    @Override
    public List<Quest> activeQuests(Instant now) {
        return quests;
    }

    @Override
    public List<String> cancellableQuestIds(UUID issuerId, Instant now) {
        return quests.stream().filter(quest -> quest.issuerId().equals(issuerId)).map(quest -> quest.id().toString()).toList();
    }
}
