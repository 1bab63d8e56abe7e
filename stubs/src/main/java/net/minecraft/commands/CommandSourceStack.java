// Stand-in for Minecraft 26.1 (CommandSourceStack: who runs a command), not the real game code.
package net.minecraft.commands;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import net.minecraft.core.RegistryAccess;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class CommandSourceStack {
    /** Messages sent to the server console (sources without a player). */
    public static final List<Component> CONSOLE = new ArrayList<>();
    private final MinecraftServer server;
    private final ServerPlayer player;

    /** A player's source, or the console's (level 4) when player is null. */
    public CommandSourceStack(MinecraftServer server, ServerPlayer player) { this.server = server; this.player = player; }

    public MinecraftServer getServer() { return server; }
    public ServerPlayer getPlayer() { return player; }
    public Entity getEntity() { return player; }
    public boolean isPlayer() { return player != null; }
    public ServerPlayer getPlayerOrException() throws CommandSyntaxException {
        if (player == null) throw new SimpleCommandExceptionType(Component.literal("A player is required to run this command here")).create();
        return player;
    }
    public Vec3 getPosition() { return player == null ? Vec3.ZERO : player.position(); }
    public String getTextName() { return player == null ? "Server" : player.getName().getString(); }
    public RegistryAccess registryAccess() { return server.registryAccess(); }
    public int getPermissionLevel() { return player == null ? 4 : player.getPermissionLevel(); }
    public boolean hasPermission(int level) { return getPermissionLevel() >= level; }

    public void sendSystemMessage(Component message) {
        if (player != null) player.sendSystemMessage(message); else CONSOLE.add(message);
    }
    public void sendSuccess(Supplier<Component> message, boolean broadcastToAdmins) { sendSystemMessage(message.get()); }
    public void sendFailure(Component message) { sendSystemMessage(message); }
}
