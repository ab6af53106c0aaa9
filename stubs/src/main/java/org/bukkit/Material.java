// Stand-in for Bukkit's Material: a few blocks, then a few items.
package org.bukkit;

public enum Material {
    AIR, STONE, DIRT, OAK_PLANKS, DIAMOND, EMERALD;

    public boolean isBlock() { return ordinal() <= OAK_PLANKS.ordinal(); }

    public static Material matchMaterial(String name) {
        try {
            return valueOf(name.toUpperCase());
        } catch (IllegalArgumentException exception) {
            return null;
        }
    }
}
