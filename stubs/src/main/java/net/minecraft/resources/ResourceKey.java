// Stand-in for Minecraft 26.1 (registry key), not the real game code.
package net.minecraft.resources;
import net.minecraft.core.Registry;
public record ResourceKey<T>(Identifier registry,Identifier identifier){
	static final java.util.Map<ResourceKey<?>,ResourceKey<?>> ALL=new java.util.concurrent.ConcurrentHashMap<>();
	public static<T> ResourceKey<T> create(ResourceKey<? extends Registry<T>> r,Identifier id){return(ResourceKey<T>)ALL.computeIfAbsent(new ResourceKey<>(r.identifier,id),k->k);}
	public static<T> ResourceKey<Registry<T>> createRegistryKey(Identifier id){return create(new ResourceKey(null,Identifier.withDefaultNamespace("root")),id);}
}
