/*
 * Tests Channeling on thrown snowballs through a Harness server. The first test throws one at a
 * mob and checks the damage and that the owner and an ally are spared. The second calls
 * ChannelingEffects.hit directly, then saves and loads the snowball to show that its record of
 * struck entities persists.
 */
package com.example;

import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraft.util.ProblemReporter;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.projectile.throwableitemprojectile.Snowball;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.storage.*;

class ChannelingTest {
    // A snowball with Channeling calls lightning on the mob it hits; the bolt spares its owner and the owner's ally.
    @Test void channelingProjectileCallsLightning() throws Exception {
        try (var w = new Harness()) {
            var p = w.join("C"); var a = w.join("Ally"); var l = p.level();
            // A shared team string makes the two players allies; the ally stands one block from
            // the mob, within reach of the strike.
            p.team = a.team = "t"; a.setPos(1.5, -60, 2.5);
            var z = w.mob(.5, 2.5);
            // Three ticks let the snowball reach the mob and the strike land.
            p.gameMode.useItem(p, l, w.hold(p, Items.SNOWBALL, "channeling", 1), MAIN_HAND); w.tick(3);
            assertTrue(z.getHealth() <= 15);
            assertEquals(20, p.getHealth()); assertEquals(20, a.getHealth());
        }
    }

    // A projectile strikes each entity once, and its Channeling state and struck set are saved with it.
    @Test void strikesOnceAndStateIsSaved() throws Exception {
        try (var w = new Harness()) {
            // The mobs stand 11 blocks apart, and a pitch of -90 throws the snowball upward, so
            // only the direct hit calls below count as strikes.
            var p = w.join("C"); var l = p.level(); var z = w.mob(5.5, 5.5); var y = w.mob(-5.5, 5.5); p.setXRot(-90);
            p.gameMode.useItem(p, l, w.hold(p, Items.SNOWBALL, "channeling", 1), MAIN_HAND);
            var b = l.getEntitiesOfClass(Snowball.class, p.getBoundingBox().inflate(3)).getFirst();
            assertTrue(ChannelingEffects.hit(b, z)); assertFalse(ChannelingEffects.hit(b, z));
            var o = TagValueOutput.createWithContext(ProblemReporter.DISCARDING, l.registryAccess()); b.saveWithoutId(o);
            // The saved state is loaded into a fresh Snowball; this copy, not the original, is
            // checked below.
            var c = new Snowball(EntityTypes.SNOWBALL, l); c.load(TagValueInput.create(ProblemReporter.DISCARDING, l.registryAccess(), o.buildResult()));
            assertFalse(ChannelingEffects.hit(c, z)); assertTrue(ChannelingEffects.hit(c, y));
        }
    }
}
