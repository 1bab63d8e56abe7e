// Stand-in for Fabric API, not the real library code.
package net.fabricmc.fabric.api.event.lifecycle.v1;
import net.fabricmc.fabric.api.event.*;
import net.minecraft.server.*;
/**
 * Fabric's interface also has data-pack reload events, which are absent here.
 */
public interface ServerLifecycleEvents {
    Event<ServerStarting> SERVER_STARTING = new Event<>(ServerStarting.class);
    Event<ServerStarted> SERVER_STARTED = new Event<>(ServerStarted.class);
    Event<ServerStopping> SERVER_STOPPING = new Event<>(ServerStopping.class);
    Event<ServerStopped> SERVER_STOPPED = new Event<>(ServerStopped.class);
    interface ServerStarting { void onServerStarting(MinecraftServer s); }
    interface ServerStarted { void onServerStarted(MinecraftServer s); }
    interface ServerStopping { void onServerStopping(MinecraftServer s); }
    interface ServerStopped { void onServerStopped(MinecraftServer s); }
}
