/*
 * Tests the highlight command, which finds loaded containers holding books with a named
 * enchantment and reports them to the client HUD. A helper places a container block with an
 * optional stack in its slot 4. The tests compare the positions the client state receives with the
 * ones built, and check the chat and HUD text and the command rules.
 */
package com.example;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.Container;
import net.minecraft.world.item.*;
import net.minecraft.world.item.component.*;
import net.minecraft.world.level.block.*;

class ChestHighlightTest {
    /**
     * A null stack leaves the block empty, as for the ender chest, whose contents come from the
     * player's ender inventory.
     */
    static BlockPos put(Harness h, int x, Block b, ItemStack s) {
        var p = new BlockPos(x, -60, 3);
        h.server.overworld().setBlock(p, b.defaultBlockState(), 3);
        if (s != null) ((Container) h.server.overworld().getBlockEntity(p)).setItem(4, s);
        return p;
    }

    /**
     * Matches by prefix, so trailing HUD text does not affect the check.
     */
    static boolean hud(String t) { return Minecraft.getInstance().renderHud().texts.stream().anyMatch(s -> s.startsWith(t)); }

    // Containers holding the book directly or nested (box, bundle, Endless store, ender chest) reach the client HUD.
    @Test void highlightFindsNestedBooks() throws Exception {
        try (var h = new Harness()) {
            var op = h.op("Op");
            ItemStack book = new ItemStack(Items.ENCHANTED_BOOK), other = new ItemStack(Items.ENCHANTED_BOOK);
            CombinedEnchantments.add(book, h.enchantment("sharpness"), 2);
            CombinedEnchantments.add(other, h.enchantment("unbreaking"), 1);
            var box = new ItemStack(Items.SHULKER_BOX);
            // The book sits behind an empty slot, so the search must look past the first slot.
            box.set(DataComponents.CONTAINER, ItemContainerContents.fromItems(List.of(ItemStack.EMPTY, book.copy())));
            var bundle = new ItemStack(Items.BUNDLE);
            bundle.set(DataComponents.BUNDLE_CONTENTS, new BundleContents(List.of(book.copy())));
            var endless = new ItemStack(Items.SHULKER_BOX);
            endless.enchant(h.enchantment("uniqueenchants:endless_shulker"), 1);
            EndlessShulker.store(EndlessShulker.ensure(endless)).items.add(book.copy());
            op.getEnderChestInventory().setItem(0, book.copy());
            // The expected set holds the five containers with a Sharpness book.
            var want = Set.of(put(h, 1, Blocks.CHEST, book), put(h, 3, Blocks.CHEST, box), put(h, 5, Blocks.CHEST, bundle),
                put(h, 7, Blocks.CHEST, endless), put(h, 9, Blocks.ENDER_CHEST, null));
            // This chest holds only an Unbreaking book, so it must not appear in the results.
            put(h, 11, Blocks.CHEST, other);
            assertEquals(1, h.run(op, "uniqueenchants highlight minecraft:sharpness"));
            // Thirty ticks give the results time to reach the client state.
            h.tick(30);
            assertEquals(want, Set.copyOf(ChestHighlightClient.state().positions()));
            assertTrue(Harness.told(op, "Found 5 loaded containers with Sharpness books."));
            assertTrue(hud("BOOK FINDER: Sharpness | 5 containers"));
        }
    }

    // A name works, unknown names and non-ops are refused, off clears the client.
    @Test void highlightCommandRules() throws Exception {
        try (var h = new Harness()) {
            var op = h.op("Op");
            // The misspelled name resolves to no enchantment, so the command returns 0.
            assertEquals(0, h.run(op, "uniqueenchants highlight sharpnes"));
            assertEquals("Unknown enchantment: sharpnes", Harness.last(op));
            // A non-operator is refused with 0, and the client state stays empty.
            assertEquals(0, h.run(h.join("User"), "uniqueenchants highlight sharpness"));
            assertEquals("", ChestHighlightClient.state().name());
            // A display name with spaces resolves too; no container was placed, so the count is 0.
            assertEquals(1, h.run(op, "uniqueenchants highlight bane of arthropods"));
            h.tick(30);
            assertTrue(hud("BOOK FINDER: Bane of Arthropods | 0 containers"));
            assertEquals(1, h.run(op, "uniqueenchants highlight off"));
            assertEquals("", ChestHighlightClient.state().name());
            assertFalse(hud("BOOK FINDER"));
        }
    }
}
