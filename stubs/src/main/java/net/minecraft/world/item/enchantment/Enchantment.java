// Stand-in for Minecraft 26.1 (Enchantment), not the real game code.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;

/** Name and level range only; effects live in EnchantmentHelper keyed by the vanilla ids. */
public record Enchantment(Component description, int maxLevel) {
    private static final String[] ROMAN = {"I", "II", "III", "IV", "V", "VI", "VII", "VIII", "IX", "X"};

    public int getMaxLevel() { return maxLevel; }
    public int getMinLevel() { return 1; }

    /** "Name" plus a roman numeral unless both the level and the max level are 1. */
    public static Component getFullname(Holder<Enchantment> enchantment, int level) {
        String name = enchantment.value().description().getString();
        if (level != 1 || enchantment.value().getMaxLevel() != 1)
            name += " " + (level >= 1 && level <= 10 ? ROMAN[level - 1] : Integer.toString(level));
        return Component.literal(name);
    }
}
