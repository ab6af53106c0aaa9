/*
 * Wires the plugin on enable: the board registry and the command setting feed the questadmin
 * command, one quest ledger fills all five gateway slots of the dialog screen, and the listener
 * opens that screen on registered boards.
 */
package games.dmg.spigotquestboard;

import java.time.Clock;

import org.bukkit.plugin.java.JavaPlugin;

public final class SpigotQuestBoardPlugin extends JavaPlugin {
    @Override
    public void onEnable() {
        var registry = new BoardRegistry(getDataFolder());
        var ledger = new QuestLedger(getDataFolder());
        var admin = new QuestAdminCommand(registry, new PlayerCommandSettings(getDataFolder()));
        getCommand("questadmin").setExecutor(admin);
        getCommand("questadmin").setTabCompleter(admin);
        var ui = new QuestBoardDialogUi(ledger, ledger, ledger, ledger, ledger, Clock.systemUTC());
        getServer().getPluginManager().registerEvents(new QuestBoardListener(registry, ui), this);
    }
}
