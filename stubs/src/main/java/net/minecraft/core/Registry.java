// Stand-in for Minecraft 26.1 (id <-> value registry, one Holder.Reference per entry), not the real game code.
package net.minecraft.core;

import java.util.*;
import java.util.stream.Stream;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public class Registry<T> implements HolderLookup.RegistryLookup<T> {
	private final ResourceKey<? extends Registry<T>> key;
	private final Map<Identifier, Holder.Reference<T>> byId = new LinkedHashMap<>();
	private final Map<T, Holder.Reference<T>> byValue = new IdentityHashMap<>();
	private Runnable bootstrap;

	public Registry(ResourceKey<? extends Registry<T>> key, Runnable bootstrap) { this.key = key; this.bootstrap = bootstrap; }
	private void boot() { Runnable b = bootstrap; bootstrap = null; if (b != null) b.run(); }

	public static <V, T extends V> T register(Registry<V> registry, String id, T value) { return register(registry, Identifier.parse(id), value); }
	public static <V, T extends V> T register(Registry<V> registry, Identifier id, T value) { return register(registry, ResourceKey.create(registry.key, id), value); }
	public static <V, T extends V> T register(Registry<V> registry, ResourceKey<V> key, T value) {
		if (registry.byId.containsKey(key.identifier())) throw new IllegalStateException("Duplicate registration " + key);
		Holder.Reference<V> ref = new Holder.Reference<>(key, value);
		registry.byId.put(key.identifier(), ref);
		registry.byValue.put(value, ref);
		return value;
	}

	public Stream<Holder.Reference<T>> listElements() { boot(); return List.copyOf(byId.values()).stream(); }
	public Optional<Holder.Reference<T>> get(ResourceKey<T> key) { return get(key.identifier()); }
	public Optional<Holder.Reference<T>> get(Identifier id) { boot(); return Optional.ofNullable(byId.get(id)); }
	public T getValue(Identifier id) { return get(id).map(Holder.Reference::value).orElse(null); }
	public Identifier getKey(T value) { boot(); Holder.Reference<T> ref = byValue.get(value); return ref == null ? null : ref.key().identifier(); }
}
