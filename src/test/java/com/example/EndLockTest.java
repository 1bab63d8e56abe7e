/*
 * Tests the End lock commands on a running server. An op locks the End for a duration, and while
 * the lock lasts a teleport into the End is refused and the player is told the remaining seconds.
 * The status command reports the same countdown. Each test builds a fresh Harness world and closes
 * it through try-with-resources.
 */
package com.example;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.portal.TeleportTransition;
import net.minecraft.world.phys.Vec3;

class EndLockTest {
    /**
     * Sends the player to the End at a fixed point with no motion and no follow-up action. The
     * tests expect null while the End is locked and the same player object once it is open.
     */
    static ServerPlayer toEnd(Harness w, ServerPlayer p) {
        return p.teleport(new TeleportTransition(w.server.getLevel(Level.END), new Vec3(0.5, -60, 0.5), Vec3.ZERO, 0, 0, TeleportTransition.DO_NOTHING));
    }

    // While locked a teleport into the End is refused with the countdown; unlock lets it through.
    @Test void lockRefusesEndTeleportUntilUnlocked() throws Exception {
        try (Harness w = new Harness()) {
            var a = w.op("A");
            // Two minutes are turned into 120 seconds, as the refusal message below shows; a
            // result of 1 means the command succeeded.
            assertEquals(1, w.run(a, "uniqueenchants end lock 2 minutes"));
            assertNull(toEnd(w, a));
            assertEquals(Level.OVERWORLD, a.level().dimension());
            assertEquals("The End is locked for 120 more seconds.", Harness.last(a));
            assertEquals(1, w.run(a, "uniqueenchants end unlock"));
            assertSame(a, toEnd(w, a));
            assertEquals(Level.END, a.level().dimension());
        }
    }

    // Status counts down per unit (seconds by default, hours); the commands are for ops only.
    @Test void statusUnitsAndOpsOnly() throws Exception {
        try (Harness w = new Harness()) {
            var a = w.op("A"); var p = w.join("P");
            // A bare number with no unit is read as seconds, so 30 reads back as 30.
            w.run(a, "uniqueenchants end lock 30"); w.run(a, "uniqueenchants end status");
            assertEquals("The End is locked for 30 more seconds.", Harness.last(a));
            // The new lock replaces the old one rather than adding to it: 2 hours is 2 × 3600 =
            // 7200 seconds.
            w.run(a, "uniqueenchants end lock 2 hours"); w.run(a, "uniqueenchants end status");
            assertEquals("The End is locked for 7200 more seconds.", Harness.last(a));
            // A non-op player gets result 0 for both commands. No ticks pass before the final
            // status, so its unchanged 7200 shows that neither the unlock nor the one-second lock
            // took effect.
            assertEquals(0, w.run(p, "uniqueenchants end unlock"));
            assertEquals(0, w.run(p, "uniqueenchants end lock 1"));
            w.run(a, "uniqueenchants end status");
            assertEquals("The End is locked for 7200 more seconds.", Harness.last(a));
        }
    }
}
