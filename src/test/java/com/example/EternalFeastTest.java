/*
 * Tests Eternal Feast on golden apples. Eating an enchanted golden apple that carries it unlocks a
 * per-player state that keeps food full and allows eating at any time, and that state is synced to
 * the client player. The eat helper uses the item and then ticks, and the client helpers read the
 * flag and the eat-while-full rule from the client-side player.
 */
package com.example;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.portal.TeleportTransition;
import net.minecraft.world.phys.Vec3;

class EternalFeastTest {
    static InteractionResult eat(Harness h, ServerPlayer p, ItemStack s) {
        p.setItemInHand(InteractionHand.MAIN_HAND, s);
        var r = p.gameMode.useItem(p, p.level(), s, InteractionHand.MAIN_HAND);
        // The 40 ticks give the use time to finish before the caller checks the stack or the
        // player.
        h.tick(40);
        return r;
    }

    /**
     * Casts the client player to the mod's FeastPlayer interface to read the client copy of the
     * flag.
     */
    static boolean client() { return ((RareEnchantments.FeastPlayer) Minecraft.getInstance().player).uniqueenchants$feast(); }
    static boolean clientEatsWhileFull() { var c = Minecraft.getInstance().player; return c.getFoodData().getFoodLevel() == 20 && c.canEat(false); }

    // Eating the Eternal Feast apple unlocks full food and eating at will, synced (also to the client's new player after a
    // respawn and a change of dimension), kept on respawn and across a restart.
    @Test void feastUnlocksAndLasts() throws Exception {
        try (var h = new Harness()) {
            var p = h.join("A");
            var bread = new ItemStack(Items.BREAD, 2);
            // With a full food bar, ordinary bread cannot be eaten, so the use fails.
            assertEquals(InteractionResult.FAIL, eat(h, p, bread));
            eat(h, p, new ItemStack(Items.ENCHANTED_GOLDEN_APPLE));
            var gold = new ItemStack(Items.GOLDEN_APPLE);
            var apple = new ItemStack(Items.ENCHANTED_GOLDEN_APPLE);
            gold.enchant(h.enchantment("uniqueenchants:eternal_feast"), 1);
            apple.enchant(h.enchantment("uniqueenchants:eternal_feast"), 1);
            // A plain golden apple with the enchantment is eaten but does not unlock the feast;
            // only the enchanted golden apple does.
            eat(h, p, gold);
            assertTrue(gold.isEmpty());
            assertFalse(EternalFeast.active(p));
            eat(h, p, apple);
            assertTrue(EternalFeast.active(p));
            assertTrue(client());
            assertTrue(Harness.told(p, "Eternal Feast unlocked"));
            // One tick after food is dropped to 3, it is back at 20.
            p.getFoodData().setFoodLevel(3);
            h.tick(1);
            assertEquals(20, p.getFoodData().getFoodLevel());
            // Once unlocked, bread is eaten even while full, and one of the two breads is
            // consumed.
            assertEquals(InteractionResult.CONSUME, eat(h, p, bread));
            assertEquals(1, bread.getCount());
            var before = Minecraft.getInstance().player;
            p = h.server.getPlayerList().respawn(p, false, Entity.RemovalReason.KILLED);
            assertTrue(EternalFeast.active(p));
            // The argument on the left is evaluated before the assignment, so this checks that the
            // respawn gave the client a new player object and keeps it for the next comparison.
            // The new player must already be allowed to eat while full.
            assertNotSame(before, before = Minecraft.getInstance().player);
            assertTrue(clientEatsWhileFull());
            // A change of dimension also creates a new client player, which must receive the flag
            // as well.
            p.teleport(new TeleportTransition(h.server.getLevel(Level.NETHER), p.position(), Vec3.ZERO, 0, 0, TeleportTransition.DO_NOTHING));
            assertNotSame(before, Minecraft.getInstance().player);
            assertTrue(clientEatsWhileFull());
            h.restart();
            p = h.join("A");
            assertTrue(EternalFeast.active(p));
            assertTrue(client());
        }
    }
}
