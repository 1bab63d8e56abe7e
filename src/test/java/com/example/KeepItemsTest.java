/*
 * Tests the keepitems death rule. Without it, a dead player's items drop. With it, the items stay
 * in the inventory while each combined enchantment part drops as its own item that owns that
 * part's ledger claim. The same stack is back in the inventory after respawn.
 */
package com.example;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import org.junit.jupiter.api.Test;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.*;

class KeepItemsTest {
    // With keepitems on, the dead player keeps the items, each part drops as its own book owning the claim, and the items return on respawn.
    @Test void deathKeepsItemsAndDropsPartBooks() throws Exception {
        try (Harness w = new Harness()) {
            var a = w.op("A"); var b = w.join("B"); var L = UniqueEnchants.LEDGER;
            b.getInventory().setItem(0, new ItemStack(Items.DIAMOND_SWORD));
            // Before the rule is turned on, death empties the slot.
            b.hurtServer(b.level(), b.damageSources().generic(), 1000);
            assertTrue(b.getInventory().getItem(0).isEmpty());
            w.run(a, "uniqueenchants death keepitems true");
            var s = new ItemStack(Items.DIAMOND_SWORD); var sh = w.enchantment("sharpness");
            // Sharpness 5 and Sharpness 2 live on one sword as separate parts, giving three
            // claims: sharpness#5, sharpness#2 and unbreaking#3.
            CombinedEnchantments.add(s, sh, 5); CombinedEnchantments.add(s, sh, 2); CombinedEnchantments.add(s, w.enchantment("unbreaking"), 3);
            UniqueEnchants.activate(s);
            // Each part's claim is registered to this sword's identity before the death.
            for (String c : CombinedEnchantments.claims(s)) L.claim(c, UniqueEnchants.identify(s));
            a.getInventory().setItem(0, s);
            // A dies away from where B's sword dropped, so the search box around A finds only the
            // part drops.
            a.setPos(50.5, -60, 50.5);
            a.hurtServer(a.level(), a.damageSources().generic(), 1000);
            assertTrue(a.isDeadOrDying());
            assertSame(s, a.getInventory().getItem(0));
            // The same stack stays in slot 0 but loses every enchantment to the dropped parts.
            assertTrue(s.getEnchantments().isEmpty());
            Set<String> got = new TreeSet<>();
            // Each item entity within 3 blocks must carry exactly one claim and be that claim's
            // owner. The TreeSet gathers the claims to compare against the three expected keys.
            for (var e : a.level().getEntitiesOfClass(ItemEntity.class, a.getBoundingBox().inflate(3))) {
                var c = CombinedEnchantments.claims(e.getItem());
                assertEquals(1, c.size());
                assertEquals(UniqueEnchants.token(e.getItem()), L.owner(c.iterator().next()));
                got.addAll(c);
            }
            assertEquals(Set.of("minecraft:sharpness#2", "minecraft:sharpness#5", "minecraft:unbreaking#3"), got);
            var r = w.server.getPlayerList().respawn(a, false, Entity.RemovalReason.KILLED);
            assertSame(s, r.getInventory().getItem(0));
        }
    }
}
