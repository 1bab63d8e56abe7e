// Stand-in for Minecraft 26.1 (CreativeModeTabs), not the real game code.
package net.minecraft.world.item;

import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public final class CreativeModeTabs {
    public static final ResourceKey<CreativeModeTab> BUILDING_BLOCKS = key("building_blocks"), TOOLS_AND_UTILITIES = key("tools_and_utilities"),
        COMBAT = key("combat"), FOOD_AND_DRINKS = key("food_and_drinks");
    /** Set by the Fabric stand-in: appends the items its modifyOutputEvent listeners accept for that tab. */
    public static BiConsumer<ResourceKey<CreativeModeTab>, List<ItemStack>> OUTPUT_HOOK = (key, items) -> {};
    private static final Map<ResourceKey<CreativeModeTab>, CreativeModeTab> TABS = Map.of(
        BUILDING_BLOCKS, new CreativeModeTab(BUILDING_BLOCKS, () -> List.of(Items.STONE, Items.DIRT, Items.DIAMOND_BLOCK, Items.TNT, Items.CHEST, Items.SHULKER_BOX)),
        TOOLS_AND_UTILITIES, new CreativeModeTab(TOOLS_AND_UTILITIES, () -> List.of(Items.DIAMOND_PICKAXE, Items.FISHING_ROD, Items.BUNDLE, Items.BOOK)),
        COMBAT, new CreativeModeTab(COMBAT, () -> List.of(Items.DIAMOND_SWORD, Items.NETHERITE_SWORD, Items.IRON_SPEAR, Items.DIAMOND_SPEAR, Items.TRIDENT,
            Items.MACE, Items.SHIELD, Items.BOW, Items.CROSSBOW, Items.ARROW, Items.SNOWBALL, Items.TOTEM_OF_UNDYING)),
        FOOD_AND_DRINKS, new CreativeModeTab(FOOD_AND_DRINKS, () -> List.of(Items.APPLE, Items.BREAD, Items.GOLDEN_APPLE, Items.ENCHANTED_GOLDEN_APPLE)));

    private CreativeModeTabs() {}
    private static ResourceKey<CreativeModeTab> key(String id) { return ResourceKey.create(Registries.CREATIVE_MODE_TAB, Identifier.withDefaultNamespace(id)); }
    public static CreativeModeTab tab(ResourceKey<CreativeModeTab> key) { return TABS.get(key); }
}
