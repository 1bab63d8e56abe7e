/*
 * Tests taking one enchantment claim out of an item at the grindstone. The helpers open a
 * grindstone menu with no block position, drop a stack into input slot 0 from the cursor and read
 * the claim set of output slot 2. A claim string is an enchantment id, then '#' and a level. The
 * ledger shows which item token owns each claim before and after a book is taken out.
 */
package com.example;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;

import org.junit.jupiter.api.Test;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;

class SelectiveGrindstoneTest {
    static GrindstoneMenu grind(ServerPlayer p, ItemStack s) {
        var m = new GrindstoneMenu(1, p.getInventory(), ContainerLevelAccess.NULL);
        m.setCarried(s);
        // A PICKUP click on slot 0 while the stack is carried places it there, so the preview can
        // be read from slot 2 at once.
        m.clicked(0, 0, ClickType.PICKUP, p);
        return m;
    }

    static Set<String> result(GrindstoneMenu m) { return CombinedEnchantments.claims(m.getSlot(2).getItem()); }

    /**
     * Prefixes the bare claim with the vanilla namespace, so "sharpness#2" is looked up as
     * "minecraft:sharpness#2".
     */
    static String owner(String c) { return UniqueEnchants.LEDGER.owner("minecraft:" + c); }

    // Each claimed part is offered, the buttons cycle, taking the book moves that one claim; an emptied book turns plain.
    @Test void extractsOneChosenPart() throws Exception {
        try (var h = new Harness()) {
            var p = h.join("A");
            var sword = Harness.claimed(Harness.claimed(new ItemStack(Items.DIAMOND_SWORD), h.enchantment("sharpness"), 1, 2), h.enchantment("unbreaking"), 3);
            String t = UniqueEnchants.token(sword);
            var m = grind(p, sword);
            assertEquals(List.of("Sharpness I", "Sharpness II", "Unbreaking III"),
                ((SelectiveGrindstone) m).uniqueenchantsChoices().stream().map(c -> c.name().getString()).toList());
            assertEquals(Set.of("minecraft:sharpness#1"), result(m));
            // Button 0 steps back with wrap-around, from choice 0 to choice 2 (Unbreaking III).
            // Button 1 steps forward, from 2 to 0 to 1 (Sharpness II).
            assertTrue(m.clickMenuButton(p, 0));
            assertEquals(Set.of("minecraft:unbreaking#3"), result(m));
            m.clickMenuButton(p, 1);
            m.clickMenuButton(p, 1);
            assertEquals(Set.of("minecraft:sharpness#2"), result(m));
            // Taking the output moves only Sharpness II, to a book whose new token owns it. The
            // sword keeps its other two claims under its old token, and the preview refreshes to
            // Unbreaking III.
            m.clicked(2, 0, ClickType.PICKUP, p);
            var book = m.getCarried();
            assertEquals(Set.of("minecraft:sharpness#2"), CombinedEnchantments.claims(book));
            assertEquals(UniqueEnchants.token(book), owner("sharpness#2"));
            assertNotEquals(t, UniqueEnchants.token(book));
            assertEquals(Set.of("minecraft:sharpness#1", "minecraft:unbreaking#3"), CombinedEnchantments.claims(m.getSlot(0).getItem()));
            assertEquals(t, owner("sharpness#1"));
            assertEquals(Set.of("minecraft:unbreaking#3"), result(m));
            // Once the book's only claim is taken, slot 0 holds a plain book and the claim's owner
            // is the stack taken out.
            var m2 = grind(p, book);
            m2.clicked(2, 0, ClickType.PICKUP, p);
            assertTrue(m2.getSlot(0).getItem().is(Items.BOOK));
            assertEquals(UniqueEnchants.token(m2.getCarried()), owner("sharpness#2"));
        }
    }

    // A part that another item owns cannot be taken out.
    @Test void foreignClaimIsRefused() throws Exception {
        try (var h = new Harness()) {
            var sh = h.enchantment("sharpness");
            var first = Harness.claimed(new ItemStack(Items.DIAMOND_SWORD), sh, 4);
            var dupe = new ItemStack(Items.DIAMOND_SWORD);
            // This copy gets the same Sharpness IV added and activated on its own, while the
            // ledger already names first as the owner.
            CombinedEnchantments.add(dupe, sh, 4);
            UniqueEnchants.activate(dupe);
            var p = h.join("A");
            var m = grind(p, dupe);
            assertEquals(Set.of("minecraft:sharpness#4"), result(m));
            // The preview still offers the part, but taking it leaves the cursor empty and the
            // owner unchanged.
            m.clicked(2, 0, ClickType.PICKUP, p);
            assertTrue(m.getCarried().isEmpty());
            assertEquals(UniqueEnchants.token(first), owner("sharpness#4"));
        }
    }
}
