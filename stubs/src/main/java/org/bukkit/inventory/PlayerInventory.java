// Stand-in for Bukkit's PlayerInventory: only the main hand.
package org.bukkit.inventory;

import org.bukkit.Material;

public class PlayerInventory {
    private ItemStack hand = new ItemStack(Material.AIR, 0);

    public ItemStack getItemInMainHand() { return hand; }
    public void setItemInMainHand(ItemStack item) { hand = item == null ? new ItemStack(Material.AIR, 0) : item; }
}
