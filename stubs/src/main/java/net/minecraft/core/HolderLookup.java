// Stand-in for Minecraft 26.1 (registry lookups), not the real game code.
package net.minecraft.core;

import java.util.Optional;
import java.util.stream.Stream;
import net.minecraft.resources.ResourceKey;

public interface HolderLookup<T> {
	Stream<Holder.Reference<T>> listElements();
	Optional<Holder.Reference<T>> get(ResourceKey<T> key);
	default Holder.Reference<T> getOrThrow(ResourceKey<T> key) { return get(key).orElseThrow(() -> new IllegalStateException("Missing element " + key)); }

	interface RegistryLookup<T> extends HolderLookup<T> {}

	interface Provider {
		<T> RegistryLookup<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> key);
	}
}
