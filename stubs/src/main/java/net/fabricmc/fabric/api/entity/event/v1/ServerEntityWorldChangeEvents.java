// Stand-in for Fabric API, not the real library code.
package net.fabricmc.fabric.api.entity.event.v1;
import net.fabricmc.fabric.api.event.*;
import net.minecraft.server.level.*;
public interface ServerEntityWorldChangeEvents {
    Event<AfterPlayerChange> AFTER_PLAYER_CHANGE_WORLD = new Event<>(AfterPlayerChange.class);
    interface AfterPlayerChange { void afterChangeWorld(ServerPlayer player, ServerLevel origin, ServerLevel destination); }
}
