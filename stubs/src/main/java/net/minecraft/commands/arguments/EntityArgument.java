// Stand-in for Minecraft 26.1, not the real game code.
package net.minecraft.commands.arguments;

import java.util.*;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;

public record EntityArgument(boolean single) implements com.mojang.brigadier.arguments.ArgumentType<String> {
    public static EntityArgument players() { return new EntityArgument(false); }
    public static EntityArgument player() { return new EntityArgument(true); }
    public static ServerPlayer getPlayer(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException { return getPlayers(context, name).getFirst(); }
    public static List<ServerPlayer> getPlayers(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
        String text = context.getArgument(name, String.class);
        var source = context.getSource();
        var all = new ArrayList<>(source.getServer().getPlayerList().getPlayers());
        if (text.equals("@r")) Collections.shuffle(all);
        if (text.equals("@p")) all.sort(Comparator.comparingDouble(p -> p.position().distanceToSqr(source.getPosition())));
        var found = all.stream().filter(p -> text.equals("@s") ? p == source.getPlayer() : text.startsWith("@") || p.getName().getString().equalsIgnoreCase(text) || p.getUUID().toString().equals(text))
            .limit(text.equals("@a") ? Long.MAX_VALUE : 1).toList();
        if (found.isEmpty()) throw new CommandSyntaxException(net.minecraft.network.chat.Component.literal("No player was found"));
        return found;
    }
    public String parse(StringReader reader) throws CommandSyntaxException {
        String text = reader.readWord();
        if (text.isEmpty() || text.startsWith("@") && !text.matches("@[aprs]") || single && text.equals("@a")) throw reader.error("Invalid player or selector '" + text + "'");
        return text;
    }
}
