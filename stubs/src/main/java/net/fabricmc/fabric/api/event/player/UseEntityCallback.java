// Stand-in for Fabric API, not the real library code.
package net.fabricmc.fabric.api.event.player;
import net.fabricmc.fabric.api.event.*;
import net.minecraft.world.*;
public interface UseEntityCallback {
    Event<UseEntityCallback> EVENT = new Event<>(UseEntityCallback.class);
    InteractionResult interact(net.minecraft.world.entity.player.Player p, net.minecraft.world.level.Level l, InteractionHand h, net.minecraft.world.entity.Entity e, net.minecraft.world.phys.EntityHitResult hit);
}
