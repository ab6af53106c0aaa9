/*
 * A board's block position, equal to another when world name, x, y and z all match.
 */
package games.dmg.spigotquestboard;

import org.bukkit.block.Block;

record RegisteredBoard(String world, int x, int y, int z) {
    static RegisteredBoard from(Block block) {
        return new RegisteredBoard(block.getWorld().getName(), block.getX(), block.getY(), block.getZ());
    }
}
