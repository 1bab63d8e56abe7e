/*
 * Tests the 30-minute deadline given to claimed books left in chests. Helpers open a container
 * block and drop a carried stack into a menu slot. The first test tracks two books through the
 * chest, a quick-move out, a restart and an edited properties file. The second checks the cases
 * that start no deadline.
 */
package com.example;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import org.junit.jupiter.api.Test;

import net.minecraft.core.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.*;

class ChestBookTimeoutTest {
    /**
     * Places the block only if it is absent, then right-clicks its centre from above with an empty
     * hand to open its menu.
     */
    static void open(ServerPlayer p, Block b, int x) {
        var pos = new BlockPos(x, -60, 2);
        if (!p.level().getBlockState(pos).is(b)) p.level().setBlock(pos, b.defaultBlockState(), 3);
        p.gameMode.useItemOn(p, p.level(), ItemStack.EMPTY, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false));
    }

    /**
     * Sets the stack on the cursor, then left-clicks the slot to drop it there.
     */
    static void put(ServerPlayer p, ItemStack s, int slot) { p.containerMenu.setCarried(s); p.containerMenu.clicked(slot, 0, ClickType.PICKUP, p); }

    // A book left in a chest gets a 30-minute deadline, one taken back keeps its claim; deadlines persist and expire.
    @Test void chestBooksLoseClaimsAfterDeadline() throws Exception {
        try (var h = new Harness()) {
            var p = h.join("A");
            var sh = h.enchantment("sharpness");
            var b1 = Harness.claimed(new ItemStack(Items.ENCHANTED_BOOK), sh, 1);
            var b2 = Harness.claimed(new ItemStack(Items.ENCHANTED_BOOK), sh, 2);
            // Claim keys have the form enchantment id, then "#", then level.
            String t1 = UniqueEnchants.token(b1), t2 = UniqueEnchants.token(b2), c1 = "minecraft:sharpness#1";
            open(p, Blocks.CHEST, 1);
            put(p, b1, 0);
            put(p, b2, 1);
            p.closeContainer();
            long d = ChestBookTimeout.deadline(t1);
            // A 5000 ms tolerance allows for the time between the put and this check.
            assertEquals(System.currentTimeMillis() + ChestBookTimeout.DURATION, d, 5000);
            assertTrue(ChestBookTimeout.deadline(t2) > 0);
            // 40 ticks is far short of the deadline, so book 1 still owns its claim.
            h.tick(40);
            assertEquals(t1, UniqueEnchants.LEDGER.owner(c1));
            open(p, Blocks.CHEST, 1);
            // Shift-clicking slot 1 moves book 2 back to the player, which clears its deadline.
            p.containerMenu.clicked(1, 0, ClickType.QUICK_MOVE, p);
            p.closeContainer();
            assertEquals(0, ChestBookTimeout.deadline(t2));
            h.restart();
            assertEquals(d, ChestBookTimeout.deadline(t1));
            h.server.stop();
            var f = h.dir.resolve("unique-enchants-chest-books.properties");
            var props = new Properties();
            try (Reader r = Files.newBufferedReader(f)) { props.load(r); }
            // After stopping, the saved file holds only book 1's token, since book 2's deadline
            // was cleared.
            assertEquals(Set.of(t1), props.stringPropertyNames());
            // Sets book 1's deadline 1 ms in the past, then starts a new server on the same
            // directory so it loads the edited value.
            props.setProperty(t1, "" + (System.currentTimeMillis() - 1));
            try (Writer w = Files.newBufferedWriter(f)) { props.store(w, null); }
            h.server = new MinecraftServer(h.dir);
            h.server.start();
            assertTrue(ChestBookTimeout.expired(t1));
            // The claim is set again so that the next tick has an expired owner to release.
            UniqueEnchants.LEDGER.claim(c1, t1);
            h.tick(1);
            assertNull(UniqueEnchants.LEDGER.owner(c1));
            // Book 2 was taken out of the chest, so its claim survives book 1's expiry.
            assertEquals(t2, UniqueEnchants.LEDGER.owner("minecraft:sharpness#2"));
        }
    }

    // Books in the ender chest and never-acquired books start no deadline.
    @Test void onlyAcquiredBooksInOrdinaryChests() throws Exception {
        try (var h = new Harness()) {
            var p = h.join("A");
            var b = Harness.claimed(new ItemStack(Items.ENCHANTED_BOOK), h.enchantment("mending"), 1);
            String t = UniqueEnchants.token(b);
            open(p, Blocks.ENDER_CHEST, 1);
            put(p, b, 0);
            p.closeContainer();
            assertEquals(0, ChestBookTimeout.deadline(t));
            // Made with CombinedEnchantments.add, not Harness.claimed, so the book has never been
            // acquired.
            var loot = new ItemStack(Items.ENCHANTED_BOOK);
            CombinedEnchantments.add(loot, h.enchantment("unbreaking"), 1);
            open(p, Blocks.CHEST, 3);
            put(p, loot, 0);
            // Reads back the stack the chest actually holds.
            loot = p.containerMenu.getSlot(0).getItem();
            p.closeContainer();
            // An empty token means the book gained no token, and with it no deadline, in the
            // chest.
            assertEquals("", UniqueEnchants.token(loot));
        }
    }
}
