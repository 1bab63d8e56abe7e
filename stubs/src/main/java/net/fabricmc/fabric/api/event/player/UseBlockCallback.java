// Stand-in for Fabric API, not the real library code.
package net.fabricmc.fabric.api.event.player;

import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;

public interface UseBlockCallback {
    net.fabricmc.fabric.api.event.Event<UseBlockCallback> EVENT = new net.fabricmc.fabric.api.event.Event<>(UseBlockCallback.class);
    InteractionResult interact(Player player, net.minecraft.world.level.Level level, InteractionHand hand, net.minecraft.world.phys.BlockHitResult hitResult);
}
