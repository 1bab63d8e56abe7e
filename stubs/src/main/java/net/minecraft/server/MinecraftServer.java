// Stand-in for Minecraft 26.1 (MinecraftServer: levels, players, commands and the tick loop, in-process), not the real game code.
package net.minecraft.server;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.ConcurrentLinkedQueue;

import com.mojang.authlib.GameProfile;

import net.fabricmc.fabric.api.event.lifecycle.v1.*;
import net.fabricmc.fabric.api.networking.v1.*;
import net.fabricmc.loader.impl.StandinLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.commands.*;
import net.minecraft.core.*;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.*;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.server.players.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gamerules.GameRules;
import net.minecraft.world.level.storage.LevelResource;
import net.minecraft.world.phys.Vec3;

public class MinecraftServer {
    public static final Vec3 SPAWN = new Vec3(0.5, -60, 0.5);
    private final Path worldDir;
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final GameRules gameRules = new GameRules();
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    private PlayerList playerList;
    private Commands commands;
    private ReloadableServerRegistries.Holder reloadable;
    private Thread thread;
    private int tickCount;
    private boolean running;
    private ServerPlayer bound;
    public int spawnProtectionRadius;
    public Component lastLoginRejection;

    public MinecraftServer(Path worldDir) { this.worldDir = worldDir; }

    public void start() {
        thread = Thread.currentThread();
        StandinLoader.load();
        try { Files.createDirectories(worldDir); } catch (IOException e) { throw new IllegalStateException("Cannot create " + worldDir, e); }
        playerList = new PlayerList(this);
        ServerLifecycleEvents.SERVER_STARTING.invoker().onServerStarting(this);
        for (ResourceKey<Level> key : List.of(Level.OVERWORLD, Level.NETHER, Level.END)) levels.put(key, new ServerLevel(this, key));
        reloadable = new ReloadableServerRegistries.Holder(registryAccess());
        commands = new Commands(Commands.CommandSelection.DEDICATED, new CommandBuildContext(registryAccess()));
        running = true;
        ServerLifecycleEvents.SERVER_STARTED.invoker().onServerStarted(this);
    }
    public ServerPlayer join(String name) { return join(name, false); }
    public ServerPlayer join(String name, boolean op) {
        GameProfile profile = GameProfile.offline(name);
        lastLoginRejection = playerList.canPlayerLogin(new InetSocketAddress("127.0.0.1", 25565), new NameAndId(profile));
        if (lastLoginRejection != null) return null;
        if (op) playerList.op(new NameAndId(profile));
        ServerPlayer player = new ServerPlayer(this, overworld(), profile);
        new ServerGamePacketListenerImpl(this, player);
        player.setPos(SPAWN);
        playerList.placeNewPlayer(player);
        if (bound == null) { bound = player; Minecraft.getInstance().bind(player); }
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(player.connection, ServerPlayNetworking.getSender(player), this);
        return player;
    }
    public void leave(ServerPlayer player) { playerList.remove(player); }
    public void playerLeft(ServerPlayer player) { if (bound == player) { bound = null; Minecraft.getInstance().unbind(); } }
    public void playerReplaced(ServerPlayer old, ServerPlayer fresh) { if (bound == old) Minecraft.getInstance().bind(bound = fresh); }

    public void tick() {
        tickCount++;
        ServerTickEvents.START_SERVER_TICK.invoker().onStartTick(this);
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
        for (ServerLevel level : levels.values()) level.tick();
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }
    public int runCommand(ServerPlayer player, String line) { return commands.performPrefixedCommand(new CommandSourceStack(this, player), line); }
    public void stop() {
        if (!running) return;
        ServerLifecycleEvents.SERVER_STOPPING.invoker().onServerStopping(this);
        for (ServerPlayer player : List.copyOf(playerList.getPlayers())) leave(player);
        try { playerList.getBans().save(); } catch (IOException e) { throw new IllegalStateException("Cannot save bans", e); }
        running = false;
        ServerLifecycleEvents.SERVER_STOPPED.invoker().onServerStopped(this);
    }

    public PlayerList getPlayerList() { return playerList; }
    public Commands getCommands() { return commands; }
    public ServerLevel getLevel(ResourceKey<Level> key) { return levels.get(key); }
    public ServerLevel overworld() { return levels.get(Level.OVERWORLD); }
    public Iterable<ServerLevel> getAllLevels() { return levels.values(); }
    public Path getWorldPath(LevelResource resource) { return worldDir.resolve(resource.getId()).normalize(); }
    public int getTickCount() { return tickCount; }
    public GameRules getGameRules() { return gameRules; }
    public RegistryAccess registryAccess() { return RegistryAccess.STANDIN; }
    public ReloadableServerRegistries.Holder reloadableRegistries() { return reloadable; }
    public boolean isSameThread() { return Thread.currentThread() == thread; }
    public Thread getRunningThread() { return thread; }
    public void execute(Runnable task) { if (isSameThread()) task.run(); else tasks.add(task); }
    public boolean hasPendingTasks() { return !tasks.isEmpty(); }
    public boolean isUnderSpawnProtection(ServerLevel level, BlockPos pos, Player player) {
        return level.dimension() == Level.OVERWORLD && spawnProtectionRadius > 0 && !playerList.isOp(player.nameAndId())
            && Math.max(Math.abs(pos.getX()), Math.abs(pos.getZ())) <= spawnProtectionRadius;
    }
}
