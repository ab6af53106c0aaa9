// Stand-in for Bukkit's Player, driven by the stand-in server.
package org.bukkit.entity;

import io.papermc.paper.registry.data.dialog.DialogRegistryEntry;
import io.papermc.paper.registry.data.dialog.action.DialogAction.CustomClickAction;
import java.util.*;
import net.kyori.adventure.dialog.DialogLike;
import net.kyori.adventure.text.*;
import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender {
    private final String name;
    private final World world;
    private final PlayerInventory inventory = new PlayerInventory();
    private DialogRegistryEntry dialog;
    public boolean op;
    public Block target;

    public Player(String name, World world) {
        this.name = name;
        this.world = world;
    }

    public void sendMessage(String message) { message.lines().forEach(line -> world.out().println("[" + name + "] " + line)); }
    public boolean hasPermission(String permission) { return op; }
    public UUID getUniqueId() { return UUID.nameUUIDFromBytes(name.getBytes()); }
    public PlayerInventory getInventory() { return inventory; }
    public Block getTargetBlockExact(int maxDistance) { return target; }

    // Prints the dialog's title, body, inputs and numbered buttons.
    public void showDialog(DialogLike shown) {
        dialog = (DialogRegistryEntry) shown;
        sendMessage("== " + text(dialog.base().title()) + " ==");
        dialog.base().body().forEach(body -> sendMessage(text(body.contents())));
        dialog.base().inputs().forEach(input -> sendMessage(input.key() + " (" + text(input.label()) + "): " + input.initial()));
        var actions = dialog.type().actions();
        for (int index = 0; index < actions.size(); index++) sendMessage("[" + (index + 1) + "] " + text(actions.get(index).label()));
    }

    // Clicks button number (from 1) of the last dialog with key=value inputs. The dialog then closes.
    public void click(int number, String[] inputs) {
        var shown = Objects.requireNonNull(dialog, "no dialog is open");
        dialog = null;
        var values = new HashMap<String, String>();
        shown.base().inputs().forEach(input -> values.put(input.key(), input.initial()));
        for (var input : inputs) values.put(input.split("=")[0], input.split("=")[1]);
        ((CustomClickAction) shown.type().actions().get(number - 1).action()).callback().accept(values::get, this);
    }

    private static String text(Component component) {
        return ((TextComponent) component).content();
    }
}
