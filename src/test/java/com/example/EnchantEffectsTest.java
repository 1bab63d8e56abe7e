package com.example;

import static net.minecraft.world.InteractionHand.*;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.projectile.arrow.Arrow;
import net.minecraft.world.item.*;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Blocks;

class EnchantEffectsTest {
    // A sword with Protected Gear takes no durability damage from a hit (an unprotected one does).
    @Test void protectedGear() throws Exception {
        try (var w = new Harness()) {
            var p = w.join("G"); var z = w.mob(.5, 2.5);
            // The sharpness sword is the control and loses 1 durability on the hit.
            var s = w.hold(p, Items.DIAMOND_SWORD, "sharpness", 1); p.attack(z); assertEquals(1, s.getDamageValue());
            s = w.hold(p, Items.DIAMOND_SWORD, "uniqueenchants:protected_gear", 1); p.attack(z); assertEquals(0, s.getDamageValue());
        }
    }

    // Efficiency V on a stick mines 27x faster, halves the attack delay and item cooldowns.
    @Test void efficiencyOnAnything() throws Exception {
        try (var w = new Harness()) {
            var p = w.join("E"); var st = Blocks.STONE.defaultBlockState();
            p.setItemInHand(MAIN_HAND, new ItemStack(Items.STICK));
            // Baselines are taken with a bare stick.
            float m = p.getDestroySpeed(st), d = p.getCurrentItemAttackStrengthDelay();
            var s = w.hold(p, Items.STICK, "efficiency", 5);
            // The stick mines at m, and Efficiency V adds 5² + 1 = 26, so 27 × m holds for a base
            // of 1.
            assertEquals(27 * m, p.getDestroySpeed(st), 1e-4); assertEquals(d / 2, p.getCurrentItemAttackStrengthDelay(), 1e-4);
            // A 100-tick cooldown halved is 50: still active at 49 ticks and over at 50.
            p.getCooldowns().addCooldown(s, 100); w.tick(49); assertTrue(p.getCooldowns().isOnCooldown(s));
            w.tick(1); assertFalse(p.getCooldowns().isOnCooldown(s));
        }
    }

    // An Infinity apple feeds but is not used up; it cools down instead and is refused meanwhile.
    @Test void infinityConsumable() throws Exception {
        try (var w = new Harness()) {
            // Food is set to 10 so the apple can be eaten. It gives 4, making 14.
            var p = w.join("I"); var l = p.level(); p.getFoodData().setFoodLevel(10);
            var s = w.hold(p, Items.APPLE, "infinity", 1);
            p.gameMode.useItem(p, l, s, MAIN_HAND); w.tick(40);
            assertEquals(14, p.getFoodData().getFoodLevel()); assertEquals(1, s.getCount()); assertSame(s, p.getMainHandItem());
            // During the cooldown a second use fails and no eating starts.
            assertEquals(InteractionResult.FAIL, s.use(l, p, MAIN_HAND)); assertFalse(p.isUsingItem());
        }
    }

    // A stick sweeps with Sweeping Edge, knocks back with Punch, adds Density fall damage and burns with its offhand Flame book.
    @Test void meleeExtras() throws Exception {
        try (var w = new Harness()) {
            var p = w.join("M"); var a = w.mob(.5, 1.5); var b = w.mob(1.5, 1.5);
            var s = w.hold(p, Items.STICK, "sweeping_edge", 3); s.enchant(w.enchantment("punch"), 2); s.enchant(w.enchantment("density"), 5);
            var f = new ItemStack(Items.ENCHANTED_BOOK); f.enchant(w.enchantment("flame"), 1); p.setItemInHand(OFF_HAND, f);
            // The fall distance feeds Density. The ticks recharge the attack first.
            w.tick(10); p.fallDistance = 4; p.attack(a);
            // 20 − 1 − 0.5 × 5 × 4 = 9: the stick deals 1 and Density adds 0.5 per level per block
            // fallen.
            assertEquals(20 - 1 - .5f * 5 * 4, a.getHealth(), 1e-4); assertTrue(a.isOnFire()); assertTrue(a.getDeltaMovement().z > 1);
            // Mob b stands one block from a, so only the sweep reaches it.
            assertTrue(b.getHealth() < 20);
        }
    }

    // A bow without ammo shoots for an Infinity bow and for a creative player.
    @Test void bowWithoutAmmo() throws Exception {
        try (var w = new Harness()) {
            // C is creative and holds a bow without Infinity.
            var p = w.join("B"); var c = w.join("C"); c.setGameMode(GameType.CREATIVE);
            w.hold(p, Items.BOW, "infinity", 1); c.setItemInHand(MAIN_HAND, new ItemStack(Items.BOW));
            for (var x : new net.minecraft.server.level.ServerPlayer[] {p, c}) x.gameMode.useItem(x, x.level(), x.getMainHandItem(), MAIN_HAND);
            // After a 20-tick full draw, each player shoots one arrow.
            w.tick(20); p.releaseUsingItem(); c.releaseUsingItem();
            assertEquals(2, p.level().getEntitiesOfClass(Arrow.class, p.getBoundingBox().inflate(9)).size());
        }
    }
}
