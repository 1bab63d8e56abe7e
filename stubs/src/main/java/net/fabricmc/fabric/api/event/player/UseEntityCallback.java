// Stand-in for Fabric API (UseEntityCallback), not the real library code.
package net.fabricmc.fabric.api.event.player;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;

@FunctionalInterface
public interface UseEntityCallback {
    /** The first result other than PASS wins. */
    Event<UseEntityCallback> EVENT = Event.create(l -> (p, w, h, e, hit) -> { for (UseEntityCallback x : l) { InteractionResult r = x.interact(p, w, h, e, hit); if (r != InteractionResult.PASS) return r; } return InteractionResult.PASS; });
    InteractionResult interact(Player player, Level level, InteractionHand hand, Entity entity, EntityHitResult hitResult);
}
