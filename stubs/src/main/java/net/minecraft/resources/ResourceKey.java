// Stand-in for Minecraft 26.1 (registry key: registry name + identifier; interned), not the real game code.
package net.minecraft.resources;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.core.Registry;

public final class ResourceKey<T> {
	private static final Map<String, ResourceKey<?>> VALUES = new ConcurrentHashMap<>();
	private final Identifier registry, identifier;
	private ResourceKey(Identifier registry, Identifier identifier) { this.registry = registry; this.identifier = identifier; }

	@SuppressWarnings("unchecked")
	private static <T> ResourceKey<T> create(Identifier registry, Identifier id) { return (ResourceKey<T>) VALUES.computeIfAbsent(registry + " / " + id, k -> new ResourceKey<>(registry, id)); }
	public static <T> ResourceKey<T> create(ResourceKey<? extends Registry<T>> registry, Identifier id) { return create(registry.identifier, id); }
	public static <T> ResourceKey<Registry<T>> createRegistryKey(Identifier id) { return create(Identifier.withDefaultNamespace("root"), id); }
	public Identifier identifier() { return identifier; }
	public Identifier registry() { return registry; }
	@Override public String toString() { return "ResourceKey[" + registry + " / " + identifier + "]"; }
}
