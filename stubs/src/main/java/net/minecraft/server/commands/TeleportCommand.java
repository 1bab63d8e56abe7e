// Stand-in for Minecraft 26.1 (the vanilla /teleport command and its /tp alias, for gamemasters), not the real game code.
package net.minecraft.server.commands;

import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec3;

public final class TeleportCommand {
    /** "x y z" with "~" for relative parts; whole x/z numbers stand for the block centre. */
    public record Coordinates(double[] values, boolean[] relative) {
        public Vec3 getPosition(CommandSourceStack source) {
            Vec3 at = source.getPosition();
            return new Vec3(values[0] + (relative[0] ? at.x : 0), values[1] + (relative[1] ? at.y : 0), values[2] + (relative[2] ? at.z : 0));
        }
    }

    static final ArgumentType<Coordinates> VEC3 = reader -> {
        double[] values = new double[3]; boolean[] relative = new boolean[3]; int start = reader.getCursor();
        for (int i = 0; i < 3; i++) {
            if (i > 0) { if (!reader.canRead() || reader.peek() != ' ') { reader.setCursor(start); throw reader.error("Incomplete (expected 3 coordinates)"); } reader.skip(); }
            relative[i] = reader.canRead() && reader.peek() == '~';
            if (relative[i]) reader.skip();
            if (relative[i] && (!reader.canRead() || reader.peek() == ' ')) continue;
            int from = reader.getCursor();
            values[i] = reader.readDouble();
            if (!relative[i] && i != 1 && reader.getString().substring(from, reader.getCursor()).indexOf('.') < 0) values[i] += .5;
        }
        return new Coordinates(values, relative);
    };

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        LiteralCommandNode<CommandSourceStack> teleport = dispatcher.register(Commands.literal("teleport").requires(Commands.hasPermission(Commands.LEVEL_GAMEMASTERS))
            .then(Commands.argument("location", VEC3).executes(c -> toPosition(c.getSource(), List.of(c.getSource().getPlayerOrException()), c.getArgument("location", Coordinates.class).getPosition(c.getSource()))))
            .then(Commands.argument("destination", EntityArgument.player()).executes(c -> toPlayer(c.getSource(), List.of(c.getSource().getPlayerOrException()), EntityArgument.getPlayer(c, "destination"))))
            .then(Commands.argument("targets", EntityArgument.players())
                .then(Commands.argument("location", VEC3).executes(c -> toPosition(c.getSource(), EntityArgument.getPlayers(c, "targets"), c.getArgument("location", Coordinates.class).getPosition(c.getSource()))))
                .then(Commands.argument("destination", EntityArgument.player()).executes(c -> toPlayer(c.getSource(), EntityArgument.getPlayers(c, "targets"), EntityArgument.getPlayer(c, "destination"))))));
        var tp = Commands.literal("tp").requires(Commands.hasPermission(Commands.LEVEL_GAMEMASTERS));
        for (CommandNode<CommandSourceStack> child : teleport.getChildren()) tp.then(child);
        dispatcher.register(tp);
    }

    private static String number(double value) { return String.format(Locale.ROOT, "%f", value); }

    private static int toPosition(CommandSourceStack source, Collection<ServerPlayer> targets, Vec3 to) {
        for (ServerPlayer target : targets) move(target, target.level(), to);
        String where = number(to.x) + ", " + number(to.y) + ", " + number(to.z);
        source.sendSuccess(() -> Component.literal(targets.size() == 1 ? "Teleported " + targets.iterator().next().getName().getString() + " to " + where : "Teleported " + targets.size() + " entities to " + where), true);
        return targets.size();
    }

    private static int toPlayer(CommandSourceStack source, Collection<ServerPlayer> targets, ServerPlayer destination) {
        for (ServerPlayer target : targets) move(target, destination.level(), destination.position());
        String name = destination.getName().getString();
        source.sendSuccess(() -> Component.literal(targets.size() == 1 ? "Teleported " + targets.iterator().next().getName().getString() + " to " + name : "Teleported " + targets.size() + " entities to " + name), true);
        return targets.size();
    }

    private static void move(ServerPlayer target, ServerLevel level, Vec3 to) {
        if (target.teleportTo(level, to.x, to.y, to.z, Set.of(), target.getYRot(), target.getXRot(), true)) target.setDeltaMovement(Vec3.ZERO);
    }
}
