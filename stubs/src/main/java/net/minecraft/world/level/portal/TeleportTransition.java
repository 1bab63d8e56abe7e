// Stand-in for Minecraft 26.1 (TeleportTransition), not the real game code.
package net.minecraft.world.level.portal;

import net.minecraft.world.phys.*;

public record TeleportTransition(net.minecraft.server.level.ServerLevel newLevel,Vec3 position,Vec3 deltaMovement,float yRot,float xRot,PostTeleportTransition postTeleportTransition){
    public static final PostTeleportTransition DO_NOTHING=e->{};
    public interface PostTeleportTransition{void onTransition(net.minecraft.world.entity.Entity e);}
}
