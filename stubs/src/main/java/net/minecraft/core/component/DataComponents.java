// Stand-in for Minecraft 26.1 (item data component types used by the mod), not the real game code.
package net.minecraft.core.component;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.component.*;
import net.minecraft.world.item.enchantment.ItemEnchantments;

public final class DataComponents {
	private DataComponents() {}
	public static final DataComponentType<CustomData> CUSTOM_DATA = register("custom_data");
	public static final DataComponentType<Integer> MAX_STACK_SIZE = register("max_stack_size");
	public static final DataComponentType<Integer> MAX_DAMAGE = register("max_damage");
	public static final DataComponentType<Integer> DAMAGE = register("damage");
	public static final DataComponentType<Component> CUSTOM_NAME = register("custom_name");
	public static final DataComponentType<Rarity> RARITY = register("rarity");
	public static final DataComponentType<ItemEnchantments> ENCHANTMENTS = register("enchantments");
	public static final DataComponentType<Boolean> ENCHANTMENT_GLINT_OVERRIDE = register("enchantment_glint_override");
	public static final DataComponentType<FoodProperties> FOOD = register("food");
	public static final DataComponentType<Consumable> CONSUMABLE = register("consumable");
	public static final DataComponentType<Tool> TOOL = register("tool");
	public static final DataComponentType<Weapon> WEAPON = register("weapon");
	public static final DataComponentType<BlocksAttacks> BLOCKS_ATTACKS = register("blocks_attacks");
	public static final DataComponentType<PiercingWeapon> PIERCING_WEAPON = register("piercing_weapon");
	public static final DataComponentType<KineticWeapon> KINETIC_WEAPON = register("kinetic_weapon");
	public static final DataComponentType<ItemEnchantments> STORED_ENCHANTMENTS = register("stored_enchantments");
	public static final DataComponentType<TooltipDisplay> TOOLTIP_DISPLAY = register("tooltip_display");
	public static final DataComponentType<DeathProtection> DEATH_PROTECTION = register("death_protection");
	public static final DataComponentType<ItemContainerContents> CONTAINER = register("container");
	public static final DataComponentType<BundleContents> BUNDLE_CONTENTS = register("bundle_contents");

	private static <T> DataComponentType<T> register(String name) { return Registry.register(BuiltInRegistries.DATA_COMPONENT_TYPE, name, new DataComponentType<>()); }
}
