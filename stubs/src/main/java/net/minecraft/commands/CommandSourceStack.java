// Stand-in for Minecraft 26.1 (CommandSourceStack: a player, or the console when null), not the real game code.
package net.minecraft.commands;

import java.util.*;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec3;

public record CommandSourceStack(net.minecraft.server.MinecraftServer getServer, ServerPlayer getPlayer) {
    public static final List<Component> CONSOLE = new ArrayList<>();

    public ServerPlayer getPlayerOrException() throws com.mojang.brigadier.exceptions.CommandSyntaxException {
        if (getPlayer == null) throw new com.mojang.brigadier.exceptions.CommandSyntaxException(Component.literal("A player is required to run this command here"));
        return getPlayer;
    }
    public Vec3 getPosition() { return getPlayer == null ? Vec3.ZERO : getPlayer.position(); }
    public net.minecraft.core.RegistryAccess registryAccess() { return getServer.registryAccess(); }
    public boolean hasPermission(int level) { return (getPlayer == null ? 4 : getPlayer.getPermissionLevel()) >= level; }
    public void sendSuccess(java.util.function.Supplier<Component> message, boolean broadcastToAdmins) { sendFailure(message.get()); }
    public void sendFailure(Component message) { if (getPlayer == null) CONSOLE.add(message); else getPlayer.sendSystemMessage(message); }
}
