/*
 * Holds three server-wide toggles: keep items on death, the Snow Slice nerf and Orbital Sword
 * crafting. At server start it loads them from a properties file in the world folder, and it saves
 * the file again on every change. Gamemaster-level /uniqueenchants commands read or change them.
 * Only the snow nerf is sent to clients, on join and whenever it changes. All state is reset to
 * defaults when the server stops, so register must run before the server starts.
 */
package com.example;

import com.mojang.brigadier.arguments.BoolArgumentType;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.AtomicMoveNotSupportedException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Properties;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.CraftingMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.LevelResource;

public final class ServerRules {
    /**
     * Volatile so a change is visible to any thread that reads it. The initial values match the
     * defaults used by reload and the stop reset.
     */
    private static volatile boolean snowNerfed, orbitalCrafting=true, keepItems;
    /**
     * The value snowNerfed(Level) returns for client-side levels; it starts false.
     */
    public static boolean clientSnowNerfed;
    /**
     * Both stay null outside a running server. While file is null, save does nothing and reload
     * falls back to defaults.
     */
    private static MinecraftServer server;
    private static Path file;

    public static boolean snowNerfed(Level level){return level.isClientSide()?clientSnowNerfed:snowNerfed;}
    public static boolean keepItems(){return keepItems;}
    public static void setKeepItems(boolean value){keepItems=value;save();}
    public static boolean orbitalCrafting(){return orbitalCrafting;}
    /**
     * canSend skips clients that have not registered this packet type, so clients without the mod
     * are never sent it.
     */
    public static void sync(ServerPlayer p){if(ServerPlayNetworking.canSend(p,RulePayload.TYPE))ServerPlayNetworking.send(p,new RulePayload(snowNerfed));}
    /**
     * The command tree is /uniqueenchants death keepitems, snowslice nerf, and orbital crafting.
     * Without the boolean argument each one only reports the current value. With it, the command
     * sets the value through the setter and sends the feedback to operators too, since sendSuccess
     * is called with true.
     */
    public static void register(){PayloadTypeRegistry.clientboundPlay().register(RulePayload.TYPE,RulePayload.CODEC);ServerPlayConnectionEvents.JOIN.register((handler,sender,minecraftServer)->sync(handler.getPlayer()));ServerLifecycleEvents.SERVER_STARTING.register(minecraftServer->{server=minecraftServer;file=minecraftServer.getWorldPath(LevelResource.ROOT).resolve("unique-enchants-rules.properties");reload();});ServerLifecycleEvents.SERVER_STOPPED.register(minecraftServer->{server=null;file=null;snowNerfed=false;orbitalCrafting=true;keepItems=false;});CommandRegistrationCallback.EVENT.register((dispatcher,access,environment)->dispatcher.register(Commands.literal("uniqueenchants").then(Commands.literal("death").requires(Commands.hasPermission(Commands.LEVEL_GAMEMASTERS)).then(Commands.literal("keepitems").executes(c->{c.getSource().sendSuccess(()->Component.literal("Keep items and drop enchantment books: "+keepItems),false);return 1;}).then(Commands.argument("enabled",BoolArgumentType.bool()).executes(c->{setKeepItems(BoolArgumentType.getBool(c,"enabled"));c.getSource().sendSuccess(()->Component.literal("Keep items and drop enchantment books: "+keepItems),true);return 1;})))).then(Commands.literal("snowslice").requires(Commands.hasPermission(Commands.LEVEL_GAMEMASTERS)).then(Commands.literal("nerf").executes(c->{c.getSource().sendSuccess(()->Component.literal("Snow Slice nerf: "+snowNerfed),false);return 1;}).then(Commands.argument("enabled",BoolArgumentType.bool()).executes(c->{setSnowNerfed(BoolArgumentType.getBool(c,"enabled"));c.getSource().sendSuccess(()->Component.literal("Snow Slice nerf: "+snowNerfed),true);return 1;})))).then(Commands.literal("orbital").requires(Commands.hasPermission(Commands.LEVEL_GAMEMASTERS)).then(Commands.literal("crafting").executes(c->{c.getSource().sendSuccess(()->Component.literal("Orbital Sword crafting: "+orbitalCrafting),false);return 1;}).then(Commands.argument("enabled",BoolArgumentType.bool()).executes(c->{setOrbitalCrafting(BoolArgumentType.getBool(c,"enabled"));c.getSource().sendSuccess(()->Component.literal("Orbital Sword crafting: "+orbitalCrafting),true);return 1;}))))));}
    /**
     * A missing file yields keepItems false, snowSliceNerfed false and orbitalCrafting true. A
     * read error throws instead of silently using defaults. parseBoolean treats anything but
     * "true" in any case as false, so "yes" would disable orbitalCrafting.
     */
    public static void reload(){Properties properties=new Properties();if(file!=null&&Files.exists(file))try(InputStream in=Files.newInputStream(file)){properties.load(in);}catch(IOException e){throw new IllegalStateException("Cannot read server rules",e);}keepItems=Boolean.parseBoolean(properties.getProperty("keepItems","false"));snowNerfed=Boolean.parseBoolean(properties.getProperty("snowSliceNerfed","false"));orbitalCrafting=Boolean.parseBoolean(properties.getProperty("orbitalCrafting","true"));}
    /**
     * Saves first, then resends the value to every online player so their client copy matches.
     */
    public static void setSnowNerfed(boolean value){snowNerfed=value;save();if(server!=null)server.getPlayerList().getPlayers().forEach(ServerRules::sync);}
    /**
     * Players with a crafting table or their inventory open get their crafting slots re-evaluated
     * and pushed. That way a recipe already laid out reflects the new rule at once.
     */
    public static void setOrbitalCrafting(boolean value){orbitalCrafting=value;save();if(server!=null)for(ServerPlayer p:server.getPlayerList().getPlayers())if(p.containerMenu instanceof CraftingMenu||p.containerMenu instanceof InventoryMenu){p.containerMenu.slotsChanged(p.getInventory());p.containerMenu.broadcastChanges();}}
    // Writes to a temporary file first and then moves it over the real one, atomically where the file system allows.
    private static void save(){if(file==null)return;Properties p=new Properties();p.setProperty("keepItems",Boolean.toString(keepItems));p.setProperty("snowSliceNerfed",Boolean.toString(snowNerfed));p.setProperty("orbitalCrafting",Boolean.toString(orbitalCrafting));Path temp=file.resolveSibling(file.getFileName()+".tmp");try{try(OutputStream out=Files.newOutputStream(temp)){p.store(out,"Unique Enchants server rules");}try{Files.move(temp,file,StandardCopyOption.REPLACE_EXISTING,StandardCopyOption.ATOMIC_MOVE);}catch(AtomicMoveNotSupportedException e){Files.move(temp,file,StandardCopyOption.REPLACE_EXISTING);}}catch(IOException e){throw new IllegalStateException("Cannot save server rules",e);}}
}
