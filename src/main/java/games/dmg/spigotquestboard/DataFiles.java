package games.dmg.spigotquestboard;

import com.google.gson.Gson;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;

/** The plug-in's JSON files. A save replaces the file only once it is written whole. */
final class DataFiles {
    private static final Gson GSON = new Gson();

    static <T> T read(Path file, Class<T> type, T absent) throws IOException {
        return Files.exists(file) ? GSON.fromJson(Files.readString(file), type) : absent;
    }

    static void write(Path file, Object value) throws IOException {
        Files.createDirectories(file.getParent());
        var temporary = Files.writeString(file.resolveSibling(file.getFileName() + ".tmp"), GSON.toJson(value));
        Files.move(temporary, file, StandardCopyOption.REPLACE_EXISTING);
    }
}
