// Stand-in for Brigadier, not the real library code.
package com.mojang.brigadier.suggestion;

import java.util.List;
import java.util.concurrent.CompletableFuture;

public record SuggestionsBuilder(String remaining, List<String> result) {
    public record Suggestions(List<String> list) {}
    public interface SuggestionProvider<S> { CompletableFuture<Suggestions> getSuggestions(com.mojang.brigadier.context.CommandContext<S> context, SuggestionsBuilder builder) throws com.mojang.brigadier.exceptions.CommandSyntaxException; }
    public SuggestionsBuilder suggest(String text) { result.add(text); return this; }
    public CompletableFuture<Suggestions> buildFuture() { return CompletableFuture.completedFuture(new Suggestions(result)); }
}
