package com.example;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;

/** Starts the stand-in server with the mod (loaded by the agent) in a fresh world folder, as the game would. */
final class Harness implements AutoCloseable {
    final Path dir;
    MinecraftServer server;

    /**
     * Each harness gets its own new temporary world folder.
     */
    Harness() throws IOException { this(Files.createTempDirectory("uniqueenchants")); }
    Harness(Path dir) { this.dir = dir; server = new MinecraftServer(dir); server.start(); }

    ServerPlayer join(String name) { return server.join(name, false); }
    /**
     * true makes the joining player an op.
     */
    ServerPlayer op(String name) { return server.join(name, true); }
    int run(ServerPlayer player, String command) { return server.runCommand(player, command); }
    void tick(int ticks) { for (int i = 0; i < ticks; i++) server.tick(); }

    /** Stops the server (saving everything) and starts a new one on the same world folder. */
    Harness restart() { server.stop(); server = new MinecraftServer(dir); server.start(); return this; }

    /**
     * Returns "" when the player has received nothing.
     */
    static String last(ServerPlayer player) { return player.received.isEmpty() ? "" : player.received.getLast().getString(); }
    /**
     * Matches any received message containing the text.
     */
    static boolean told(ServerPlayer player, String part) { return player.received.stream().map(Component::getString).anyMatch(m -> m.contains(part)); }

    Holder<Enchantment> enchantment(String id) {
        // Bare ids get the minecraft namespace. An unknown id throws.
        return server.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
            .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, Identifier.parse(id.contains(":") ? id : "minecraft:" + id)));
    }

    @Override public void close() { server.stop(); }

    /** Claimed, acquired parts at these levels. */
    static ItemStack claimed(ItemStack s, Holder<Enchantment> e, int... levels) {
        // Each level becomes a part and is claimed for the stack's identity. activate() runs once,
        // after all parts are added.
        for (int l : levels) { CombinedEnchantments.add(s, e, l); UniqueEnchants.LEDGER.claim(UniqueEnchants.claimKey(e, l), UniqueEnchants.identify(s)); }
        UniqueEnchants.activate(s);
        return s;
    }

    /** Puts a new enchanted stack into the player's main hand. */
    ItemStack hold(ServerPlayer p, net.minecraft.world.item.Item item, String id, int level) { var s = new ItemStack(item); s.enchant(enchantment(id), level); p.setItemInHand(net.minecraft.world.InteractionHand.MAIN_HAND, s); return s; }
    /** Adds a zombie standing on the ground at x, z. */
    net.minecraft.world.entity.Mob mob(double x, double z) { var m = new net.minecraft.world.entity.Mob(net.minecraft.world.entity.EntityTypes.ZOMBIE, server.overworld()); m.setPos(x, MinecraftServer.SPAWN.y, z); server.overworld().addFreshEntity(m); return m; }
}
