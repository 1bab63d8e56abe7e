// Stand-in for Minecraft 26.1 (EntityArgument: player names and the @a/@p/@r/@s selectors), not the real game code.
package net.minecraft.commands.arguments;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public record EntityArgument(boolean single) implements ArgumentType<EntityArgument.Selector> {
    /** A parsed selector, resolved against the server's players when the command runs. */
    public record Selector(String text, boolean single) {
        public List<ServerPlayer> findPlayers(CommandSourceStack source) throws CommandSyntaxException {
            List<ServerPlayer> all = source.getServer().getPlayerList().getPlayers(), found = new ArrayList<>();
            switch (text) {
                case "@a" -> found.addAll(all);
                case "@s" -> { if (source.getPlayer() != null) found.add(source.getPlayer()); }
                case "@r" -> { if (!all.isEmpty()) found.add(all.get(new java.util.Random().nextInt(all.size()))); }
                case "@p" -> all.stream().min(java.util.Comparator.comparingDouble(p -> p.position().distanceToSqr(source.getPosition()))).ifPresent(found::add);
                default -> { for (ServerPlayer p : all) if (p.getName().getString().equalsIgnoreCase(text) || p.getUUID().toString().equals(text)) found.add(p); }
            }
            if (found.isEmpty()) throw fail("No player was found");
            return found;
        }
    }

    public static EntityArgument players() { return new EntityArgument(false); }
    public static EntityArgument player() { return new EntityArgument(true); }
    public static Collection<ServerPlayer> getPlayers(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
        return context.getArgument(name, Selector.class).findPlayers(context.getSource());
    }
    public static ServerPlayer getPlayer(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
        return context.getArgument(name, Selector.class).findPlayers(context.getSource()).getFirst();
    }

    private static CommandSyntaxException fail(String message) { return new CommandSyntaxException(Component.literal(message)); }

    @Override public Selector parse(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        String text = reader.canRead() && reader.peek() == '@' ? (reader.read() + reader.readUnquotedString()) : reader.readUnquotedString();
        if (text.isEmpty() || text.startsWith("@") && !List.of("@a", "@p", "@r", "@s").contains(text)) { reader.setCursor(start); throw reader.error(text.isEmpty() ? "Invalid name or UUID" : "Unknown selector type '" + text + "'"); }
        if (single && text.equals("@a")) { reader.setCursor(start); throw reader.error("Only one player is allowed, but the provided selector allows more than one"); }
        return new Selector(text, single);
    }
}
