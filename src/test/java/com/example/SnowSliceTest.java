/*
 * Tests the Snow Slice snowball thrown straight down (pitch 90), with and without the server nerf,
 * by counting air on whole layers after ten ticks.
 */
package com.example;

import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.projectile.throwableitemprojectile.Snowball;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;

class SnowSliceTest {
    /**
     * Counts air in the 20x20 square from -9 to 10 on x and z at one height. The checks expect 256
     * for a fully cleared 16x16 plane and 255 where one spared block remains.
     */
    static int air(ServerLevel l, int y) { int n = 0; for (int x = -9; x < 11; x++) for (int z = -9; z < 11; z++) if (l.getBlockState(new BlockPos(x, y, z)).isAir()) n++; return n; }

    // The Snow Slice snowball is not used up and erases a 16x16 plane at each layer it hits or passes, sparing chests and unbreakables.
    @Test void snowSliceErasesPlanes() throws Exception {
        try (var w = new Harness()) {
            var p = w.join("S"); var l = p.level(); p.setXRot(90);
            var s = w.hold(p, Items.SNOWBALL, "uniqueenchants:snow_slice", 1); s.setCount(4);
            BlockPos c = new BlockPos(3, -61, 3), n = new BlockPos(-3, -62, -3);
            // The chest at y -61 and the portal at y -62 are the blocks the plane must spare,
            // which is why those two layers expect 255.
            l.setBlock(c, Blocks.CHEST.defaultBlockState(), 3); l.setBlock(n, Blocks.NETHER_PORTAL.defaultBlockState(), 3);
            for (var g : new BlockPos[] {new BlockPos(0, -59, 0), new BlockPos(5, -59, 5)}) l.setBlock(g, Blocks.SHORT_GRASS.defaultBlockState(), 3);
            p.gameMode.useItem(p, l, s, MAIN_HAND); w.tick(10);
            assertEquals(4, s.getCount());
            assertEquals(255, air(l, -61)); assertEquals(255, air(l, -62)); assertEquals(256, air(l, -63));
            // The grass at (5,-59,5) is gone too, so the layer the ball passed through at -59 was
            // cleared.
            assertTrue(l.getBlockState(c).is(Blocks.CHEST) && l.getBlockState(n).is(Blocks.NETHER_PORTAL) && l.getBlockState(new BlockPos(5, -59, 5)).isAir());
        }
    }

    // With the nerf the ball is used up, takes the enchantment off the stack, and erases single blocks.
    @Test void nerfedSnowSlice() throws Exception {
        try (var w = new Harness()) {
            var p = w.op("S"); var l = p.level(); p.setXRot(90);
            w.run(p, "uniqueenchants snowslice nerf true");
            var s = w.hold(p, Items.SNOWBALL, "uniqueenchants:snow_slice", 1); s.setCount(2);
            p.gameMode.useItem(p, l, s, MAIN_HAND);
            // Under the nerf one of the two balls is used up and the held stack loses the
            // enchantment, yet the thrown snowball's item keeps it.
            assertEquals(1, s.getCount()); assertTrue(s.getEnchantments().isEmpty());
            assertFalse(l.getEntitiesOfClass(Snowball.class, p.getBoundingBox().inflate(3)).getFirst().getItem().getEnchantments().isEmpty());
            w.tick(10);
            // One air block on layer -61 plus air at (0,-62,0) means each layer lost a single
            // block rather than a plane.
            assertEquals(1, air(l, -61)); assertTrue(l.getBlockState(new BlockPos(0, -62, 0)).isAir());
        }
    }
}
