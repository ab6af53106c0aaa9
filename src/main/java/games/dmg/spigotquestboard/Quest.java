package games.dmg.spigotquestboard;

import java.util.UUID;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

/** A posted quest: reward is the escrowed stack's Paper item bytes; ended is null while it is active. */
record Quest(UUID id, UUID issuerId, String requestedMaterial, int requestedAmount, byte[] reward, QuestClaimSource ended) {
    Quest end(QuestClaimSource source) {
        return new Quest(id, issuerId, requestedMaterial, requestedAmount, reward, source);
    }

    /** What goes to the issuer: the requested blocks, or the reward once cancelled. */
    ItemStack issuerStack() {
        return ended == QuestClaimSource.CANCELLED ? ItemStack.deserializeBytes(reward) : new ItemStack(Material.valueOf(requestedMaterial), requestedAmount);
    }
}
