// Stand-in for Minecraft 26.1 (PlayerList: online players, ops, native bans, playerdata files), not the real game code.
package net.minecraft.server.players;

import java.io.IOException;
import java.net.SocketAddress;
import java.nio.file.*;
import java.util.*;

import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.storage.*;

public class PlayerList {
    private final MinecraftServer server;
    private final List<ServerPlayer> players = new ArrayList<>();
    private final Set<UUID> ops = new HashSet<>();
    private final UserBanList bans;

    public PlayerList(MinecraftServer server) {
        this.server = server;
        bans = new UserBanList(server.getWorldPath(LevelResource.ROOT).resolve("banned-players.json").toFile());
        try { bans.load(); } catch (IOException e) { throw new IllegalStateException("Cannot read banned-players.json", e); }
    }
    public MinecraftServer getServer() { return server; }
    public List<ServerPlayer> getPlayers() { return players; }
    public ServerPlayer getPlayer(UUID id) { for (ServerPlayer p : players) if (p.getUUID().equals(id)) return p; return null; }
    public ServerPlayer getPlayerByName(String name) { for (ServerPlayer p : players) if (p.getGameProfile().name().equalsIgnoreCase(name)) return p; return null; }
    public UserBanList getBans() { return bans; }
    public boolean isOp(NameAndId user) { return ops.contains(user.id()); }
    public void op(NameAndId user) { ops.add(user.id()); }

    public Component canPlayerLogin(SocketAddress address, NameAndId user) {
        UserBanListEntry ban = bans.get(user);
        return ban == null ? null : Component.literal("You are banned from this server.\nReason: " + ban.getReason() + (ban.getExpires() == null ? "" : "\nYour ban will be removed on " + ban.getExpires()));
    }

    private Path dataFile(UUID id) { return server.getWorldPath(LevelResource.PLAYER_DATA_DIR).resolve(id + ".dat"); }
    public void save(ServerPlayer player) {
        Path file = dataFile(player.getUUID());
        try {
            Files.createDirectories(file.getParent());
            TagValueOutput out = TagValueOutput.createWithoutContext();
            player.saveWithoutId(out);
            CompoundTag tag = out.buildResult();
            tag.putString("Dimension", player.level().dimension().identifier().toString());
            NbtIo.writeCompressed(tag, file);
        } catch (IOException e) { throw new IllegalStateException("Cannot write player data " + file, e); }
    }
    public void placeNewPlayer(ServerPlayer player) {
        ServerLevel level = server.overworld();
        Path file = dataFile(player.getUUID());
        if (Files.exists(file)) try {
            CompoundTag tag = NbtIo.readCompressed(file, NbtAccounter.unlimitedHeap());
            player.load(TagValueInput.create(tag));
            for (ServerLevel l : server.getAllLevels()) if (l.dimension().identifier().toString().equals(tag.getString("Dimension").orElse(""))) level = l;
        } catch (IOException e) { throw new IllegalStateException("Cannot read player data " + file, e); }
        player.setLevel(level);
        players.add(player);
        level.addNewPlayer(player);
    }
    public void remove(ServerPlayer player) {
        if (!players.contains(player)) return;
        ServerPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(player.connection, server);
        save(player);
        player.level().removePlayerImmediately(player);
        players.remove(player);
        server.playerLeft(player);
    }
    public ServerPlayer respawn(ServerPlayer old, boolean keepAll, Entity.RemovalReason reason) {
        players.remove(old);
        old.level().removePlayerImmediately(old);
        ServerPlayer fresh = new ServerPlayer(server, server.overworld(), old.getGameProfile());
        new ServerGamePacketListenerImpl(server, fresh);
        fresh.restoreFrom(old, keepAll);
        fresh.setPos(MinecraftServer.SPAWN);
        players.add(fresh);
        server.overworld().addNewPlayer(fresh);
        server.playerReplaced(old, fresh);
        return fresh;
    }
}
