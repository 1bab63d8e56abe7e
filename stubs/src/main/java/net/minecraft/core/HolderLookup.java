// Stand-in for Minecraft 26.1 (registry lookup), not the real game code.
package net.minecraft.core;
import net.minecraft.resources.ResourceKey;
public interface HolderLookup<T>{
	java.util.stream.Stream<Holder.Reference<T>> listElements();
	java.util.Optional<Holder.Reference<T>> get(ResourceKey<T> k);
	/**
	 * An absent key throws NoSuchElementException here, while the game throws
	 * IllegalStateException.
	 */
	default Holder.Reference<T> getOrThrow(ResourceKey<T> k){return get(k).orElseThrow();}
	interface RegistryLookup<T> extends HolderLookup<T>{}
	interface Provider{<T> RegistryLookup<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> k);}
}
