package games.dmg.spigotquestboard;

import java.io.File;
import java.io.IOException;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.block.Block;

/** The quest boards, saved to boards.json. */
final class BoardRegistry {
    private final Path file;
    private final Set<RegisteredBoard> boards;

    BoardRegistry(File dataFolder) throws IOException {
        file = dataFolder.toPath().resolve("boards.json");
        boards = new HashSet<>(List.of(DataFiles.read(file, RegisteredBoard[].class, new RegisteredBoard[0])));
    }

    BoardRegistrationResult register(RegisteredBoard board) throws IOException {
        if (!boards.add(board)) return BoardRegistrationResult.ALREADY_REGISTERED;
        try {
            DataFiles.write(file, boards);
        } catch (IOException exception) {
            boards.remove(board);
            throw exception;
        }
        return BoardRegistrationResult.CREATED;
    }

    boolean isBoard(Block block) {
        return boards.contains(RegisteredBoard.from(block));
    }
}
