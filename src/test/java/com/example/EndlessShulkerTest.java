/*
 * Tests the Endless Shulker: an enchanted, activated shulker box opens a paged store tied to its
 * id. That store is saved as a file under the world folder on restart and follows the box when it
 * is placed, taken back or broken. Helpers build the item, simulate a right-click on a block and
 * count dropped boxes that carry a given store id.
 */
package com.example;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.client.Minecraft;
import net.minecraft.core.*;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.level.GameType;
import net.minecraft.world.phys.*;

class EndlessShulkerTest {
    /**
     * Builds every test's Endless Shulker the same way: enchant at level 1, then activate.
     */
    static ItemStack box(Harness h, int n) {
        var s = new ItemStack(Items.SHULKER_BOX, n);
        s.enchant(h.enchantment("uniqueenchants:endless_shulker"), 1);
        UniqueEnchants.activate(s);
        return s;
    }

    /**
     * Uses the stack on the top face of the block at (0, y, 3). Clicking y -61 places a box at
     * -60, and clicking -60 with an empty hand uses the placed box.
     */
    static void click(ServerPlayer p, ItemStack s, int y) {
        var at = new BlockPos(0, y, 3);
        p.setItemInHand(InteractionHand.MAIN_HAND, s);
        p.gameMode.useItemOn(p, p.level(), s, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.atCenterOf(at), Direction.UP, at, false));
    }

    /**
     * Scans all entities in the level, not just nearby ones, and counts dropped stacks whose store
     * id equals the given one.
     */
    static long drops(ServerPlayer p, String id) {
        long n = 0;
        for (var e : p.level().getAllEntities()) if (e instanceof ItemEntity i && EndlessShulker.id(i.getItem()).equals(id)) n++;
        return n;
    }

    // The item opens its paged store; client search, persistence in the world folder, Take Shulker of a placed one.
    @Test void pagedStorePersistsAndIsTaken() throws Exception {
        try (var h = new Harness()) {
            var p = h.join("A");
            var box = box(h, 1);
            p.setItemInHand(InteractionHand.MAIN_HAND, box);
            p.gameMode.useItem(p, p.level(), box, InteractionHand.MAIN_HAND);
            assertEquals("Endless Shulker", Minecraft.getInstance().screen.getTitle().getString());
            var m = p.containerMenu;
            // With the first page's 54 slots full, button 1 turns to the next page, which is
            // reported in chat as Page 2/2.
            for (int i = 0; i < 54; i++) m.getSlot(i).set(new ItemStack(Items.DIRT));
            assertTrue(m.clickMenuButton(p, 1));
            assertEquals("Page 2/2", Harness.last(p));
            // An apple placed on page 2 and a return to page 1 with button 0 set up the search.
            // The client search for APP then shows the apple in slot 0 and nothing in slot 1,
            // since the dirt is filtered out.
            m.getSlot(0).set(new ItemStack(Items.APPLE));
            assertTrue(m.clickMenuButton(p, 0));
            ClientPlayNetworking.send(new ShulkerSearchPayload(m.containerId, "APP"));
            assertTrue(m.getSlot(0).getItem().is(Items.APPLE));
            assertTrue(m.getSlot(1).getItem().isEmpty());
            p.closeContainer();
            String id = EndlessShulker.id(box);
            // The restart saves the store as uniqueenchants-storage/<id>.dat inside the world
            // folder.
            h.restart();
            assertTrue(Files.exists(h.dir.resolve("uniqueenchants-storage/" + id + ".dat")));
            p = h.join("A");
            click(p, p.getMainHandItem(), -61);
            assertTrue(p.getMainHandItem().isEmpty());
            click(p, ItemStack.EMPTY, -60);
            m = p.containerMenu;
            // 54 dirt plus the apple make 55 stacks, read back after the restart.
            assertEquals(55, EndlessShulker.contents(box).size());
            m.clickMenuButton(p, 1);
            assertTrue(m.getSlot(0).getItem().is(Items.APPLE));
            // Button 2 is Take Shulker: the placed block turns to air and the box returns to
            // inventory slot 0 with the same id.
            assertTrue(m.clickMenuButton(p, 2));
            assertTrue(p.level().getBlockState(new BlockPos(0, -60, 3)).isAir());
            assertEquals(id, EndlessShulker.id(p.getInventory().getItem(0)));
        }
    }

    // Creative placement strips the remainder; creative break drops the shulker only while its store holds items.
    @Test void creativePlaceAndBreak() throws Exception {
        try (var h = new Harness()) {
            var p = h.join("C");
            p.setGameMode(GameType.CREATIVE);
            var two = box(h, 2);
            var at = new BlockPos(0, -60, 3);
            // Placing from a stack of two in creative leaves one box in hand. That remainder is no
            // longer enabled and has an empty id, so only the placed box keeps the store.
            click(p, two, -61);
            var rest = p.getMainHandItem();
            assertEquals(1, rest.getCount());
            assertFalse(EndlessShulker.enabled(rest));
            assertEquals("", EndlessShulker.id(rest));
            // Dirt added straight into the placed box's store makes it non-empty, so the creative
            // break drops the box. The second box, whose store stays empty, drops nothing.
            EndlessShulker.store(EndlessShulker.id(two)).items.add(new ItemStack(Items.DIRT));
            p.gameMode.destroyBlock(at);
            assertEquals(1, drops(p, EndlessShulker.id(two)));
            var one = box(h, 1);
            click(p, one, -61);
            assertTrue(p.getMainHandItem().isEmpty());
            p.gameMode.destroyBlock(at);
            assertEquals(0, drops(p, EndlessShulker.id(one)));
        }
    }
}
