// Stand-in for Fabric API, not the real library code.
package net.fabricmc.fabric.api.entity.event.v1;
import net.fabricmc.fabric.api.event.*;
import net.minecraft.server.level.*;
public interface ServerPlayerEvents {
    Event<AfterRespawn> AFTER_RESPAWN = new Event<>(AfterRespawn.class);
    interface AfterRespawn { void afterRespawn(ServerPlayer oldPlayer, ServerPlayer newPlayer, boolean alive); }
}
