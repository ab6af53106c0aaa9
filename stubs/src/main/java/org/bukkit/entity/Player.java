// Stand-in for Bukkit's Player, played from the stand-in server's console. It is its own inventory:
// the main hand, and unbounded amounts besides.
package org.bukkit.entity;

import io.papermc.paper.dialog.Dialog;
import io.papermc.paper.registry.data.dialog.action.DialogAction.CustomClickAction;
import java.util.*;
import net.kyori.adventure.dialog.DialogLike;
import net.kyori.adventure.text.*;
import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;

public class Player implements CommandSender {
    private final String name;
    private final World world;
    private ItemStack hand = new ItemStack(Material.AIR, 0);
    private final Map<Material, Integer> rest = new TreeMap<>();
    private Dialog dialog;
    public boolean op;
    public Block target;

    public Player(String name, World world) { this.name = name; this.world = world; }

    public void sendMessage(String message) { message.lines().forEach(line -> world.out().println("[" + name + "] " + line)); }
    /**
     * Only the op flag counts here; Bukkit's check also uses each permission's default and any
     * granted permissions.
     */
    public boolean hasPermission(String permission) { return op; }
    /**
     * Derived from the name alone, so the same name always gives the same id; Bukkit reports the
     * player's account id.
     */
    public UUID getUniqueId() { return UUID.nameUUIDFromBytes(name.getBytes()); }
    public Block getTargetBlockExact(int maxDistance) { return target; }
    public Player getInventory() { return this; }
    public ItemStack getItemInMainHand() { return hand; }
    public void setItemInMainHand(ItemStack item) { hand = item == null ? new ItemStack(Material.AIR, 0) : item; }

    public boolean contains(Material type, int amount) {
        return (hand.getType() == type ? hand.getAmount() : 0) + rest.getOrDefault(type, 0) >= amount;
    }

    public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
        // Amounts are unbounded and the returned map is always empty; Bukkit returns by index what
        // did not fit.
        for (var item : items) rest.merge(item.getType(), item.getAmount(), Integer::sum);
        return new HashMap<>();
    }

    // Takes from the rest first, then the main hand; what is missing comes back by index.
    public HashMap<Integer, ItemStack> removeItem(ItemStack... items) {
        var left = new HashMap<Integer, ItemStack>();
        for (int index = 0; index < items.length; index++) {
            var type = items[index].getType();
            int missing = items[index].getAmount() - Objects.requireNonNullElse(rest.remove(type), 0);
            if (missing < 0) rest.put(type, -missing);
            else if (hand.getType() == type) {
                missing -= hand.getAmount();
                setItemInMainHand(missing < 0 ? new ItemStack(type, -missing) : null);
            }
            if (missing > 0) left.put(index, new ItemStack(type, missing));
        }
        return left;
    }

    public void printInventory() { sendMessage("main hand: " + hand + ", rest: " + rest); }

    public void showDialog(DialogLike shown) {
        dialog = (Dialog) shown;
        sendMessage("== " + text(dialog.base().title()) + " ==");
        dialog.base().body().forEach(body -> sendMessage(text(body.contents())));
        dialog.base().inputs().forEach(input -> sendMessage(input.key() + " (" + text(input.label()) + "): " + input.initial()));
        var actions = dialog.type().actions();
        for (int index = 0; index < actions.size(); index++) sendMessage("[" + (index + 1) + "] " + text(actions.get(index).label()));
    }

    // Clicks button number (from 1) of the last dialog, with key=value inputs, and closes it.
    public void click(int number, String[] inputs) {
        var shown = Objects.requireNonNull(dialog, "no dialog is open");
        dialog = null;
        var values = new HashMap<String, String>();
        shown.base().inputs().forEach(input -> values.put(input.key(), input.initial()));
        for (var input : inputs) values.put(input.split("=")[0], input.split("=", 2)[1]);
        ((CustomClickAction) shown.type().actions().get(number - 1).action()).callback().accept(values::get, this);
    }

    private static String text(Component component) { return ((TextComponent) component).content(); }
}
