// Stand-in for Brigadier, not the real library code.
package com.mojang.brigadier.context;
public record CommandContext<S>(S getSource, java.util.Map<String, Object> arguments) {
    public <V> V getArgument(String name, Class<V> type) { return (V) arguments.get(name); }
}
