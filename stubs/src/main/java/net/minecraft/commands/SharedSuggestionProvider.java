// Stand-in for Minecraft 26.1, not the real game code.
package net.minecraft.commands;
import java.util.*;
import java.util.concurrent.*;
public interface SharedSuggestionProvider {
    static CompletableFuture<List<String>> suggest(Iterable<String> cs, List<String> b) { cs.forEach(b::add); return CompletableFuture.completedFuture(b); }
}
