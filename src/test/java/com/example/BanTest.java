/*
 * Drives the Ban enchantment end to end on a Harness server. The first test compares a plain kill
 * with a Ban kill, then checks the disconnect, the chat notice to the attacker and that login
 * stays refused across a restart. The second test fills both ban sources: a mod ban through
 * BanEnchantment.store and native entries in the server's ban list. It then drives the bans and
 * unban commands, checking each command's return value and the last chat line sent to the
 * operator.
 */
package com.example;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import org.junit.jupiter.api.Test;
import net.minecraft.server.players.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.*;

class BanTest {
    // A kill with a Ban weapon bans for 30 minutes and disconnects; login is refused with the time left, also after a restart.
    @Test void banWeaponKillBansAcrossRestart() throws Exception {
        // The harness is opened in try-with-resources, so its server is closed even when an
        // assertion fails.
        try (Harness w = new Harness()) {
            var a = w.op("A"); var v = w.join("V"); var u = w.join("U");
            a.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.DIAMOND_SWORD));
            // At 1 health a single hit kills; this plain-sword kill is the control, and the victim
            // must still be in the player list afterwards.
            u.setHealth(1); a.attack(u);
            assertTrue(u.isDeadOrDying());
            assertTrue(w.server.getPlayerList().getPlayers().contains(u));
            // Same item type as the control, so only the enchantment differs between the two
            // kills.
            var s = new ItemStack(Items.DIAMOND_SWORD); s.enchant(w.enchantment("uniqueenchants:ban"), 1);
            a.setItemInHand(InteractionHand.MAIN_HAND, s);
            v.setHealth(1); a.attack(v);
            assertTrue(v.isDeadOrDying());
            assertFalse(w.server.getPlayerList().getPlayers().contains(v));
            assertNotNull(v.connection.disconnectReason);
            assertEquals("V has been banned for 30 minutes.", Harness.last(a));
            // Each pass checks the login and then restarts, so the refusal is seen before any
            // restart and again after one.
            for (int i = 0; i < 2; i++) {
                assertNull(w.join("V"));
                String why = w.server.lastLoginRejection.getString();
                // Allows 29 min with any seconds or exactly 30 min 0 sec, since time passes
                // between the ban and this login; the trailing pattern admits further text.
                assertTrue(why.matches("You are banned by the Ban enchantment\\. Time remaining: (29 min \\d+|30 min 0) sec\\..*"), why);
                w.restart();
            }
        }
    }

    // The bans command lists mod and native bans; unban by name or uuid; unknown and ambiguous targets are refused.
    @Test void listAndUnban() throws Exception {
        try (Harness w = new Harness()) {
            // Vic joins once so a UUID exists, then leaves, so the bans act on an offline player.
            var a = w.op("A"); var v = w.join("Vic"); UUID vid = v.getUUID(); w.server.leave(v);
            var bans = w.server.getPlayerList().getBans(); long now = System.currentTimeMillis();
            // A 600,000 ms mod ban, which is 10 minutes.
            BanEnchantment.store(w.server).blockUntil(vid, now + 600_000, "Vic");
            // A null expiry makes this native ban permanent.
            bans.add(new UserBanListEntry(new NameAndId(UUID.randomUUID(), "Nat"), new Date(now), "t", null, "r"));
            UUID d = UUID.randomUUID();
            bans.add(new UserBanListEntry(new NameAndId(d, "Dup"), new Date(now), "t", new Date(now + 3_600_000), "r"));
            // Dup and dup have different UUIDs, so a name lookup that ignores case matches both.
            bans.add(new UserBanListEntry(new NameAndId(UUID.randomUUID(), "dup"), new Date(now), "t", new Date(now + 3_600_000), "r"));
            assertNull(w.join("Vic"));
            // The 4 bans are Vic's mod ban plus the native bans of Nat, Dup and dup.
            assertEquals(4, w.run(a, "uniqueenchants bans"));
            assertTrue(Harness.told(a, "Banned players (4):"));
            assertTrue(Harness.told(a, "Nat — Permanent"));
            assertTrue(a.received.stream().anyMatch(m -> m.getString().matches("Vic — (10 min 0|9 min 5\\d) sec")));
            assertEquals(0, w.run(a, "uniqueenchants unban Nobody"));
            assertEquals("No active ban found for Nobody.", Harness.last(a));
            assertEquals(0, w.run(a, "uniqueenchants unban dup"));
            assertEquals("Multiple bans match that name. Use the player UUID instead.", Harness.last(a));
            // Removing Dup by its UUID leaves dup as the only match, so the later "DUP" lookup
            // finds a single ban.
            assertEquals(1, w.run(a, "uniqueenchants unban " + d));
            assertEquals(1, w.run(a, "uniqueenchants unban DUP"));
            // The name is matched regardless of case and lifts the mod ban, so Vic can join again.
            assertEquals(1, w.run(a, "uniqueenchants unban vic"));
            assertNotNull(w.join("Vic"));
            assertEquals(1, w.run(a, "uniqueenchants bans"));
            assertEquals("Nat — Permanent", Harness.last(a));
        }
    }
}
