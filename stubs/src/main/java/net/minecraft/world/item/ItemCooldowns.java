// Stand-in for Minecraft 26.1 (ItemCooldowns), not the real game code.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.resources.Identifier;

public class ItemCooldowns {
    private final Map<Identifier, Integer> ends = new HashMap<>();
    private int tick;

    public boolean isOnCooldown(ItemStack stack) { return ends.getOrDefault(stack.getItem().identifier(), 0) > tick; }
    public void tick() { tick++; }
    /**
     * Keyed by item id only, unlike the game's cooldown groups.
     */
    public void addCooldown(ItemStack stack, int ticks) { ends.put(stack.getItem().identifier(), tick + ticks); }
}
