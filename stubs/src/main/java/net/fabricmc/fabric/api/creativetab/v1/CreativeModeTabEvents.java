// Stand-in for Fabric API (CreativeModeTabEvents: per-tab output events; the tab's listing is built from them), not the real library code.
package net.fabricmc.fabric.api.creativetab.v1;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;

public final class CreativeModeTabEvents {
    private static final Map<ResourceKey<CreativeModeTab>, Event<ModifyOutput>> EVENTS = new ConcurrentHashMap<>();

    public static Event<ModifyOutput> modifyOutputEvent(ResourceKey<CreativeModeTab> tab) {
        return EVENTS.computeIfAbsent(tab, k -> Event.create(l -> o -> l.forEach(x -> x.modifyOutput(o))));
    }
    /** The stacks the mods add to a tab, built afresh as the creative screen would. */
    public static List<ItemStack> contents(ResourceKey<CreativeModeTab> tab) {
        FabricCreativeModeTabOutput output = new FabricCreativeModeTabOutput();
        modifyOutputEvent(tab).invoker().modifyOutput(output);
        return List.copyOf(output.items);
    }
    @FunctionalInterface public interface ModifyOutput { void modifyOutput(FabricCreativeModeTabOutput output); }
}
