/*
 * Holds the registered board positions in memory, loaded from boards.json in the data folder and
 * rewritten whole on each new registration. A block counts as a board when its world name and
 * coordinates match an entry.
 */
package games.dmg.spigotquestboard;

import java.io.File;
import java.io.IOException;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.Set;

import org.bukkit.block.Block;

final class BoardRegistry {
    private final Path file;
    private Set<RegisteredBoard> boards;

    BoardRegistry(File dataFolder) {
        file = dataFolder.toPath().resolve("boards.json");
        // Set.of refuses a board listed twice in the file, so construction fails on it.
        boards = Set.of(DataFiles.read(file, RegisteredBoard[].class, new RegisteredBoard[0]));
    }

    BoardRegistrationResult register(RegisteredBoard board) throws IOException {
        var next = new HashSet<>(boards);
        if (!next.add(board)) return BoardRegistrationResult.ALREADY_REGISTERED;
        DataFiles.write(file, next);
        // Memory changes only after the write succeeds, so a failed save keeps the old set.
        boards = next;
        return BoardRegistrationResult.CREATED;
    }

    boolean isBoard(Block block) {
        return boards.contains(RegisteredBoard.from(block));
    }
}
