// Stand-in for Fabric API, not the real library code.
package net.fabricmc.fabric.api.command.v2;

import net.minecraft.commands.*;

public interface CommandRegistrationCallback {
    net.fabricmc.fabric.api.event.Event<CommandRegistrationCallback> EVENT = new net.fabricmc.fabric.api.event.Event<>(CommandRegistrationCallback.class);
    void register(com.mojang.brigadier.CommandDispatcher<CommandSourceStack> dispatcher, CommandBuildContext registryAccess, Commands.CommandSelection environment);
}
