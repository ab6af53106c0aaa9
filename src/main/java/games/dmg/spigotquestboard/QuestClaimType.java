/*
 * What an issuer's claim returns: the delivered blocks or the escrowed reward.
 */
package games.dmg.spigotquestboard;

enum QuestClaimType {
    DELIVERED_BLOCKS,
    RETURNED_REWARD
}
