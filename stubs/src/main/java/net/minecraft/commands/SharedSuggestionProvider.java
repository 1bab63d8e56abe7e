// Stand-in for Minecraft 26.1, not the real game code.
package net.minecraft.commands;

import com.mojang.brigadier.suggestion.SuggestionsBuilder;

public interface SharedSuggestionProvider {
    static java.util.concurrent.CompletableFuture<SuggestionsBuilder.Suggestions> suggest(Iterable<String> candidates, SuggestionsBuilder builder) {
        for (String candidate : candidates) if (candidate.toLowerCase().startsWith(builder.remaining().toLowerCase())) builder.suggest(candidate);
        return builder.buildFuture();
    }
}
