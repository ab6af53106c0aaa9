package games.dmg.spigotquestboard;

import java.time.Instant;
import java.util.List;
import java.util.UUID;

interface QuestBrowser {
    List<Quest> activeQuests(Instant now);

    List<String> cancellableQuestIds(UUID issuerId, Instant now);
}
