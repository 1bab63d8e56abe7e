// Stand-in for Fabric API, not the real library code.
package net.fabricmc.fabric.api.command.v2;
import net.fabricmc.fabric.api.event.*;
import net.minecraft.commands.*;
public interface CommandRegistrationCallback {
    Event<CommandRegistrationCallback> EVENT = new Event<>(CommandRegistrationCallback.class);
    void register(com.mojang.brigadier.CommandDispatcher<CommandSourceStack> d, CommandBuildContext c, Commands.CommandSelection e);
}
