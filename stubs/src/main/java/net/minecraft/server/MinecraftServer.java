// Stand-in for Minecraft 26.1 (MinecraftServer), not the real game code.
package net.minecraft.server;

import java.nio.file.*;
import java.util.*;
import net.fabricmc.fabric.api.event.lifecycle.v1.*;
import net.fabricmc.fabric.api.loot.v3.*;
import net.fabricmc.fabric.api.networking.v1.*;
import net.minecraft.client.*;
import net.minecraft.commands.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.server.players.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.storage.loot.*;
import net.minecraft.world.phys.*;

/**
 * Runs on whichever thread calls start, which then counts as the server thread, instead of on the
 * game's own server thread.
 */
public class MinecraftServer{
    public static final Vec3 SPAWN=new Vec3(.5,-60,.5);
    Path dir;
    Map<ResourceKey<Level>,ServerLevel>levels=new LinkedHashMap<>();
    Map<ResourceKey<LootTable>,LootTable>loot=new HashMap<>();
    PlayerList players;
    Commands commands;
    Thread thread;
    int ticks;
    public net.minecraft.network.chat.Component lastLoginRejection;

    public MinecraftServer(Path dir){this.dir=dir;}
    public void start(){
        thread=Thread.currentThread();
        net.fabricmc.loader.impl.StandinLoader.load();
        dir.toFile().mkdirs();
        players=new PlayerList(this);
        ServerLifecycleEvents.SERVER_STARTING.invoker().onServerStarting(this);
        for(var k:List.of(Level.OVERWORLD,Level.NETHER,Level.END))levels.put(k,new ServerLevel(this,k));
        for(var id:net.minecraft.world.item.crafting.CraftingRecipes.resources("data","loot_table").keySet()){
            // Every table starts empty, so it holds only what the modify event adds, unlike the
            // game, which loads table contents from data.
            var key=ResourceKey.create(net.minecraft.core.registries.Registries.LOOT_TABLE,Identifier.parse(id));var table=LootTable.lootTable();
            LootTableEvents.MODIFY.invoker().modifyLootTable(key,table,id.startsWith("minecraft:")?LootTableSource.VANILLA:LootTableSource.MOD,registryAccess());
            loot.put(key,table.build());
        }
        commands=new Commands(Commands.CommandSelection.DEDICATED,new CommandBuildContext(registryAccess()));
        ServerLifecycleEvents.SERVER_STARTED.invoker().onServerStarted(this);
    }
    public ServerPlayer join(String name){return join(name,false);}
    public ServerPlayer join(String name,boolean op){
        var g=com.mojang.authlib.GameProfile.offline(name);var id=new NameAndId(g.id(),name);
        if((lastLoginRejection=players.canPlayerLogin(null,id))!=null)return null;
        if(op)players.op(id);
        var p=players.spawn(g);
        players.placeNewPlayer(p);
        if(p.getHealth()<=0)p=players.respawn(p,false,null);
        if(!players.getPlayers().contains(Minecraft.getInstance().serverPlayer()))Minecraft.getInstance().bind(p);
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(p.connection,ServerPlayNetworking.getSender(p),this);
        return p;
    }
    public void leave(ServerPlayer p){players.remove(p);}
    public void tick(){
        ticks++;
        ServerTickEvents.START_SERVER_TICK.invoker().onStartTick(this);
        levels.values().forEach(ServerLevel::tick);
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
        Minecraft.getInstance().tick();
    }
    public int runCommand(ServerPlayer p,String line){return commands.performPrefixedCommand(new CommandSourceStack(this,p),line);}
    /**
     * Stopping saves player data only through each player's leave, whereas the game also saves its
     * levels.
     */
    public void stop(){
        if(commands==null)return;
        ServerLifecycleEvents.SERVER_STOPPING.invoker().onServerStopping(this);
        List.copyOf(players.getPlayers()).forEach(this::leave);
        commands=null;
        ServerLifecycleEvents.SERVER_STOPPED.invoker().onServerStopped(this);
    }
    public PlayerList getPlayerList(){return players;}
    public Commands getCommands(){return commands;}
    public ServerLevel getLevel(ResourceKey<Level>k){return levels.get(k);}
    public ServerLevel overworld(){return levels.get(Level.OVERWORLD);}
    public Path getWorldPath(net.minecraft.world.level.storage.LevelResource r){return dir.resolve(r.getId()).normalize();}
    public int getTickCount(){return ticks;}
    public RegistryAccess registryAccess(){return RegistryAccess.STANDIN;}
    public MinecraftServer reloadableRegistries(){return this;}
    public LootTable getLootTable(ResourceKey<LootTable>k){return loot.getOrDefault(k,LootTable.EMPTY);}
    public boolean isSameThread(){return Thread.currentThread()==thread;}
    public boolean isUnderSpawnProtection(ServerLevel l,BlockPos p,net.minecraft.world.entity.player.Player pl){return false;}
}
