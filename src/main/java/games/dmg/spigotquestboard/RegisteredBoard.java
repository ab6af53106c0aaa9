package games.dmg.spigotquestboard;

import org.bukkit.block.Block;

/** A quest board's block: its world's name and its coordinates. */
record RegisteredBoard(String world, int x, int y, int z) {
    static RegisteredBoard from(Block block) {
        return new RegisteredBoard(block.getWorld().getName(), block.getX(), block.getY(), block.getZ());
    }
}
