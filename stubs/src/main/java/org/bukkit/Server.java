// Stand-in for a Paper server: loads the plug-in that plugin.yml names, then plays its players
// from console lines (see README). It has one world and no network.
package org.bukkit;

import java.io.*;
import java.util.*;
import org.bukkit.block.Block;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public final class Server {
    private final World world;
    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final Map<String, Player> players = new HashMap<>();
    private Player player;

    public Server(File root, PrintStream out) throws Exception {
        world = new World("world", out);
        Map<String, Map<String, ?>> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
        description.get("commands").keySet().forEach(name -> commands.put(name, new PluginCommand()));
        var plugin = (JavaPlugin) Class.forName("" + description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(this, new File(root, "plugins/" + description.get("name")));
        plugin.onEnable();
    }

    public static void main(String[] arguments) throws Exception {
        var server = new Server(new File(arguments.length > 0 ? arguments[0] : "."), System.out);
        new BufferedReader(new InputStreamReader(System.in)).lines().forEach(server::run);
    }

    public PluginManager getPluginManager() { return pluginManager; }
    public PluginCommand getPluginCommand(String name) { return commands.get(name); }

    public void run(String line) {
        var words = line.trim().split(" ");
        try {
            switch (words[0]) {
                case "as" -> player = players.computeIfAbsent(words[1], name -> new Player(name, world));
                case "op" -> player.op = true;
                case "hold" -> player.getInventory().setItemInMainHand(new ItemStack(Material.valueOf(words[1].toUpperCase()), Integer.parseInt(words[2])));
                case "inv" -> player.sendMessage("main hand: " + player.getInventory().getItemInMainHand());
                case "look" -> player.target = words.length < 4 ? null
                        : new Block(world, Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]));
                case "use" -> {
                    var event = new PlayerInteractEvent(player, player.target == null ? Action.RIGHT_CLICK_AIR : Action.RIGHT_CLICK_BLOCK, player.target);
                    for (var listener : pluginManager.listeners) {
                        for (var method : listener.getClass().getMethods()) {
                            if (!method.isAnnotationPresent(EventHandler.class)) continue;
                            method.setAccessible(true);
                            method.invoke(listener, event);
                        }
                    }
                }
                case "click" -> player.click(Integer.parseInt(words[1]), Arrays.copyOfRange(words, 2, words.length));
                default -> {
                    // "/name args" runs a command; "tab /name args" completes its last argument, which may be empty.
                    var typed = line.substring(line.indexOf('/') + 1).split(" ", -1);
                    var command = Objects.requireNonNull(commands.get(typed[0]), "unknown console line");
                    var arguments = Arrays.copyOfRange(typed, 1, typed.length);
                    if (words[0].equals("tab")) world.out().println(command.getTabCompleter().onTabComplete(player, command, typed[0], arguments));
                    else command.getExecutor().onCommand(player, command, typed[0], arguments);
                }
            }
        } catch (Exception exception) {
            world.out().println("! " + exception);
        }
    }
}
