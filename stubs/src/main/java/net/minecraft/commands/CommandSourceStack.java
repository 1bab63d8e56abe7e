// Stand-in for Minecraft 26.1, not the real game code.
package net.minecraft.commands;
import java.util.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.level.*;
import net.minecraft.world.phys.*;
import com.mojang.brigadier.exceptions.*;
public record CommandSourceStack(net.minecraft.server.MinecraftServer getServer, ServerPlayer getPlayer) {
    public static final List<Component> CONSOLE = new ArrayList<>();
    public ServerPlayer getPlayerOrException() throws CommandSyntaxException { if (getPlayer == null) throw new CommandSyntaxException(Component.literal("A player is required to run this command here"), -1); return getPlayer; }
    public Vec3 getPosition() { return getPlayer == null ? Vec3.ZERO : getPlayer.position(); }
    public net.minecraft.core.RegistryAccess registryAccess() { return getServer.registryAccess(); }
    public boolean hasPermission(int l) { return (getPlayer == null ? 4 : getPlayer.getPermissionLevel()) >= l; }
    /**
     * The broadcast flag is ignored; the game also relays such messages to operators when it is
     * set.
     */
    public void sendSuccess(java.util.function.Supplier<Component> m, boolean admins) { sendFailure(m.get()); }
    public void sendFailure(Component m) { if (getPlayer == null) CONSOLE.add(m); else getPlayer.sendSystemMessage(m); }
}
