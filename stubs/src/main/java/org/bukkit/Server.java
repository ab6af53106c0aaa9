// Stand-in for a Paper server and its plugin manager: loads the plug-in that plugin.yml names,
// then plays its players from console lines (see README).
package org.bukkit;

import java.io.*;
import java.util.*;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public final class Server {
    private final World world;
    private final List<Listener> listeners = new ArrayList<>();
    private final Map<String, Command> commands = new HashMap<>();
    private final Map<String, Player> players = new HashMap<>();
    private Player player;

    public Server(File root, PrintStream out) throws Exception {
        world = new World("world", out);
        var description = new Properties(); // plugin.yml's "key: value" lines
        description.load(getClass().getResourceAsStream("/plugin.yml"));
        var plugin = (JavaPlugin) Class.forName(description.getProperty("main")).getDeclaredConstructor().newInstance();
        plugin.server = this;
        plugin.dataFolder = new File(root, "plugins/" + description.getProperty("name"));
        plugin.onEnable();
    }

    public static void main(String[] arguments) throws Exception {
        var server = new Server(new File(arguments.length > 0 ? arguments[0] : "."), System.out);
        new BufferedReader(new InputStreamReader(System.in)).lines().forEach(server::run);
    }

    /**
     * Returns this server itself; Bukkit returns a separate PluginManager.
     */
    public Server getPluginManager() { return this; }
    public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }
    /**
     * Any name gets a command, created on first request; Bukkit gives null for a name that
     * plugin.yml does not declare.
     */
    public Command getPluginCommand(String name) { return commands.computeIfAbsent(name, key -> new Command()); }

    public void run(String line) {
        var words = line.trim().split(" ");
        try {
            switch (words[0]) {
                case "as" -> player = players.computeIfAbsent(words[1], name -> new Player(name, world));
                case "op" -> player.op = true;
                case "hold" -> player.setItemInMainHand(stack(words));
                case "give" -> player.addItem(stack(words));
                case "inv" -> player.printInventory();
                case "look" -> player.target = new Block(world, Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]));
                case "use" -> {
                    var event = new PlayerInteractEvent(player, player.target == null ? Action.RIGHT_CLICK_AIR : Action.RIGHT_CLICK_BLOCK, player.target);
                    for (var listener : listeners) {
                        for (var method : listener.getClass().getMethods()) {
                            if (!method.isAnnotationPresent(EventHandler.class)) continue;
                            method.setAccessible(true);
                            // Every @EventHandler method on each listener gets the event, with no
                            // check of parameter type, priority or cancellation; Bukkit calls a
                            // handler only for events of the type it declares.
                            method.invoke(listener, event);
                        }
                    }
                }
                case "click" -> player.click(Integer.parseInt(words[1]), Arrays.copyOfRange(words, 2, words.length));
                default -> {
                    // "/name args" runs a command; "tab /name args" completes its last argument.
                    var typed = line.substring(line.indexOf('/') + 1).split(" ", -1);
                    var command = Objects.requireNonNull(commands.get(typed[0]), "unknown console line");
                    var arguments = Arrays.copyOfRange(typed, 1, typed.length);
                    if (words[0].equals("tab")) world.out().println(command.completer.onTabComplete(player, command, typed[0], arguments));
                    else command.executor.onCommand(player, command, typed[0], arguments);
                }
            }
        } catch (Exception exception) {
            world.out().println("! " + exception);
        }
    }

    private static ItemStack stack(String[] words) { return new ItemStack(Material.valueOf(words[1].toUpperCase()), Integer.parseInt(words[2])); }
}
