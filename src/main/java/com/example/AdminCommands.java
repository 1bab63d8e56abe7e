/*
 * Registers the /uniqueenchants command tree when the Fabric command callback fires, and routes
 * each leaf to BanCommands or UniqueEnchants. The bans, unban, end and roll branches each require
 * gamemaster permission. The lock subtree is built first as its own builder and then attached
 * under end. Duration units are converted to seconds before they reach the shared lock helper, and
 * roll falls back to every online player when no selector is given.
 */
package com.example;

import static net.minecraft.commands.Commands.argument;
import static net.minecraft.commands.Commands.literal;

import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.SharedSuggestionProvider;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;

/** Administrative command tree registered with Brigadier via the Fabric command callback. */
public final class AdminCommands {
    /**
     * Only subscribes to the callback; the tree is built inside the lambda each time the event
     * fires.
     */
    public static void register() {
        CommandRegistrationCallback.EVENT.register((dispatcher, access, environment) -> {
            // Duration is bounded to 1..1,000,000. The bare number and the seconds literal both
            // mean seconds, while minutes and hours multiply by a long, so 1,000,000 hours
            // (3,600,000,000 s) does not overflow int.
            LiteralArgumentBuilder<CommandSourceStack> lock = literal("lock")
                .then(argument("duration", IntegerArgumentType.integer(1, 1_000_000))
                    .executes(c -> lock(c.getSource(), IntegerArgumentType.getInteger(c, "duration")))
                    .then(literal("seconds").executes(c -> lock(c.getSource(), IntegerArgumentType.getInteger(c, "duration"))))
                    .then(literal("minutes").executes(c -> lock(c.getSource(), IntegerArgumentType.getInteger(c, "duration") * 60L)))
                    .then(literal("hours").executes(c -> lock(c.getSource(), IntegerArgumentType.getInteger(c, "duration") * 3600L))));
            // The unban word is suggested from BanCommands.targets for the running server, but any
            // single word is accepted. Unlock broadcasts its reply to operators (true), while
            // status answers only the caller (false).
            dispatcher.register(literal("uniqueenchants")
                .then(literal("bans").requires(Commands.hasPermission(Commands.LEVEL_GAMEMASTERS))
                    .executes(c -> BanCommands.list(c.getSource())))
                .then(literal("unban").requires(Commands.hasPermission(Commands.LEVEL_GAMEMASTERS))
                    .then(argument("player", StringArgumentType.word())
                        .suggests((c, b) -> SharedSuggestionProvider.suggest(BanCommands.targets(c.getSource().getServer()), b))
                        .executes(c -> BanCommands.unban(c.getSource(), StringArgumentType.getString(c, "player")))))
                .then(literal("end").requires(Commands.hasPermission(Commands.LEVEL_GAMEMASTERS))
                    .then(lock)
                    .then(literal("unlock").executes(c -> { UniqueEnchants.unlockEnd(); c.getSource().sendSuccess(() -> Component.literal("The End is open."), true); return 1; }))
                    .then(literal("status").executes(c -> {
                        // Rounds the remaining milliseconds up to whole seconds: 1,500 ms gives
                        // 2499/1000 = 2. Zero or negative values give at most 0, so the End reads
                        // as open.
                        long seconds = (UniqueEnchants.endLockRemaining() + 999) / 1000;
                        c.getSource().sendSuccess(() -> Component.literal(seconds > 0 ? "The End is locked for " + seconds + " more seconds." : "The End is open."), false);
                        return 1;
                    })))
                .then(literal("roll").requires(Commands.hasPermission(Commands.LEVEL_GAMEMASTERS))
                    .executes(c -> roll(c.getSource(), c.getSource().getServer().getPlayerList().getPlayers()))
                    .then(argument("players", EntityArgument.players())
                        .executes(c -> roll(c.getSource(), EntityArgument.getPlayers(c, "players"))))));
        });
    }

    /**
     * Every lock variant ends here with seconds already converted; "lock 2 minutes" arrives as
     * 120. Returning 1 reports one success to Brigadier.
     */
    private static int lock(CommandSourceStack source, long seconds) {
        UniqueEnchants.lockEnd(seconds);
        source.sendSuccess(() -> Component.literal("The End is locked for " + seconds + " seconds."), true);
        return 1;
    }

    private static int roll(CommandSourceStack source, java.util.Collection<net.minecraft.server.level.ServerPlayer> players) {
        // Returning 0 marks the command as failed. The message names both causes because
        // startWheel's boolean does not say which one applied.
        if (!UniqueEnchants.startWheel(source.getServer(), players)) { source.sendFailure(Component.literal("A wheel is already spinning, or no players are available.")); return 0; }
        source.sendSuccess(() -> Component.literal("The enchantment wheel has started for " + players.size() + " players."), true);
        return 1;
    }
}
