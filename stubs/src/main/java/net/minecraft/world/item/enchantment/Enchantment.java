// Stand-in for Minecraft 26.1 (Enchantment), not the real game code.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;

public record Enchantment(Component description, int getMaxLevel) {
    public static Component getFullname(Holder<Enchantment> e, int level) {
        String name = e.value().description.getString();
        // Curse names are not coloured red here, unlike the game.
        if (level != 1 || e.value().getMaxLevel != 1) name += " " + (level > 0 && level <= 10 ? "I II III IV V VI VII VIII IX X".split(" ")[level - 1] : level);
        return Component.literal(name);
    }
}
