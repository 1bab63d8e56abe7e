package com.example;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import org.junit.jupiter.api.Test;
import net.minecraft.client.Minecraft;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.*;

class WheelTest {
    /**
     * Whether the client HUD currently draws the wheel title.
     */
    static boolean drawn() { return Minecraft.getInstance().renderHud().texts.contains("ENCHANTMENT WHEEL"); }

    // A roll sends the wheel to the client (its HUD draws it until the spin ends); after the spin each main hand holds a distinct new claim.
    @Test void rollGrantsDistinctNewClaims() throws Exception {
        try (Harness w = new Harness()) {
            var a = w.op("A"); var b = w.join("B");
            for (var p : List.of(a, b)) p.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.DIAMOND_SWORD));
            assertFalse(drawn());
            assertEquals(1, w.run(a, "uniqueenchants roll"));
            assertTrue(drawn());
            // Claims are recorded only when the spin ends, so the ledger is still empty right
            // after the roll.
            assertTrue(UniqueEnchants.LEDGER.snapshot().isEmpty());
            w.tick(UniqueEnchants.WHEEL_TICKS);
            assertFalse(drawn());
            Set<String> all = new HashSet<>();
            for (var p : List.of(a, b)) {
                var s = p.getMainHandItem(); var c = CombinedEnchantments.claims(s);
                assertEquals(1, c.size());
                // Each granted claim is owned by the token of the stack that holds it.
                assertEquals(UniqueEnchants.token(s), UniqueEnchants.LEDGER.owner(c.iterator().next()));
                assertTrue(Harness.told(p, "The enchantment wheel granted"));
                all.addAll(c);
            }
            assertEquals(2, all.size());
            assertEquals(all, UniqueEnchants.LEDGER.snapshot().keySet());
        }
    }

    // Refused with no players online and while a wheel spins; allowed again once it stopped.
    @Test void rollRefusedWithoutPlayersOrWhileSpinning() throws Exception {
        try (Harness w = new Harness()) {
            // Run with no player source while nobody is online: refused, result 0.
            assertEquals(0, w.run(null, "uniqueenchants roll"));
            var a = w.op("A");
            assertEquals(1, w.run(a, "uniqueenchants roll @s"));
            // A second roll, even untargeted, is refused while the first wheel still turns.
            assertEquals(0, w.run(a, "uniqueenchants roll"));
            assertTrue(Harness.last(a).startsWith("A wheel is already spinning"));
            w.tick(UniqueEnchants.WHEEL_TICKS);
            assertEquals(1, w.run(a, "uniqueenchants roll"));
        }
    }
}
