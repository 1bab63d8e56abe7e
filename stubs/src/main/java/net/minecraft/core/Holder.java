// Stand-in for Minecraft 26.1 (registry entry), not the real game code.
package net.minecraft.core;
import java.util.Optional;
import net.minecraft.resources.ResourceKey;
public interface Holder<T>{
	T value();
	Optional<ResourceKey<T>> unwrapKey();
	default boolean is(ResourceKey<T> k){return unwrapKey().orElse(null)==k;}
	default String getRegisteredName(){return unwrapKey().map(k->k.identifier().toString()).orElse("");}
	/**
	 * Yields a keyless Reference, unlike the game's separate Direct holder type.
	 */
	static<T> Holder<T> direct(T v){return new Reference<>(null,v);}
	record Reference<T>(ResourceKey<T> key,T value)implements Holder<T>{
		public Optional<ResourceKey<T>> unwrapKey(){return Optional.ofNullable(key);}
		public boolean equals(Object o){return this==o;}
		public int hashCode(){return System.identityHashCode(this);}
	}
}
