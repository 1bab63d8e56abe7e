/*
 * Tests the Orbital Sword. It appears in the creative combat tab and is crafted from a pattern
 * that a command can switch off. Attacks and uses fire primed TNT charges instead of dealing melee
 * damage or mining. The charges helper counts primed TNT so the tests can compare before and after
 * attacks, uses and ticks.
 */
package com.example;

import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.inventory.CraftingMenu;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Blocks;

class OrbitalSwordTest {
    /**
     * Counts all primed TNT in the overworld, not only charges near a player.
     */
    static long charges(Harness w) { long n = 0; for (var e : w.server.overworld().getAllEntities()) if (e instanceof PrimedTnt) n++; return n; }

    // Combat tab; crafting follows the rule; the attack payload fires 661 charges over the aimed spot, use a stab column; no melee, no mining.
    @Test void orbitalSword() throws Exception {
        try (var w = new Harness()) {
            assertTrue(CreativeModeTabEvents.contents(CreativeModeTabs.COMBAT).stream().anyMatch(OrbitalSword::is));
            var p = w.op("P"); var q = w.join("Q"); var l = w.server.overworld(); q.setPos(5.5, -60, .5);
            var m = new CraftingMenu(1, p.getInventory()); p.containerMenu = m;
            // Nether stars go in grid slots 2, 4, 6 and 8 and the netherite sword in slot 5, the
            // centre, while slot 0 holds the result.
            for (int i = 2; i < 9; i += 2) m.slots.get(i).set(new ItemStack(Items.NETHER_STAR));
            m.slots.get(5).set(new ItemStack(Items.NETHERITE_SWORD));
            assertTrue(OrbitalSword.is(m.slots.get(0).getItem()));
            // Turning crafting off empties the result slot straight away.
            w.run(p, "uniqueenchants orbital crafting false");
            assertTrue(m.slots.get(0).getItem().isEmpty());
            // Both players hold the sword and look 45° down, which fixes the aimed spot.
            for (var x : new net.minecraft.server.level.ServerPlayer[] {p, q}) { x.setItemInHand(MAIN_HAND, new ItemStack(OrbitalSword.ITEM)); x.setXRot(45); }
            // The client attack sends the attack payload, which fires 661 charges. Exactly one of
            // them lies in the small box around (0.5, 4, 2.5).
            Minecraft.getInstance().startAttack();
            assertEquals(661, charges(w));
            assertEquals(1, l.getEntitiesOfClass(PrimedTnt.class, new net.minecraft.world.phys.AABB(.4, 3.9, 2.4, .6, 4.1, 2.6)).size());
            // Using the sword adds a stab column: 676 − 661 = 15 more charges.
            q.gameMode.useItem(q, l, q.getMainHandItem(), MAIN_HAND);
            assertEquals(676, charges(w));
            // A zombie hit with the sword keeps 20 health, and the grass under spawn survives a
            // mining attempt.
            var z = w.mob(9.5, 9.5); p.attack(z); assertEquals(20, z.getHealth());
            var b = new BlockPos(0, -61, 0); assertFalse(p.gameMode.destroyBlock(b)); assertTrue(l.getBlockState(b).is(Blocks.GRASS_BLOCK));
        }
    }

    // 32 blasts a tick, the rest wait; blasts carry the sword's Fire Aspect and spare chests and shulker boxes; 4096 live charges at most.
    @Test void blastBudgetStorageAndChargeCap() throws Exception {
        try (var w = new Harness()) {
            var p = w.join("P"); var l = w.server.overworld();
            // Fire Aspect 2 on the held sword passes into the blasts, which is why fire is
            // expected nearby.
            var s = w.hold(p, OrbitalSword.ITEM, "fire_aspect", 2); p.setXRot(45);
            BlockPos c = new BlockPos(1, -61, 2), k = new BlockPos(-1, -61, 2);
            l.setBlock(c, Blocks.CHEST.defaultBlockState(), 3); l.setBlock(k, Blocks.SHULKER_BOX.defaultBlockState(), 3);
            // After 200 ticks, 629 charges remain. One more tick removes 32, leaving 597, which
            // shows the blast budget per tick.
            Minecraft.getInstance().startAttack(); w.tick(200);
            assertEquals(629, charges(w));
            w.tick(1); assertEquals(597, charges(w));
            // The chest at x 1 and the shulker box at x -1 survive while the block between them at
            // x 0 is blown away.
            assertTrue(l.getBlockState(c).is(Blocks.CHEST) && l.getBlockState(k).is(Blocks.SHULKER_BOX) && l.getBlockState(new BlockPos(0, -61, 2)).isAir());
            boolean fire = false;
            for (var b : BlockPos.betweenClosed(new BlockPos(-20, -63, -20), new BlockPos(20, -59, 20))) fire |= l.getBlockState(b).is(Blocks.FIRE);
            assertTrue(fire);
            // Topping the world up to 4096 live charges reaches the cap. Another player's use is
            // then refused with a message and adds no charges.
            for (long n = charges(w); n < 4096; n++) { var t = new PrimedTnt(l, 0, 200, 0, p); ((OrbitalCharge) t).uniqueenchantsOrbitalWeapon(s); l.addFreshEntity(t); }
            var q = w.join("Q"); q.setPos(40.5, -60, 40.5); q.setXRot(45);
            q.gameMode.useItem(q, l, w.hold(q, OrbitalSword.ITEM, "sharpness", 1), MAIN_HAND);
            assertEquals("Wait for the active orbital strikes to finish.", Harness.last(q));
            assertEquals(4096, charges(w));
        }
    }
}
