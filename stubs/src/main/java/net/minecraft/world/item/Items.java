// Stand-in for Minecraft 26.1 (Items: the item types the mod, its data and the tests name), not the real game code.
package net.minecraft.world.item;

import java.util.List;
import java.util.Set;
import java.util.function.Function;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.component.*;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public final class Items {
    public static final Item AIR = register("air", Item::new, props()), STICK = register("stick", Item::new, props()),
        NETHER_STAR = register("nether_star", Item::new, props().rarity(Rarity.UNCOMMON)), BOOK = register("book", Item::new, props()),
        ENCHANTED_BOOK = register("enchanted_book", Item::new, props().stacksTo(1).rarity(Rarity.UNCOMMON)
            .component(DataComponents.STORED_ENCHANTMENTS, ItemEnchantments.EMPTY).component(DataComponents.ENCHANTMENT_GLINT_OVERRIDE, true)),
        APPLE = register("apple", Item::new, props().food(new FoodProperties(4, 0.3F, false))),
        BREAD = register("bread", Item::new, props().food(new FoodProperties(5, 0.6F, false))),
        GOLDEN_APPLE = register("golden_apple", Item::new, props().rarity(Rarity.RARE).food(new FoodProperties(4, 1.2F, true))),
        ENCHANTED_GOLDEN_APPLE = register("enchanted_golden_apple", Item::new, props().rarity(Rarity.EPIC)
            .food(new FoodProperties(4, 1.2F, true)).component(DataComponents.ENCHANTMENT_GLINT_OVERRIDE, true)),
        SNOWBALL = register("snowball", SnowballItem::new, props().stacksTo(16)),
        ARROW = register("arrow", Item::new, props()),
        BOW = register("bow", BowItem::new, props().durability(384)),
        CROSSBOW = register("crossbow", BowItem::new, props().durability(465)), // shoots like the bow (no loading) in the stand-in
        TRIDENT = register("trident", Item::new, weapon(250, 8, -2.9).rarity(Rarity.RARE)), // thrown only through the mod's throw mode
        MACE = register("mace", MaceItem::new, weapon(500, 5, -3.4).rarity(Rarity.EPIC)),
        SHIELD = register("shield", Item::new, props().durability(336).component(DataComponents.BLOCKS_ATTACKS, new BlocksAttacks(0.25F, 1.0F))),
        FISHING_ROD = register("fishing_rod", FishingRodItem::new, props().durability(64)),
        TOTEM_OF_UNDYING = register("totem_of_undying", Item::new, props().stacksTo(1).component(DataComponents.DEATH_PROTECTION, DeathProtection.TOTEM_OF_UNDYING)),
        BUNDLE = register("bundle", Item::new, props().stacksTo(1).component(DataComponents.BUNDLE_CONTENTS, BundleContents.EMPTY)),
        DIAMOND_SWORD = register("diamond_sword", Item::new, weapon(1561, 6, -2.4)),
        NETHERITE_SWORD = register("netherite_sword", Item::new, weapon(2031, 7, -2.4).fireResistant()),
        DIAMOND_PICKAXE = register("diamond_pickaxe", Item::new, props().durability(1561).attributes(4, -2.8).component(DataComponents.WEAPON, new Weapon(2))
            .component(DataComponents.TOOL, new Tool(List.of(new Tool.Rule(Set.of(Blocks.STONE, Blocks.COBBLESTONE, Blocks.OBSIDIAN, Blocks.NETHERRACK,
                Blocks.END_STONE, Blocks.PURPUR_BLOCK, Blocks.DIAMOND_BLOCK), 8.0F)), 1.0F, 1, true))),
        IRON_SPEAR = register("iron_spear", Item::new, spear(250, 3)), DIAMOND_SPEAR = register("diamond_spear", Item::new, spear(1561, 4)),
        STONE = block(Blocks.STONE, props()), DIRT = block(Blocks.DIRT, props()), DIAMOND_BLOCK = block(Blocks.DIAMOND_BLOCK, props()),
        TNT = block(Blocks.TNT, props()), CHEST = block(Blocks.CHEST, props()),
        SHULKER_BOX = block(Blocks.SHULKER_BOX, props().stacksTo(1).component(DataComponents.CONTAINER, ItemContainerContents.EMPTY));

    private Items() {}

    private static Item.Properties props() { return new Item.Properties(); }
    /** Swords and the like: durability, main-hand attack damage/speed, 1 durability per hit, 2 per block mined. */
    private static Item.Properties weapon(int durability, double damage, double speed) {
        return props().durability(durability).attributes(damage, speed).component(DataComponents.TOOL, new Tool(List.of(), 1.0F, 2, false))
            .component(DataComponents.WEAPON, new Weapon(1));
    }
    private static Item.Properties spear(int durability, double damage) {
        return props().durability(durability).attributes(damage, -2.9).component(DataComponents.WEAPON, new Weapon(1))
            .component(DataComponents.KINETIC_WEAPON, new KineticWeapon(10, 1.0F, 4.5F)).component(DataComponents.PIERCING_WEAPON, new PiercingWeapon(4.5F, true, false));
    }
    private static Item block(Block block, Item.Properties properties) {
        return register(BuiltInRegistries.BLOCK.getKey(block).getPath(), p -> new BlockItem(block, p), properties);
    }
    private static Item register(String id, Function<Item.Properties, Item> factory, Item.Properties properties) {
        ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, Identifier.withDefaultNamespace(id));
        return Registry.register(BuiltInRegistries.ITEM, key, factory.apply(properties.setId(key)));
    }
}
