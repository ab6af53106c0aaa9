/*
 * Outcome of registering a board: newly saved, or already in the registry.
 */
package games.dmg.spigotquestboard;

enum BoardRegistrationResult {
    CREATED,
    ALREADY_REGISTERED
}
