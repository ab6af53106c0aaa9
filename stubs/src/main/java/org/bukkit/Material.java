// Stand-in for Bukkit's Material: a few blocks, then a few items.
package org.bukkit;

public enum Material {
    AIR, STONE, DIRT, COBBLESTONE, OAK_LOG, OAK_PLANKS, DIAMOND, EMERALD, GOLD_INGOT;

    public boolean isBlock() { return ordinal() <= OAK_PLANKS.ordinal(); }

    public static Material matchMaterial(String name) {
        try {
            return valueOf(name.toUpperCase());
        } catch (IllegalArgumentException exception) {
            return null;
        }
    }
}
