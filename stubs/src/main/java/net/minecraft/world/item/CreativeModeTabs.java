// Stand-in for Minecraft 26.1 (CreativeModeTabs), not the real game code.
package net.minecraft.world.item;

import java.util.List;
import java.util.function.BiConsumer;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;

public final class CreativeModeTabs {
    public static final ResourceKey<CreativeModeTab> COMBAT = ResourceKey.create(Registries.CREATIVE_MODE_TAB, Identifier.withDefaultNamespace("combat"));
    public static BiConsumer<ResourceKey<CreativeModeTab>, List<ItemStack>> OUTPUT_HOOK = (key, items) -> {};
    public static CreativeModeTab tab(ResourceKey<CreativeModeTab> key) { return new CreativeModeTab(key); }
}
