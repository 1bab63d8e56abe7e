// Stand-in for Minecraft 26.1 (all registries), not the real game code.
package net.minecraft.core;
import net.minecraft.resources.ResourceKey;
public class RegistryAccess implements HolderLookup.Provider{
	public static final RegistryAccess STANDIN=new RegistryAccess();
	final java.util.Map<ResourceKey<?>,Registry<?>> all=new java.util.concurrent.ConcurrentHashMap<>();
	/**
	 * Creates missing registries instead of throwing like the game.
	 */
	public<T> Registry<T> registry(ResourceKey<? extends Registry<? extends T>> k){return(Registry<T>)all.computeIfAbsent(k,x->new Registry<>((ResourceKey)k));}
	public<T> Registry<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> k){return registry(k);}
}
