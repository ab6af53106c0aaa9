/*
 * Keeps one saved flag in player-commands.json, read as false when the file is absent and written
 * as a bare JSON boolean before memory changes.
 */
package games.dmg.spigotquestboard;

import java.io.File;
import java.io.IOException;
import java.nio.file.Path;

/** Whether /quest is enabled for players. */
final class PlayerCommandSettings {
    private final Path file;
    private boolean enabled;

    PlayerCommandSettings(File dataFolder) {
        file = dataFolder.toPath().resolve("player-commands.json");
        enabled = DataFiles.read(file, Boolean.class, false);
    }

    boolean enabled() {
        return enabled;
    }

    void setEnabled(boolean enabled) throws IOException {
        DataFiles.write(file, enabled);
        this.enabled = enabled;
    }
}
