/*
 * Tests the uniqueenchants rule commands. Asking for a rule replies with its current value. Ops
 * set rules with result 1, while a plain player gets 0. Values survive a restart, and the Snow
 * Slice nerf flag reaches the client-side static.
 */
package com.example;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class ServerRulesTest {
    /**
     * Runs the query form of a rule command and returns the last message the player was sent.
     */
    static String ask(Harness w, net.minecraft.server.level.ServerPlayer a, String rule) { w.run(a, "uniqueenchants " + rule); return Harness.last(a); }

    // Ops show and set the rules, they persist across a restart, and the Snow Slice nerf is synced to the client.
    @Test void rulesSetPersistAndSync() throws Exception {
        try (Harness w = new Harness()) {
            var a = w.op("A");
            assertEquals("Keep items and drop enchantment books: false", ask(w, a, "death keepitems"));
            assertFalse(ServerRules.clientSnowNerfed);
            assertEquals(1, w.run(a, "uniqueenchants death keepitems true"));
            assertEquals(1, w.run(a, "uniqueenchants snowslice nerf true"));
            assertTrue(ServerRules.clientSnowNerfed);
            assertEquals(1, w.run(a, "uniqueenchants orbital crafting false"));
            assertEquals(0, w.run(w.join("P"), "uniqueenchants death keepitems false"));
            // After the restart the client flag reads false until an op joins again, which shows
            // it is set on join.
            w.restart();
            assertFalse(ServerRules.clientSnowNerfed);
            a = w.op("A");
            assertTrue(ServerRules.clientSnowNerfed);
            assertEquals("Keep items and drop enchantment books: true", ask(w, a, "death keepitems"));
            assertEquals("Snow Slice nerf: true", ask(w, a, "snowslice nerf"));
            assertEquals("Orbital Sword crafting: false", ask(w, a, "orbital crafting"));
        }
    }
}
