/*
 * Tests the ledger that maps claim keys, written as id#level, to the token of the owning item. A
 * restart indexes the world: it claims enchantments found on saved books and strips those on items
 * that were never activated. The tests then follow claims as items move through entities, menus,
 * frames and breakage. They also check that owners survive restarts and that the grindstone strips
 * only items that were never activated.
 */
package com.example;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Set;
import org.junit.jupiter.api.Test;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.decoration.ItemFrame;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Blocks;

class LedgerTest {
    /**
     * The Sharpness 5 claim key shared by these tests.
     */
    static final String S5 = "minecraft:sharpness#5";
    static final UniqueEnchants.Ledger L = UniqueEnchants.LEDGER;

    // At start WorldIndex claims the saved books and strips generated enchantments; a killed item entity frees its claim.
    @Test void indexClaimsSavedItemsAndKilledEntityFreesClaim() throws Exception {
        try (Harness w = new Harness()) {
            var p = w.join("P");
            ItemStack b = new ItemStack(Items.ENCHANTED_BOOK), s = new ItemStack(Items.DIAMOND_SWORD);
            CombinedEnchantments.add(b, w.enchantment("sharpness"), 5);
            s.enchant(w.enchantment("sharpness"), 4);
            p.getInventory().setItem(0, b); p.getInventory().setItem(1, s);
            // Putting items into the inventory claims nothing on its own; claims appear only when
            // the restart indexes the saved world.
            assertTrue(L.snapshot().isEmpty());
            w.restart();
            p = w.join("P");
            b = p.getInventory().removeItemNoUpdate(0);
            String t = UniqueEnchants.token(b);
            assertFalse(t.isEmpty());
            // Only the book's Sharpness 5 is claimed; the sword's Sharpness 4 was stripped
            // instead.
            assertEquals(Set.of(S5), L.snapshot().keySet());
            assertEquals(t, L.owner(S5));
            assertTrue(p.getInventory().getItem(1).getEnchantments().isEmpty());
            var e = new ItemEntity(p.level(), 0.5, -60, 0.5, b);
            p.level().addFreshEntity(e);
            // A tick on the ground leaves the claim in place; only killing the entity frees it.
            w.tick(1);
            assertEquals(t, L.owner(S5));
            e.kill(p.level());
            assertNull(L.owner(S5));
        }
    }

    // The saved ledger keeps its owner among duplicates across a restart; the grindstone strips only never-acquired items.
    @Test void ledgerSurvivesRestartAndGrindstoneStripsGenerated() throws Exception {
        try (Harness w = new Harness()) {
            var p = w.join("P"); var sh = w.enchantment("sharpness");
            // Two identical books both carry Sharpness 5, but only one can own the claim, and
            // after the restart it is the book in slot 0.
            for (int i = 0; i < 2; i++) { var b = new ItemStack(Items.ENCHANTED_BOOK); CombinedEnchantments.add(b, sh, 5); p.getInventory().setItem(i, b); }
            w.restart();
            var inv = w.join("P").getInventory();
            String owner = L.owner(S5);
            assertEquals(UniqueEnchants.token(inv.getItem(0)), owner);
            // The books are swapped and the world restarted again. The owner token stays the same,
            // so ownership follows the token rather than the slot.
            var first = inv.getItem(0); inv.setItem(0, inv.getItem(1)); inv.setItem(1, first);
            w.restart();
            assertEquals(owner, L.owner(S5));
            p = w.join("P");
            ItemStack gen = new ItemStack(Items.DIAMOND_SWORD), won = new ItemStack(Items.DIAMOND_SWORD);
            gen.enchant(sh, 3); won.enchant(sh, 2); UniqueEnchants.activate(won);
            var m = new GrindstoneMenu(1, p.getInventory(), ContainerLevelAccess.NULL);
            // The unactivated sword in slot 0 loses its enchantment, while the activated one in
            // slot 1 keeps Sharpness 2.
            m.setCarried(gen); m.clicked(0, 0, ClickType.PICKUP, p);
            m.setCarried(won); m.clicked(1, 0, ClickType.PICKUP, p);
            assertTrue(m.slots.get(0).getItem().getEnchantments().isEmpty());
            assertEquals(2, m.slots.get(1).getItem().getEnchantments().getLevel(sh));
        }
    }

    // Moves (a damaged item picked up from the ground, into, onto the cursor and out of a chest, into a frame) keep the
    // claim; a killed frame and a tool that breaks while mining free it at once.
    @Test void movesKeepClaimsAndMiningBreakFreesThem() throws Exception {
        try (Harness w = new Harness()) {
            var p = w.join("P"); String c = "minecraft:silk_touch#1";
            var pick = Harness.claimed(new ItemStack(Items.DIAMOND_PICKAXE), w.enchantment("silk_touch"), 1);
            String t = UniqueEnchants.token(pick);
            pick.setDamageValue(1); // a damaged item enters the inventory by copyAndClear
            var e = new ItemEntity(p.level(), 0.5, -60, 0.5, pick);
            p.level().addFreshEntity(e);
            e.playerTouch(p);
            assertTrue(e.isRemoved()); assertEquals(t, L.owner(c));
            ChestBookTimeoutTest.open(p, Blocks.CHEST, 1);
            // Quick-moving menu slot 54 puts the pick into chest slot 0 with its token unchanged.
            p.containerMenu.clicked(54, 0, ClickType.QUICK_MOVE, p);
            assertEquals(t, UniqueEnchants.token(p.containerMenu.getSlot(0).getItem()));
            p.containerMenu.clicked(0, 0, ClickType.PICKUP, p); // taken onto the cursor by split
            assertEquals(t, UniqueEnchants.token(p.containerMenu.getCarried()));
            assertEquals(t, L.owner(c));
            // The pick is put back and quick-moved out again, ending in player slot 8 with the
            // same token and claim.
            p.containerMenu.clicked(0, 0, ClickType.PICKUP, p);
            p.containerMenu.clicked(0, 0, ClickType.QUICK_MOVE, p);
            p.closeContainer();
            pick = p.getInventory().getItem(8);
            assertEquals(t, UniqueEnchants.token(pick));
            assertEquals(t, L.owner(c));
            var sword = Harness.claimed(new ItemStack(Items.DIAMOND_SWORD), w.enchantment("sharpness"), 5);
            var frame = new ItemFrame(new EntityType("item_frame", .5f, .5f, 0), p.level());
            frame.setItem(sword); sword.shrink(1); // as the game's ItemFrame.interact does
            assertEquals(UniqueEnchants.token(frame.getItem()), L.owner(S5));
            // Killing the frame frees the claim at once, without a tick.
            frame.kill(p.level());
            assertNull(L.owner(S5));
            p.getInventory().selected = 8;
            // With one durability point left, mining the grass below breaks the pick, and the
            // silk_touch#1 claim is freed in the same call.
            pick.setDamageValue(pick.getMaxDamage() - 1);
            assertTrue(p.gameMode.destroyBlock(new BlockPos(0, -61, 0)));
            assertTrue(pick.isEmpty());
            assertNull(L.owner(c));
        }
    }
}
