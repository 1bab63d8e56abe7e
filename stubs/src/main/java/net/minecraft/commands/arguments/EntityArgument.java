// Stand-in for Minecraft 26.1, not the real game code.
package net.minecraft.commands.arguments;
import java.util.*;
import com.mojang.brigadier.context.*;
import com.mojang.brigadier.exceptions.*;
import net.minecraft.commands.*;
import net.minecraft.server.level.*;
public record EntityArgument(boolean single) implements com.mojang.brigadier.arguments.ArgumentType<String> {
    public static EntityArgument players() { return new EntityArgument(false); }
    public static EntityArgument player() { return new EntityArgument(true); }
    public static ServerPlayer getPlayer(CommandContext<CommandSourceStack> c, String n) throws CommandSyntaxException { return getPlayers(c, n).getFirst(); }
    public static List<ServerPlayer> getPlayers(CommandContext<CommandSourceStack> c, String n) throws CommandSyntaxException {
        String t = c.getArgument(n, String.class);
        var s = c.getSource();
        var all = new ArrayList<>(s.getServer().getPlayerList().getPlayers());
        if (t.equals("@r")) Collections.shuffle(all);
        if (t.equals("@p")) all.sort(Comparator.comparingDouble(p -> p.position().distanceToSqr(s.getPosition())));
        var found = all.stream().filter(p -> t.equals("@s") ? p == s.getPlayer() : t.startsWith("@") || p.getName().getString().equalsIgnoreCase(t) || p.getUUID().toString().equals(t)).limit(t.equals("@a") ? all.size() : 1).toList();
        if (found.isEmpty()) throw new CommandSyntaxException(net.minecraft.network.chat.Component.literal("No player was found"), -1);
        return found;
    }
    public String parse(com.mojang.brigadier.StringReader r) throws CommandSyntaxException { String t = r.readWord(); if (t.isEmpty() || t.startsWith("@") && !t.matches("@[aprs]") || single && t.equals("@a")) throw r.error("Invalid player or selector '" + t + "'"); return t; }
}
