// Stand-in for Minecraft 26.1 (registry keys), not the real game code.
package net.minecraft.core.registries;
import net.minecraft.core.Registry;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
public interface Registries{
	ResourceKey<Registry<Item>> ITEM=k("item");
	ResourceKey<Registry<net.minecraft.world.item.enchantment.Enchantment>> ENCHANTMENT=k("enchantment");
	ResourceKey<Registry<net.minecraft.world.level.Level>> DIMENSION=k("dimension");
	ResourceKey<Registry<net.minecraft.world.damagesource.DamageType>> DAMAGE_TYPE=k("damage_type");
	ResourceKey<Registry<CreativeModeTab>> CREATIVE_MODE_TAB=k("creative_mode_tab");
	ResourceKey<Registry<net.minecraft.world.level.storage.loot.LootTable>> LOOT_TABLE=k("loot_table");
	static<T> ResourceKey<Registry<T>> k(String id){return ResourceKey.createRegistryKey(Identifier.withDefaultNamespace(id));}
}
