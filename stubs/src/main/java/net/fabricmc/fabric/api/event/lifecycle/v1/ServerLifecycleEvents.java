// Stand-in for Fabric API (ServerLifecycleEvents), not the real library code.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.server.MinecraftServer;

public final class ServerLifecycleEvents {
    public static final Event<ServerStarting> SERVER_STARTING = Event.create(l -> s -> l.forEach(x -> x.onServerStarting(s)));
    public static final Event<ServerStarted> SERVER_STARTED = Event.create(l -> s -> l.forEach(x -> x.onServerStarted(s)));
    public static final Event<ServerStopping> SERVER_STOPPING = Event.create(l -> s -> l.forEach(x -> x.onServerStopping(s)));
    public static final Event<ServerStopped> SERVER_STOPPED = Event.create(l -> s -> l.forEach(x -> x.onServerStopped(s)));
    @FunctionalInterface public interface ServerStarting { void onServerStarting(MinecraftServer server); }
    @FunctionalInterface public interface ServerStarted { void onServerStarted(MinecraftServer server); }
    @FunctionalInterface public interface ServerStopping { void onServerStopping(MinecraftServer server); }
    @FunctionalInterface public interface ServerStopped { void onServerStopped(MinecraftServer server); }
}
