// Stand-in for Minecraft 26.1 (PlayerList), not the real game code.
package net.minecraft.server.players;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import net.minecraft.client.*;
import net.minecraft.nbt.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.world.level.storage.*;

public class PlayerList{
    MinecraftServer server;
    List<ServerPlayer>players=new ArrayList<>();
    Set<UUID>ops=new HashSet<>();
    UserBanList bans;
    public PlayerList(MinecraftServer s){server=s;bans=new UserBanList(s.getWorldPath(LevelResource.ROOT).resolve("banned-players.json").toFile());}
    public MinecraftServer getServer(){return server;}
    public List<ServerPlayer>getPlayers(){return players;}
    public ServerPlayer getPlayer(UUID id){for(var p:players)if(p.getUUID().equals(id))return p;return null;}
    public UserBanList getBans(){return bans;}
    public boolean isOp(NameAndId u){return ops.contains(u.id());}
    /**
     * Held in memory only, unlike the game, which saves operators to its ops file.
     */
    public void op(NameAndId u){ops.add(u.id());}
    /**
     * Checks only the user ban list, while the game also checks IP bans, the whitelist and the
     * player limit.
     */
    public net.minecraft.network.chat.Component canPlayerLogin(java.net.SocketAddress a,NameAndId u){
        var b=bans.get(u);
        return b==null?null:net.minecraft.network.chat.Component.literal("You are banned from this server.\nReason: "+b.getReason()+(b.getExpires()==null?"":"\nYour ban will be removed on "+b.getExpires()));
    }
    Path file(ServerPlayer p){return server.getWorldPath(LevelResource.PLAYER_DATA_DIR).resolve(p.getUUID()+".dat");}
    public ServerPlayer spawn(com.mojang.authlib.GameProfile g){var p=new ServerPlayer(server,server.overworld(),g);new net.minecraft.server.network.ServerGamePacketListenerImpl(server,p);p.setPos(MinecraftServer.SPAWN);return p;}
    public void placeNewPlayer(ServerPlayer p){
        try{if(Files.exists(file(p)))p.load(TagValueInput.create(NbtIo.readCompressed(file(p),NbtAccounter.unlimitedHeap())));}catch(IOException e){throw new UncheckedIOException(e);}
        players.add(p);
        p.level().addNewPlayer(p);
    }
    public void remove(ServerPlayer p){
        if(!players.contains(p))return;
        net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(p.connection,server);
        var out=TagValueOutput.createWithoutContext();
        p.saveWithoutId(out);
        try{Files.createDirectories(file(p).getParent());NbtIo.writeCompressed(out.buildResult(),file(p));}catch(IOException e){throw new UncheckedIOException(e);}
        p.level().removePlayerImmediately(p);
        players.remove(p);
        if(Minecraft.getInstance().serverPlayer()==p)Minecraft.getInstance().unbind();
    }
    public ServerPlayer respawn(ServerPlayer old,boolean keepAll,net.minecraft.world.entity.Entity.RemovalReason r){
        players.remove(old);
        old.level().removePlayerImmediately(old);
        var p=spawn(old.getGameProfile());
        p.restoreFrom(old,keepAll);
        players.add(p);
        // Always respawns in the overworld at the fixed spawn point, ignoring any bed or respawn
        // anchor.
        server.overworld().addNewPlayer(p);
        if(Minecraft.getInstance().serverPlayer()==old)Minecraft.getInstance().bind(p);
        net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents.AFTER_RESPAWN.invoker().afterRespawn(old,p,keepAll);
        return p;
    }
}
