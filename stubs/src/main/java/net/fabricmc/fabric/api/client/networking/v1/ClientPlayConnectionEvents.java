// Stand-in for Fabric API, not the real library code.
package net.fabricmc.fabric.api.client.networking.v1;
import net.fabricmc.fabric.api.event.*;
import net.minecraft.client.*;
public interface ClientPlayConnectionEvents {
    Event<Disconnect> DISCONNECT = new Event<>(Disconnect.class);
    interface Disconnect { void onPlayDisconnect(Minecraft.ClientPacketListener h, Minecraft c); }
}
