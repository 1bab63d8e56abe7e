package com.example;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

class HomesTest {
    // /set home is saved across a restart and /tp home brings the player to the nearest safe spot (here on the block placed there).
    @Test void setHomeAndReturnToSafeSpot() throws Exception {
        // Harness implements AutoCloseable, so the try block shuts the server down even when an
        // assertion fails.
        try (Harness w = new Harness()) {
            var p = w.join("P");
            p.setPos(5.5, -60, 5.5);
            assertEquals(1, w.run(p, "set home"));
            // The player moves away before the restart, so the final position can only come from
            // the teleport.
            p.setPos(40.5, -60, 40.5);
            w.restart();
            // The block is placed after the restart, so the safe spot is worked out at teleport
            // time; the player lands on top of it, at y -59.
            w.server.overworld().setBlock(new BlockPos(5, -60, 5), Blocks.STONE.defaultBlockState(), 3);
            p = w.join("P");
            assertEquals(1, w.run(p, "tp home"));
            assertEquals(new Vec3(5.5, -59, 5.5), p.position());
        }
    }

    // Refused with no home, when the spot is unsafe, and after PvP damage; the vanilla /tp branches are for ops only.
    @Test void homeRefusalsAndOpOnlyTp() throws Exception {
        try (Harness w = new Harness()) {
            var a = w.op("A"); var p = w.join("P");
            assertEquals(0, w.run(p, "tp home"));
            assertEquals("No home set. Use /set home first.", Harness.last(p));
            // A home set at y 100 is refused as unsafe. The home is then reset on the ground, so
            // PvP is the only reason left for the next refusal.
            p.setPos(0.5, 100, 0.5); w.run(p, "set home"); p.setPos(8.5, -60, 8.5);
            assertEquals(0, w.run(p, "tp home"));
            assertEquals("Home is obstructed or unsafe.", Harness.last(p));
            w.run(p, "set home");
            a.attack(p);
            assertEquals(0, w.run(p, "tp home"));
            assertEquals("Home blocked by PvP combat: 60 seconds remaining.", Harness.last(p));
            // The non-op gets 0 and stays where he was. The op's teleport lands him centred on the
            // block, at 20.5.
            assertEquals(0, w.run(p, "tp 20 -60 20"));
            assertEquals(new Vec3(8.5, -60, 8.5), p.position());
            assertEquals(1, w.run(a, "tp 20 -60 20"));
            assertEquals(new Vec3(20.5, -60, 20.5), a.position());
        }
    }
}
