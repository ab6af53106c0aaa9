/*
 * Handles the admin command and its tab completion: a sender with the admin permission can
 * register the block they are looking at as a quest board, or switch player quest commands on or
 * off. onCommand checks the permission, then sends the request to createBoard or
 * updatePlayerCommands based on the argument count and first word, and prints usage for anything
 * else. Both paths save through the injected registry or settings object and turn an IOException
 * into a chat message.
 */
package games.dmg.spigotquestboard;

import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;

final class QuestAdminCommand implements CommandExecutor, TabCompleter {
    /**
     * Both onCommand and onTabComplete check this, so senders without it get a refusal and no
     * completions.
     */
    private static final String PERMISSION = "spigotquestboard.admin";

    private final BoardRegistry registry;
    private final PlayerCommandSettings playerCommands;

    QuestAdminCommand(BoardRegistry registry, PlayerCommandSettings playerCommands) {
        this.registry = Objects.requireNonNull(registry, "registry");
        this.playerCommands = Objects.requireNonNull(playerCommands, "playerCommands");
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] arguments) {
        if (!sender.hasPermission(PERMISSION)) {
            sender.sendMessage("You do not have permission to administer quest boards.");
            // Every path returns true, including refusals and usage errors, so Bukkit never prints
            // its own plugin.yml usage text.
            return true;
        }
        // This is tested before the single-argument check, so "commands" with one or three
        // arguments falls through to the usage line.
        if (arguments.length == 2 && "commands".equalsIgnoreCase(arguments[0])) {
            return updatePlayerCommands(sender, arguments[1]);
        }
        if (arguments.length != 1 || !"createboard".equalsIgnoreCase(arguments[0])) {
            sender.sendMessage("Usage: /questadmin createboard | /questadmin commands enable|disable");
            return true;
        }

        createBoard(sender);
        return true;
    }

    private boolean updatePlayerCommands(CommandSender sender, String action) {
        boolean enabled;
        if ("enable".equalsIgnoreCase(action)) {
            enabled = true;
        } else if ("disable".equalsIgnoreCase(action)) {
            enabled = false;
        } else {
            sender.sendMessage("Usage: /questadmin commands enable|disable");
            return true;
        }
        try {
            playerCommands.setEnabled(enabled);
            sender.sendMessage("Player quest commands " + (enabled ? "enabled." : "disabled."));
        } catch (IOException exception) {
            // The state is read back from playerCommands after the failed save, so the message
            // reports whatever the settings hold at that moment.
            sender.sendMessage("Player command setting could not be saved. Player quest commands remain " + (playerCommands.enabled() ? "enabled." : "disabled."));
        }
        return true;
    }

    private void createBoard(CommandSender sender) {
        if (!(sender instanceof Player player)) {
            sender.sendMessage("A player must target the quest board block.");
            return;
        }
        // The search reaches at most five blocks; null means nothing was hit in range.
        var target = player.getTargetBlockExact(5);
        if (target == null) {
            sender.sendMessage("Target a physical block within five blocks.");
            return;
        }
        try {
            var result = registry.register(RegisteredBoard.from(target));
            // Any result other than CREATED is reported as a duplicate board.
            sender.sendMessage(result == BoardRegistrationResult.CREATED
                    ? "Quest board created."
                    : "That block is already a quest board.");
        } catch (IOException exception) {
            sender.sendMessage("The quest board could not be saved. No board was created.");
        }
    }

    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] arguments) {
        if (!sender.hasPermission(PERMISSION)) return List.of();
        if (arguments.length == 1) return startsWith(List.of("createboard", "commands"), arguments[0]);
        if (arguments.length == 2 && "commands".equalsIgnoreCase(arguments[0])) return startsWith(List.of("enable", "disable"), arguments[1]);
        return List.of();
    }

    private static List<String> startsWith(List<String> candidates, String prefix) {
        // The candidates are all lowercase, so lowercasing the typed prefix makes matching
        // case-insensitive: "CoM" becomes "com" and matches only "commands", and an empty prefix
        // matches every candidate.
        String normalized = prefix.toLowerCase(Locale.ROOT);
        return candidates.stream().filter(candidate -> candidate.startsWith(normalized)).toList();
    }
}
