// Stand-in for Minecraft 26.1 (component types), not the real game code.
package net.minecraft.core.component;
import net.minecraft.world.item.component.*;
/**
 * Declares only a subset of the game's component types, registered when this interface
 * initializes.
 */
public interface DataComponents{
	DataComponentType<CustomData> CUSTOM_DATA=r("custom_data");
	DataComponentType<Integer> MAX_STACK_SIZE=r("max_stack_size"),MAX_DAMAGE=r("max_damage"),DAMAGE=r("damage");
	DataComponentType<net.minecraft.network.chat.Component> CUSTOM_NAME=r("custom_name");
	DataComponentType<net.minecraft.world.item.Rarity> RARITY=r("rarity");
	DataComponentType<net.minecraft.world.item.enchantment.ItemEnchantments> ENCHANTMENTS=r("enchantments"),STORED_ENCHANTMENTS=r("stored_enchantments");
	DataComponentType<Boolean> ENCHANTMENT_GLINT_OVERRIDE=r("enchantment_glint_override");
	DataComponentType<net.minecraft.world.food.FoodProperties> FOOD=r("food");
	DataComponentType<Consumable> CONSUMABLE=r("consumable");
	DataComponentType<Tool> TOOL=r("tool");
	DataComponentType<Weapon> WEAPON=r("weapon");
	DataComponentType<BlocksAttacks> BLOCKS_ATTACKS=r("blocks_attacks");
	DataComponentType<PiercingWeapon> PIERCING_WEAPON=r("piercing_weapon");
	DataComponentType<KineticWeapon> KINETIC_WEAPON=r("kinetic_weapon");
	DataComponentType<TooltipDisplay> TOOLTIP_DISPLAY=r("tooltip_display");
	DataComponentType<DeathProtection> DEATH_PROTECTION=r("death_protection");
	DataComponentType<ItemContainerContents> CONTAINER=r("container");
	DataComponentType<BundleContents> BUNDLE_CONTENTS=r("bundle_contents");
	static<T> DataComponentType<T> r(String id){return net.minecraft.core.Registry.register(net.minecraft.core.registries.BuiltInRegistries.DATA_COMPONENT_TYPE,net.minecraft.resources.Identifier.withDefaultNamespace(id),new DataComponentType<>());}
}
