package games.dmg.spigotquestboard;

import java.io.File;
import java.io.IOException;
import java.nio.file.Path;

/** Whether /quest is enabled for players, saved to player-commands.json. Off until an admin enables it. */
final class PlayerCommandSettings {
    private final Path file;
    private boolean enabled;

    PlayerCommandSettings(File dataFolder) throws IOException {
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
