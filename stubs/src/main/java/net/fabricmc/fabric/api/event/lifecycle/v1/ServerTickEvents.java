// Stand-in for Fabric API (ServerTickEvents), not the real library code.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.server.MinecraftServer;

public final class ServerTickEvents {
    public static final Event<StartTick> START_SERVER_TICK = Event.create(l -> s -> l.forEach(x -> x.onStartTick(s)));
    public static final Event<EndTick> END_SERVER_TICK = Event.create(l -> s -> l.forEach(x -> x.onEndTick(s)));
    @FunctionalInterface public interface StartTick { void onStartTick(MinecraftServer server); }
    @FunctionalInterface public interface EndTick { void onEndTick(MinecraftServer server); }
}
