// Stand-in for Minecraft 26.1 (access to all registries; one shared instance), not the real game code.
package net.minecraft.core;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.resources.ResourceKey;

public class RegistryAccess implements HolderLookup.Provider {
	public static final RegistryAccess STANDIN = new RegistryAccess();
	private static final Map<String, String> FILLERS = Map.of("minecraft:item", "net.minecraft.world.item.Items", "minecraft:block", "net.minecraft.world.level.block.Blocks",
		"minecraft:enchantment", "net.minecraft.world.item.enchantment.Enchantments", "minecraft:data_component_type", "net.minecraft.core.component.DataComponents");
	private final Map<ResourceKey<?>, Registry<?>> registries = new ConcurrentHashMap<>();

	// created on first use; the FILLERS class (its static init fills the registry) is loaded before the first read
	@SuppressWarnings("unchecked")
	public <T> Registry<T> registry(ResourceKey<? extends Registry<? extends T>> key) {
		String filler = FILLERS.get(key.identifier().toString());
		return (Registry<T>) registries.computeIfAbsent(key, k -> new Registry<>((ResourceKey<Registry<T>>) key, filler == null ? null : () -> {
			try { Class.forName(filler, true, RegistryAccess.class.getClassLoader()); } catch (ClassNotFoundException ignored) {}
		}));
	}
	@Override public <T> Registry<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> key) { return registry(key); }
}
