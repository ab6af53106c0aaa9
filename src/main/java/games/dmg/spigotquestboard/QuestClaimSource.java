/*
 * How an ended quest ended: delivered by a player, or withdrawn by its issuer.
 */
package games.dmg.spigotquestboard;

enum QuestClaimSource {
    COMPLETED,
    CANCELLED
}
