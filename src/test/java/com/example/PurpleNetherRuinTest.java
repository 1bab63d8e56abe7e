/*
 * Tests the purple nether ruin structure. Its type and piece are registered, and its floor finder
 * accepts only open ground with enough support. A piece's rotation survives saving and loading,
 * and its loot table yields the mod's enchanted books alongside random ones.
 */
package com.example;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.NoiseColumn;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;

class PurpleNetherRuinTest {
    /**
     * Builds a 128-block column: netherrack up to height, with top as its highest block at height
     * − 1, and air above. A single netherrack block is placed at roof when roof is above 0.
     */
    static NoiseColumn col(Block top, int height, int roof) {
        var c = new BlockState[128];
        Arrays.fill(c, Blocks.AIR.defaultBlockState());
        Arrays.fill(c, 0, height, Blocks.NETHERRACK.defaultBlockState());
        c[height - 1] = top.defaultBlockState();
        if (roof > 0) c[roof] = Blocks.NETHERRACK.defaultBlockState();
        return new NoiseColumn(0, c);
    }

    /**
     * Surrounds the centre column with four others. The first supported of them are 48 tall and
     * the rest 30. The result is the ruin's floor height, where -1 means no place was found.
     */
    static int floor(NoiseColumn center, int supported) {
        var cs = new NoiseColumn[5];
        cs[0] = center;
        for (int i = 1; i < 5; i++) cs[i] = col(Blocks.NETHERRACK, i <= supported ? 48 : 30, 0);
        return PurpleNetherRuin.floor(cs);
    }

    // Registered type and piece, ground only open and supported, rotation saved, the loot gains the book pool.
    @Test void ruinGenerationAndLoot() throws Exception {
        try (var h = new Harness()) {
            assertSame(PurpleNetherRuin.TYPE, BuiltInRegistries.STRUCTURE_TYPE.getValue(PurpleNetherRuin.ID));
            assertNotNull(BuiltInRegistries.STRUCTURE_PIECE.getValue(PurpleNetherRuin.ID));
            // A 50-tall centre has its top block at 49. It is accepted with 4 or 3 of the 48-tall
            // neighbours and refused with 2.
            assertEquals(49, floor(col(Blocks.NETHERRACK, 50, 0), 4));
            assertEquals(49, floor(col(Blocks.NETHERRACK, 50, 0), 3));
            assertEquals(-1, floor(col(Blocks.NETHERRACK, 50, 0), 2));
            // A roof block at 55 leaves the ground not open, and a bedrock top is refused as well.
            assertEquals(-1, floor(col(Blocks.NETHERRACK, 50, 55), 4));
            assertEquals(-1, floor(col(Blocks.BEDROCK, 50, 0), 4));
            var tag = new CompoundTag();
            // The rotation is written under Rot, read back by the loading constructor, then
            // written again to check the round trip.
            new PurpleNetherRuin.Piece(null, new BlockPos(1, 40, 3), Rotation.CLOCKWISE_90).addAdditionalSaveData(null, tag);
            var again = new CompoundTag();
            new PurpleNetherRuin.Piece(null, tag).addAdditionalSaveData(null, again);
            assertEquals(Rotation.CLOCKWISE_90, again.read("Rot", Rotation.LEGACY_CODEC).orElseThrow());
            var table = h.server.reloadableRegistries().getLootTable(ResourceKey.create(Registries.LOOT_TABLE, PurpleNetherRuin.LOOT));
            Set<String> books = new HashSet<>();
            int rare = 0, random = 0;
            var rng = RandomSource.create();
            // Across 3000 rolls, the first enchantment of each enchanted book is counted as either
            // the mod's own or a random one.
            for (int i = 0; i < 3000; i++) for (ItemStack s : table.getRandomItems(rng)) {
                if (!s.is(Items.ENCHANTED_BOOK)) continue;
                String k = UniqueEnchants.key(EnchantmentHelper.getEnchantmentsForCrafting(s).keySet().iterator().next());
                books.add(k);
                if (k.startsWith("uniqueenchants:")) rare++; else random++;
            }
            // All four listed mod enchantments appear in the samples, while ban and protected_gear
            // never do.
            assertTrue(books.containsAll(Set.of("uniqueenchants:snow_slice", "uniqueenchants:eternal_feast", "uniqueenchants:endless_shulker", "uniqueenchants:rift_strike")));
            assertFalse(books.contains("uniqueenchants:ban") || books.contains("uniqueenchants:protected_gear"));
            // Random books must number more than twice the mod's books, and at least one mod book
            // must appear.
            assertTrue(random > 2 * rare && rare > 0);
        }
    }
}
