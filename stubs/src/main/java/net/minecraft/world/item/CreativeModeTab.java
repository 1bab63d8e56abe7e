// Stand-in for Minecraft 26.1 (CreativeModeTab), not the real game code.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.resources.ResourceKey;
import static net.minecraft.world.item.Items.*;

public record CreativeModeTab(ResourceKey<CreativeModeTab> key) {
    public List<ItemStack> getDisplayItems() {
        var items = new ArrayList<ItemStack>();
        // Only the combat tab is filled, with seven fixed items.
        if (key == CreativeModeTabs.COMBAT) for (var i : List.of(DIAMOND_SWORD, NETHERITE_SWORD, TRIDENT, MACE, SHIELD, BOW, ARROW)) items.add(new ItemStack(i));
        CreativeModeTabs.OUTPUT_HOOK.accept(key, items);
        return items;
    }
}
