package games.dmg.spigotquestboard;

import java.util.UUID;

/** A posted quest. The reward is the escrowed stack as Paper's item bytes. */
record Quest(UUID id, UUID issuerId, String requestedMaterial, int requestedAmount, byte[] reward) {
}
