/*
 * Tests CombinedEnchantments: the parts of one enchantment act as their sum, the sum is capped at
 * 255, and parts that no longer match the level are dropped. The tooltip helper turns an item's
 * tooltip into plain strings, so the listed parts and the combined line can be compared directly.
 */
package com.example;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.*;

class CombinedEnchantmentsTest {
    /**
     * Drops the first tooltip line, which is the item's name, so only the enchantment lines
     * remain.
     */
    static List<String> tip(ItemStack s) {
        var l = s.getTooltipLines(Item.TooltipContext.EMPTY, null, TooltipFlag.NORMAL).stream().map(Component::getString).toList();
        return l.subList(1, l.size());
    }

    // Sharpness I + II hit as Sharpness III; the tooltip lists both parts and the combined effect.
    @Test void partsActAsTheirSum() throws Exception {
        try (var h = new Harness()) {
            var p = h.join("A");
            var z = h.mob(p.getX() + 1.5, p.getZ());
            var combined = Harness.claimed(new ItemStack(Items.DIAMOND_SWORD), h.enchantment("sharpness"), 1, 2);
            float[] lost = new float[2];
            for (int i = 0; i < 2; i++) {
                p.setItemInHand(InteractionHand.MAIN_HAND, i == 0 ? new ItemStack(Items.DIAMOND_SWORD) : combined);
                // 25 ticks recharge the attack, so both hits land at full strength.
                h.tick(25);
                float before = z.getHealth();
                p.attack(z);
                lost[i] = before - z.getHealth();
            }
            // Subtracting the unenchanted hit leaves only the bonus of the combined level, which
            // must exceed the plain sword's damage by 2.
            assertEquals(2f, lost[1] - lost[0], 1e-4);
            assertEquals(List.of("Sharpness I", "Sharpness II", "Combined effect: Sharpness III"), tip(combined));
        }
    }

    // The sum is capped at 255 with the parts kept; a level its saved parts don't add up to is one part.
    @Test void sumIsCappedAndPartsMustAddUp() throws Exception {
        try (var h = new Harness()) {
            var sh = h.enchantment("sharpness");
            var s = new ItemStack(Items.DIAMOND_SWORD);
            CombinedEnchantments.add(s, sh, 200);
            CombinedEnchantments.add(s, sh, 100);
            // 200 + 100 = 300 is capped to 255, while both parts are kept.
            assertEquals(255, s.getEnchantments().getLevel(sh));
            assertEquals(List.of("Sharpness 100", "Sharpness 200", "Combined effect: Sharpness 255"), tip(s));
            var m = new ItemEnchantments.Mutable(s.getEnchantments());
            // Only the enchantment component is changed to 7; the saved parts 100 and 200 still
            // sum to a capped 255, which differs from 7, so parts() treats 7 as a single part and
            // the combined line disappears.
            m.set(sh, 7);
            EnchantmentHelper.setEnchantments(s, m.toImmutable());
            assertEquals(List.of(7), List.copyOf(CombinedEnchantments.parts(s).get(sh)));
            assertEquals(List.of("Sharpness VII"), tip(s));
        }
    }
}
