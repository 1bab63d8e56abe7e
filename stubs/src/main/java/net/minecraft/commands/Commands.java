// Stand-in for Minecraft 26.1, not the real game code.
package net.minecraft.commands;
import java.util.*;
import java.util.function.*;
import com.mojang.brigadier.*;
import com.mojang.brigadier.arguments.*;
import com.mojang.brigadier.builder.*;
import com.mojang.brigadier.context.*;
import com.mojang.brigadier.exceptions.*;
import net.minecraft.commands.arguments.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.level.*;
import net.minecraft.world.phys.*;
public class Commands {
    public static final int LEVEL_GAMEMASTERS = 2;
    public enum CommandSelection { DEDICATED }
    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
    /**
     * Parses only absolute and tilde-relative coordinates; the game's argument also accepts caret
     * local coordinates.
     */
    private static final ArgumentType<Function<CommandSourceStack, Vec3>> VEC3 = r -> {
        double[] v = new double[6];
        for (int i = 0; i < 3; i++) {
            if (i > 0 && r.canRead()) r.cursor++;
            int a = i;
            v[a] = r.read("coordinate", w -> (v[a + 3] = w.startsWith("~") ? 1 : 0) > 0 && w.length() == 1 ? 0 : Double.parseDouble(w.substring((int) v[a + 3])) + (v[a + 3] == 0 && a != 1 && !w.contains(".") ? .5 : 0));
        }
        return s -> s.getPosition().multiply(v[3], v[4], v[5]).add(v[0], v[1], v[2]);
    };
    public Commands(CommandSelection sel, CommandBuildContext ctx) {
        // Only the location and entity-destination forms exist; the game's teleport also takes
        // rotation and facing arguments.
        for (String n : List.of("teleport", "tp")) dispatcher.register(to(literal(n).requires(hasPermission(2))).then(to(argument("targets", EntityArgument.players()))));
        net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback.EVENT.invoker().register(dispatcher, ctx, sel);
    }
    private static LiteralArgumentBuilder<CommandSourceStack> to(LiteralArgumentBuilder<CommandSourceStack> b) { return b.then(argument("location", VEC3).executes(Commands::teleport)).then(argument("destination", EntityArgument.player()).executes(Commands::teleport)); }
    private static int teleport(CommandContext<CommandSourceStack> c) throws CommandSyntaxException {
        var s = c.getSource();
        var a = c.arguments();
        List<ServerPlayer> who = a.containsKey("targets") ? EntityArgument.getPlayers(c, "targets") : List.of(s.getPlayerOrException());
        ServerPlayer to = a.containsKey("destination") ? EntityArgument.getPlayer(c, "destination") : null;
        Vec3 at = to != null ? to.position() : ((Function<CommandSourceStack, Vec3>) a.get("location")).apply(s);
        for (var p : who) if (p.teleportTo(to != null ? to.level() : p.level(), at.x, at.y, at.z, Set.of(), p.getYRot(), p.getXRot(), true)) p.setDeltaMovement(Vec3.ZERO);
        s.sendSuccess(() -> Component.literal("Teleported " + (who.size() == 1 ? who.getFirst().getName().getString() : who.size() + " entities") + " to " + (to != null ? to.getName().getString() : at.x + ", " + at.y + ", " + at.z)), true);
        return who.size();
    }
    public CommandDispatcher<CommandSourceStack> getDispatcher() { return dispatcher; }
    public int performPrefixedCommand(CommandSourceStack s, String line) {
        var a = new HashMap<String, Object>();
        try { return dispatcher.getRoot().parse(new StringReader(line.replaceFirst("^/", "")), a, s).run(new CommandContext<>(s, a)); }
        catch (CommandSyntaxException e) { s.sendFailure(Component.literal(e.getMessage())); }
        catch (RuntimeException e) { e.printStackTrace(); s.sendFailure(Component.literal("Command failed: " + e)); }
        return 0;
    }
    public static LiteralArgumentBuilder<CommandSourceStack> literal(String n) { return LiteralArgumentBuilder.literal(n); }
    public static LiteralArgumentBuilder<CommandSourceStack> argument(String n, ArgumentType<?> t) { return LiteralArgumentBuilder.argument(n, t); }
    public static Predicate<CommandSourceStack> hasPermission(int l) { return s -> s.hasPermission(l); }
}
