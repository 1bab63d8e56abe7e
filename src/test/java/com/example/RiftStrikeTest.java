/*
 * Checks the rift strike enchantment through sneaking attacks with an enchanted stick. The attacks
 * give a refusal for range, then a refusal when magma lies behind the mob, then a teleport. After
 * that come a damage bonus that is used once and a cooldown that outlasts respawn and restart.
 */
package com.example;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;

class RiftStrikeTest {
    // Sneak-attack teleports behind an enemy within 8 blocks onto a safe spot; the next hit deals +25%; 15 s cooldown survives respawn and restart.
    @Test void riftStrike() throws Exception {
        try (var w = new Harness()) {
            var p = w.join("R"); var l = p.level(); var mc = Minecraft.getInstance(); w.tick(20);
            w.hold(p, Items.STICK, "uniqueenchants:rift_strike", 1); p.setShiftKeyDown(true);
            var z = w.mob(.5, 10.5); mc.startAttack();
            assertEquals("Aim at an enemy within 8 blocks.", Harness.last(p));
            z.setPos(.5, -60, 4.5); z.setYRot(180);
            // Yaw 180 faces the mob toward -Z, so the spots behind it lie at +Z, over these two
            // magma blocks one level below.
            for (int d = 5; d < 7; d++) l.setBlock(new BlockPos(0, -61, d), Blocks.MAGMA_BLOCK.defaultBlockState(), 3);
            mc.startAttack();
            assertEquals("No safe path behind that target.", Harness.last(p));
            z.setYRot(0); mc.startAttack();
            // Yaw 0 moves "behind" to the -Z side, and 2.8 is 1.7 blocks short of the mob's z of
            // 4.5.
            assertEquals(2.8, p.getZ(), 1e-6);
            p.attack(z); assertEquals(18.75f, z.getHealth());
            // This hit removes exactly 1, a stick's plain damage, so the 25% bonus applied only to
            // the first hit after the teleport.
            w.tick(20); p.attack(z); assertEquals(17.75f, z.getHealth());
            mc.startAttack(); assertTrue(Harness.last(p).endsWith("s cooldown"));
            var f = w.server.getPlayerList().respawn(p, false, Entity.RemovalReason.KILLED);
            // The first pass checks the respawned player and the second pass checks after one
            // restart; the restart at the end of the second pass is not checked.
            for (int i = 0; i < 2; i++) {
                w.hold(f, Items.STICK, "uniqueenchants:rift_strike", 1); f.setShiftKeyDown(true); mc.startAttack();
                assertTrue(Harness.last(f).endsWith("s cooldown"));
                w.restart(); f = w.join("R");
            }
        }
    }
}
