// Stand-in for Minecraft 26.1 (Items), not the real game code.
package net.minecraft.world.item;

import java.util.function.Function;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.component.*;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.level.block.*;
import static net.minecraft.core.component.DataComponents.*;

public final class Items {
    /**
     * Golden apples get food values only, without the effects the game gives on eating, and the
     * pickaxe's tool has no block rules and speed 8 as its default for every block, unlike the
     * game, where 8 applies only to blocks a pickaxe mines.
     */
    public static final Item AIR = r("air", p()), STICK = r("stick", p()), NETHER_STAR = r("nether_star", p()), BOOK = r("book", p()),
        ENCHANTED_BOOK = r("enchanted_book", p().stacksTo(1).component(STORED_ENCHANTMENTS, ItemEnchantments.EMPTY)),
        APPLE = r("apple", food(4, .3F, false)), BREAD = r("bread", food(5, .6F, false)), GOLDEN_APPLE = r("golden_apple", food(4, 1.2F, true)),
        ENCHANTED_GOLDEN_APPLE = r("enchanted_golden_apple", food(4, 1.2F, true)),
        SNOWBALL = r("snowball", SnowballItem::new, p().stacksTo(16)), ARROW = r("arrow", p()),
        BOW = r("bow", ProjectileWeaponItem::new, p().durability(384)), CROSSBOW = r("crossbow", ProjectileWeaponItem::new, p().durability(465)),
        TRIDENT = r("trident", weapon(250, 8, -2.9)), MACE = r("mace", MaceItem::new, weapon(500, 5, -3.4)),
        SHIELD = r("shield", p().durability(336).component(BLOCKS_ATTACKS, new BlocksAttacks())),
        FISHING_ROD = r("fishing_rod", p().durability(64)),
        TOTEM_OF_UNDYING = r("totem_of_undying", p().stacksTo(1).component(DEATH_PROTECTION, new DeathProtection())),
        BUNDLE = r("bundle", p().stacksTo(1).component(BUNDLE_CONTENTS, BundleContents.EMPTY)),
        DIAMOND_SWORD = r("diamond_sword", weapon(1561, 6, -2.4)), NETHERITE_SWORD = r("netherite_sword", weapon(2031, 7, -2.4)),
        DIAMOND_PICKAXE = r("diamond_pickaxe", p().durability(1561).attributes(4, -2.8).component(WEAPON, new Weapon(2)).component(TOOL, new Tool(null, 8, 1, true))),
        IRON_SPEAR = r("iron_spear", spear(250, 3)), DIAMOND_SPEAR = r("diamond_spear", spear(1561, 4)),
        STONE = block(Blocks.STONE, p()), DIRT = block(Blocks.DIRT, p()), DIAMOND_BLOCK = block(Blocks.DIAMOND_BLOCK, p()), TNT = block(Blocks.TNT, p()),
        CHEST = block(Blocks.CHEST, p()), SHULKER_BOX = block(Blocks.SHULKER_BOX, p().stacksTo(1).component(CONTAINER, ItemContainerContents.EMPTY));

    private static Item.Properties p() { return new Item.Properties(); }
    private static Item.Properties food(int n, float s, boolean always) { return p().food(new FoodProperties(n, s, always)); }
    private static Item.Properties weapon(int durability, double damage, double speed) { return p().durability(durability).attributes(damage, speed).component(TOOL, new Tool(null, 1, 2, false)).component(WEAPON, new Weapon(1)); }
    private static Item.Properties spear(int durability, double damage) { return weapon(durability, damage, -2.9).component(KINETIC_WEAPON, new KineticWeapon(10)).component(PIERCING_WEAPON, new PiercingWeapon()); }
    private static Item block(Block block, Item.Properties p) { return r(BuiltInRegistries.BLOCK.getKey(block).getPath(), q -> new BlockItem(block, q), p); }
    private static Item r(String id, Item.Properties p) { return r(id, Item::new, p); }
    private static Item r(String id, Function<Item.Properties, Item> factory, Item.Properties p) { return Registry.register(BuiltInRegistries.ITEM, Identifier.withDefaultNamespace(id), factory.apply(p)); }
}
