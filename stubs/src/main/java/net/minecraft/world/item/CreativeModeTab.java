// Stand-in for Minecraft 26.1 (CreativeModeTab), not the real game code.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceKey;

/** A tab's contents: its vanilla items, then whatever CreativeModeTabs.OUTPUT_HOOK (Fabric's modifyOutputEvent) adds. */
public class CreativeModeTab {
    private final ResourceKey<CreativeModeTab> key;
    private final Supplier<List<Item>> vanilla;

    public CreativeModeTab(ResourceKey<CreativeModeTab> key, Supplier<List<Item>> vanilla) { this.key = key; this.vanilla = vanilla; }
    public ResourceKey<CreativeModeTab> key() { return key; }
    public List<ItemStack> getDisplayItems() {
        List<ItemStack> items = new ArrayList<>();
        for (Item item : vanilla.get()) items.add(new ItemStack(item));
        CreativeModeTabs.OUTPUT_HOOK.accept(key, items);
        return items;
    }
    public boolean contains(ItemStack stack) { return getDisplayItems().stream().anyMatch(s -> ItemStack.isSameItemSameComponents(s, stack)); }
}
