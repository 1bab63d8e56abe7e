// Stand-in for Fabric API, not the real library code.
package net.fabricmc.fabric.api.event.lifecycle.v1;
import net.fabricmc.fabric.api.event.*;
import net.minecraft.server.*;
public interface ServerTickEvents {
    Event<StartTick> START_SERVER_TICK = new Event<>(StartTick.class);
    Event<EndTick> END_SERVER_TICK = new Event<>(EndTick.class);
    interface StartTick { void onStartTick(MinecraftServer s); }
    interface EndTick { void onEndTick(MinecraftServer s); }
}
