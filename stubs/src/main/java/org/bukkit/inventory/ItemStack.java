// Stand-in for Paper's ItemStack, without metadata.
package org.bukkit.inventory;

import org.bukkit.Material;

public record ItemStack(Material getType, int getAmount) {
    public boolean isEmpty() { return getType == Material.AIR || getAmount <= 0; }
    /**
     * Text such as "3 DIAMOND", not Paper's binary item data.
     */
    public byte[] serializeAsBytes() { return toString().getBytes(); }
    @Override public String toString() { return getAmount + " " + getType; }

    public static ItemStack deserializeBytes(byte[] bytes) {
        var parts = new String(bytes).split(" ");
        return new ItemStack(Material.valueOf(parts[1]), Integer.parseInt(parts[0]));
    }
}
