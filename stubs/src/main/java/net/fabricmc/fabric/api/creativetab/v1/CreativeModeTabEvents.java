// Stand-in for Fabric API, not the real library code.
package net.fabricmc.fabric.api.creativetab.v1;
import java.util.*;
import net.fabricmc.fabric.api.event.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
public final class CreativeModeTabEvents {
    private static final Map<ResourceKey<CreativeModeTab>, Event<ModifyOutput>> EVENTS = new HashMap<>();
    static { CreativeModeTabs.OUTPUT_HOOK = (k, items) -> items.addAll(contents(k)); }
    public static Event<ModifyOutput> modifyOutputEvent(ResourceKey<CreativeModeTab> t) { return EVENTS.computeIfAbsent(t, k -> new Event<>(ModifyOutput.class)); }
    public static List<ItemStack> contents(ResourceKey<CreativeModeTab> t) { List<ItemStack> items = new ArrayList<>(); modifyOutputEvent(t).invoker().modifyOutput(i -> items.add(new ItemStack(i.asItem()))); return items; }
    public interface ModifyOutput { void modifyOutput(java.util.function.Consumer<net.minecraft.world.level.ItemLike> o); }
}
