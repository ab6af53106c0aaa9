/*
 * Loads and saves the plugin's JSON data files with one shared Gson instance.
 */
package games.dmg.spigotquestboard;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

final class DataFiles {
    private static final Gson GSON = new Gson();

    static <T> T read(Path file, Class<T> type, T absent) {
        try {
            // An absent file yields the caller's default, such as false for the settings flag; a
            // failed read is rethrown unchecked.
            return Files.exists(file) ? GSON.fromJson(Files.readString(file), type) : absent;
        } catch (IOException exception) {
            throw new UncheckedIOException(exception);
        }
    }

    static void write(Path file, Object value) throws IOException {
        // Missing parent folders are created first, so the first save works.
        Files.createDirectories(file.getParent());
        Files.writeString(file, GSON.toJson(value));
    }
}
