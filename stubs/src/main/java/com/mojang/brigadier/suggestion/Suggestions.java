// Stand-in for Brigadier (Suggestions: the completions offered for the word being typed), not the real library code.
package com.mojang.brigadier.suggestion;

import java.util.List;
import java.util.concurrent.CompletableFuture;

public record Suggestions(int start, List<String> list) {
    public List<String> getList() { return list; }
    public boolean isEmpty() { return list.isEmpty(); }
    public static CompletableFuture<Suggestions> empty() { return CompletableFuture.completedFuture(new Suggestions(0, List.of())); }
}
