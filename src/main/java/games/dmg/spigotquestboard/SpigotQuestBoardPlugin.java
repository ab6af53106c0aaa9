package games.dmg.spigotquestboard;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.Clock;

import org.bukkit.plugin.java.JavaPlugin;

/** Loads the saved data, then joins the commands, the board listener and the dialog to it. */
public final class SpigotQuestBoardPlugin extends JavaPlugin {
    @Override
    public void onEnable() {
        try {
            var registry = new BoardRegistry(getDataFolder());
            var playerCommands = new PlayerCommandSettings(getDataFolder());
            var ledger = new QuestLedger(getDataFolder());
            var ui = new QuestBoardDialogUi(ledger, ledger, Clock.systemUTC());
            var admin = new QuestAdminCommand(registry, playerCommands);
            getCommand("questadmin").setExecutor(admin);
            getCommand("questadmin").setTabCompleter(admin);
            getServer().getPluginManager().registerEvents(new QuestBoardListener(registry, ui), this);
        } catch (IOException exception) {
            throw new UncheckedIOException(exception);
        }
    }
}
