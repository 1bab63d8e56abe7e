// Stand-in for Minecraft 26.1 (Commands: vanilla teleport/tp, then the mods' commands), not the real game code.
package net.minecraft.commands;

import java.util.*;
import java.util.function.*;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec3;

public class Commands {
    public static final int LEVEL_GAMEMASTERS = 2;
    public enum CommandSelection { ALL, DEDICATED, INTEGRATED }
    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
    private static final ArgumentType<Function<CommandSourceStack, Vec3>> VEC3 = reader -> {
        double[] v = new double[6];
        for (int i = 0; i < 3; i++) {
            if (i > 0 && reader.canRead()) reader.cursor++;
            int a = i;
            v[a] = reader.read("coordinate", word -> {
                String n = word.substring((int) (v[a + 3] = word.startsWith("~") ? 1 : 0));
                return (n.isEmpty() ? 0 : Double.parseDouble(n)) + (v[a + 3] == 0 && a != 1 && !n.contains(".") ? .5 : 0);
            });
        }
        return source -> source.getPosition().multiply(v[3], v[4], v[5]).add(v[0], v[1], v[2]);
    };

    public Commands(CommandSelection selection, CommandBuildContext context) {
        for (String name : List.of("teleport", "tp")) dispatcher.register(literal(name).requires(hasPermission(LEVEL_GAMEMASTERS))
            .then(argument("location", VEC3).executes(Commands::teleport)).then(argument("destination", EntityArgument.player()).executes(Commands::teleport))
            .then(argument("targets", EntityArgument.players()).then(argument("location", VEC3).executes(Commands::teleport)).then(argument("destination", EntityArgument.player()).executes(Commands::teleport))));
        net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback.EVENT.invoker().register(dispatcher, context, selection);
    }
    private static int teleport(CommandContext<CommandSourceStack> c) throws CommandSyntaxException {
        var source = c.getSource();
        List<ServerPlayer> who = c.arguments().containsKey("targets") ? EntityArgument.getPlayers(c, "targets") : List.of(source.getPlayerOrException());
        ServerPlayer to = c.arguments().containsKey("destination") ? EntityArgument.getPlayer(c, "destination") : null;
        Vec3 at = to != null ? to.position() : c.<Function<CommandSourceStack, Vec3>>getArgument("location", null).apply(source);
        for (var p : who) if (p.teleportTo(to != null ? to.level() : p.level(), at.x, at.y, at.z, Set.of(), p.getYRot(), p.getXRot(), true)) p.setDeltaMovement(Vec3.ZERO);
        String where = to != null ? to.getName().getString() : String.format(Locale.ROOT, "%f, %f, %f", at.x, at.y, at.z);
        source.sendSuccess(() -> Component.literal("Teleported " + (who.size() == 1 ? who.getFirst().getName().getString() : who.size() + " entities") + " to " + where), true);
        return who.size();
    }

    public CommandDispatcher<CommandSourceStack> getDispatcher() { return dispatcher; }
    public int performPrefixedCommand(CommandSourceStack source, String line) {
        try { return dispatcher.execute(line, source); }
        catch (CommandSyntaxException e) { source.sendFailure(e.getRawMessage() instanceof Component m ? m : Component.literal(e.getMessage())); }
        catch (RuntimeException e) { e.printStackTrace(); source.sendFailure(Component.literal("An unexpected error occurred trying to execute that command")); }
        return 0;
    }
    public static LiteralArgumentBuilder<CommandSourceStack> literal(String name) { return LiteralArgumentBuilder.literal(name); }
    public static LiteralArgumentBuilder<CommandSourceStack> argument(String name, ArgumentType<?> type) { return LiteralArgumentBuilder.argument(name, type); }
    public static Predicate<CommandSourceStack> hasPermission(int level) { return source -> source.hasPermission(level); }
}
