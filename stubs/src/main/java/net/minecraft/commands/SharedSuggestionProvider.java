// Stand-in for Minecraft 26.1 (SharedSuggestionProvider), not the real game code.
package net.minecraft.commands;

import java.util.Locale;
import java.util.concurrent.CompletableFuture;

import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

public interface SharedSuggestionProvider {
    /** Offers each candidate whose text, or a part after '_', ':' or '.', starts with what was typed. */
    static CompletableFuture<Suggestions> suggest(Iterable<String> candidates, SuggestionsBuilder builder) {
        String typed = builder.getRemainingLowerCase();
        for (String candidate : candidates) {
            String lower = candidate.toLowerCase(Locale.ROOT);
            if (lower.startsWith(typed) || lower.contains("_" + typed) || lower.contains(":" + typed) || lower.contains("." + typed)) builder.suggest(candidate);
        }
        return builder.buildFuture();
    }
}
