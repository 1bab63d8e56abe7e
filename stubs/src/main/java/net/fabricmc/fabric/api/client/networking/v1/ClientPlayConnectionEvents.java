// Stand-in for Fabric API, not the real library code.
package net.fabricmc.fabric.api.client.networking.v1;

import net.minecraft.client.Minecraft;

public interface ClientPlayConnectionEvents {
    net.fabricmc.fabric.api.event.Event<Disconnect> DISCONNECT = new net.fabricmc.fabric.api.event.Event<>(Disconnect.class);
    interface Disconnect { void onPlayDisconnect(Minecraft.ClientPacketListener handler, Minecraft client); }
}
