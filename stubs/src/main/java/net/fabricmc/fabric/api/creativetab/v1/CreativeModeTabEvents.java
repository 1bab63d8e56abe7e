// Stand-in for Fabric API, not the real library code.
package net.fabricmc.fabric.api.creativetab.v1;

import java.util.*;
import net.fabricmc.fabric.api.event.Event;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.*;

public final class CreativeModeTabEvents {
    private static final Map<ResourceKey<CreativeModeTab>, Event<ModifyOutput>> EVENTS = new HashMap<>();
    static { CreativeModeTabs.OUTPUT_HOOK = (key, items) -> items.addAll(contents(key)); }

    public static Event<ModifyOutput> modifyOutputEvent(ResourceKey<CreativeModeTab> tab) { return EVENTS.computeIfAbsent(tab, key -> new Event<>(ModifyOutput.class)); }
    public static List<ItemStack> contents(ResourceKey<CreativeModeTab> tab) { List<ItemStack> items = new ArrayList<>(); modifyOutputEvent(tab).invoker().modifyOutput(item -> items.add(new ItemStack(item.asItem()))); return items; }
    public interface ModifyOutput { void modifyOutput(FabricCreativeModeTabOutput output); }
    public interface FabricCreativeModeTabOutput { void accept(net.minecraft.world.level.ItemLike item); }
}
