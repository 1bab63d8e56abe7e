// Stand-in for Minecraft 26.1 (Blocks: the block types the mod and tests name), not the real game code.
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.Block.Properties;
import net.minecraft.world.level.material.FluidState;

public final class Blocks {
    private static final int NO_COLLISION = 1, NOT_FULL = 2, WATERY = 4, LAVA_FLUID = 8;
    public static final Block AIR = b("air", 0, 0, NO_COLLISION), STONE = b("stone", 1.5F, 6, 0), COBBLESTONE = b("cobblestone", 2, 6, 0),
        DIRT = b("dirt", .5F, .5F, 0), GRASS_BLOCK = b("grass_block", .6F, .6F, 0), OAK_PLANKS = b("oak_planks", 2, 3, 0), GLASS = b("glass", .3F, .3F, 0),
        DIAMOND_BLOCK = b("diamond_block", 5, 6, 0), BEDROCK = b("bedrock", -1, 3600000, 0), OBSIDIAN = b("obsidian", 50, 1200, 0),
        NETHERRACK = b("netherrack", .4F, .4F, 0), END_STONE = b("end_stone", 3, 9, 0), PURPUR_BLOCK = b("purpur_block", 1.5F, 6, 0),
        MAGMA_BLOCK = b("magma_block", .5F, .5F, 0), TNT = b("tnt", 0, 0, 0), CRAFTING_TABLE = b("crafting_table", 2.5F, 2.5F, 0),
        GRINDSTONE = b("grindstone", 2, 6, NOT_FULL), CACTUS = b("cactus", .4F, .4F, NOT_FULL), NETHER_PORTAL = b("nether_portal", -1, 0, NO_COLLISION),
        FIRE = b("fire", 0, 0, NO_COLLISION), SOUL_FIRE = b("soul_fire", 0, 0, NO_COLLISION), POWDER_SNOW = b("powder_snow", .25F, .25F, NO_COLLISION),
        WITHER_ROSE = b("wither_rose", 0, 0, NO_COLLISION), SWEET_BERRY_BUSH = b("sweet_berry_bush", 0, 0, NO_COLLISION),
        SHORT_GRASS = b("short_grass", 0, 0, NO_COLLISION), WATER = b("water", 100, 100, WATERY), LAVA = b("lava", 100, 100, LAVA_FLUID),
        CHEST = register("chest", new ChestBlock(Properties.of().strength(2.5F).notFull())),
        ENDER_CHEST = register("ender_chest", new EnderChestBlock(Properties.of().strength(22.5F, 600).notFull())),
        SHULKER_BOX = register("shulker_box", new ShulkerBoxBlock(Properties.of().strength(2)));

    private Blocks() {}
    private static Block register(String id, Block block) { return Registry.register(BuiltInRegistries.BLOCK, Identifier.withDefaultNamespace(id), block); }
    private static Block b(String id, float time, float resistance, int flags) {
        Properties p = Properties.of().strength(time, resistance);
        if ((flags & NO_COLLISION) != 0) p.noCollision();
        if ((flags & NOT_FULL) != 0) p.notFull();
        if ((flags & (WATERY | LAVA_FLUID)) != 0) p.fluid((flags & WATERY) != 0 ? FluidState.WATER : FluidState.LAVA);
        return register(id, new Block(p));
    }
}
