// Stand-in for Fabric API (UseBlockCallback), not the real library code.
package net.fabricmc.fabric.api.event.player;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

@FunctionalInterface
public interface UseBlockCallback {
    /** The first result other than PASS wins. */
    Event<UseBlockCallback> EVENT = Event.create(l -> (p, w, h, hit) -> { for (UseBlockCallback x : l) { InteractionResult r = x.interact(p, w, h, hit); if (r != InteractionResult.PASS) return r; } return InteractionResult.PASS; });
    InteractionResult interact(Player player, Level level, InteractionHand hand, BlockHitResult hitResult);
}
