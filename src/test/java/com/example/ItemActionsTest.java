package com.example;

import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraft.world.entity.projectile.FishingHook;
import net.minecraft.world.entity.projectile.arrow.ThrownTrident;
import net.minecraft.world.item.Items;

class ItemActionsTest {
    // Sneak-use switches a sword to throw mode with an overlay; charging and releasing throws it as a trident, claim and all,
    // and picking it up again keeps the claim.
    @Test void sneakUseCyclesToThrowMode() throws Exception {
        try (var w = new Harness()) {
            // Sneak is held, so the first use switches the mode instead of using the item.
            var p = w.join("A"); var l = p.level(); p.setShiftKeyDown(true);
            var s = Harness.claimed(w.hold(p, Items.DIAMOND_SWORD, "sharpness", 1), w.enchantment("sharpness"), 1);
            p.gameMode.useItem(p, l, s, MAIN_HAND);
            assertEquals("Action: Throw", Harness.last(p));
            // With sneak released, the same use starts charging; 12 ticks of charging come before
            // the release.
            p.setShiftKeyDown(false); p.gameMode.useItem(p, l, s, MAIN_HAND); w.tick(12); p.releaseUsingItem();
            assertTrue(p.getMainHandItem().isEmpty());
            // The test expects one trident near the player, so the first match is the thrown
            // sword.
            var trident = l.getEntitiesOfClass(ThrownTrident.class, p.getBoundingBox().inflate(9)).getFirst();
            var thrown = trident.getPickupItemStackOrigin();
            assertTrue(thrown.is(Items.DIAMOND_SWORD));
            assertEquals(UniqueEnchants.token(thrown), UniqueEnchants.LEDGER.owner("minecraft:sharpness#1"));
            // Forty ticks pass before the touch; the pickup must remove the trident entity.
            w.tick(40); trident.playerTouch(p); // picked up from the ground, the claim follows it into the hand
            assertTrue(trident.isRemoved());
            assertEquals(UniqueEnchants.token(p.getMainHandItem()), UniqueEnchants.LEDGER.owner("minecraft:sharpness#1"));
        }
    }

    // Riptide mode spins on release, fish mode's hook stays out, a Riptide spear in normal mode spins while charging.
    @Test void riptideFishAndSpearModes() throws Exception {
        try (var w = new Harness()) {
            var p = w.join("A"); var q = w.join("B"); var l = p.level(); w.tick(1);
            // y is read after a tick, so the 1.2-block rise is measured from a settled position.
            double y = p.getY();
            p.gameMode.useItem(p, l, w.hold(p, Items.DIAMOND_SWORD, "riptide", 1), MAIN_HAND); w.tick(12); p.releaseUsingItem();
            assertEquals(y + 1.2, p.getY(), 1e-6);
            // After 40 ticks exactly one hook is still out, so fish mode does not reel it in on
            // its own.
            p.gameMode.useItem(p, l, w.hold(p, Items.DIAMOND_SWORD, "lure", 1), MAIN_HAND); w.tick(40);
            assertEquals(1, l.getEntitiesOfClass(FishingHook.class, p.getBoundingBox().inflate(40)).size());
            // q stands apart at x 9.5 and rises while charging, without any release.
            q.setPos(9.5, y, 0.5); q.gameMode.useItem(q, l, w.hold(q, Items.IRON_SPEAR, "riptide", 1), MAIN_HAND); w.tick(12);
            assertEquals(y + 1.2, q.getY(), 1e-6);
        }
    }

    // Holding use on a damaged Mending sword spends XP to repair it, stopping when XP runs out, then when repaired.
    @Test void manualMending() throws Exception {
        try (var w = new Harness()) {
            // Five XP points repair 10 damage, two per point, and use stops when the XP runs out.
            var p = w.join("A"); p.giveExperiencePoints(5);
            var s = w.hold(p, Items.DIAMOND_SWORD, "mending", 1); s.setDamageValue(20);
            p.gameMode.useItem(p, p.level(), s, MAIN_HAND); w.tick(30);
            assertEquals(10, s.getDamageValue()); assertFalse(p.isUsingItem());
            // The next seven points need only five to fix the last 10 damage. That leaves 2 of the
            // 7 points needed for level 1, hence progress 2/7.
            p.giveExperiencePoints(7); p.gameMode.useItem(p, p.level(), s, MAIN_HAND); w.tick(30);
            assertEquals(0, s.getDamageValue()); assertFalse(p.isUsingItem());
            assertEquals(0, p.experienceLevel); assertEquals(2f / 7, p.experienceProgress, 1e-4);
        }
    }
}
