// Stand-in for Minecraft 26.1 (Enchantments), not the real game code.
package net.minecraft.world.item.enchantment;

import com.google.gson.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.*;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.CraftingRecipes;

/**
 * Registers each listed enchantment with a literal title and max level when the class loads, plus
 * any found in enchantment data files. Minecraft instead fills its enchantment registry from data
 * packs.
 */
public final class Enchantments {
    public static final ResourceKey<Enchantment> BINDING_CURSE = k("binding_curse"), EFFICIENCY = k("efficiency"), VANISHING_CURSE = k("vanishing_curse");

    static {
        for (String e : ("aqua_affinity1,bane_of_arthropods5,binding_curse1,blast_protection4,breach4,channeling1,density5,depth_strider3,efficiency5,feather_falling4,"
                + "fire_aspect2,fire_protection4,flame1,fortune3,frost_walker2,impaling5,infinity1,knockback2,looting3,loyalty3,luck_of_the_sea3,lunge3,lure3,mending1,"
                + "multishot1,piercing4,power5,projectile_protection4,protection4,punch2,quick_charge3,respiration3,riptide3,sharpness5,silk_touch1,smite5,soul_speed3,"
                + "sweeping_edge3,swift_sneak3,thorns3,unbreaking3,vanishing_curse1,wind_burst3").split(",")) {
            String id = e.substring(0, e.length() - 1);
            r(k(id), Item.title(id.endsWith("_curse") ? "curse_of_" + id.replace("_curse", "") : id), e.charAt(id.length()) - '0');
        }
        CraftingRecipes.resources("data", "enchantment").forEach((id, json) -> {
            var o = JsonParser.parseString(json).getAsJsonObject();
            var d = o.get("description");
            r(ResourceKey.create(Registries.ENCHANTMENT, Identifier.parse(id)), (d.isJsonObject() ? d.getAsJsonObject().get("text") : d).getAsString(), o.has("max_level") ? o.get("max_level").getAsInt() : 1);
        });
    }

    private static void r(ResourceKey<Enchantment> key, String name, int max) { Registry.register(RegistryAccess.STANDIN.registry(Registries.ENCHANTMENT), key, new Enchantment(Component.literal(name), max)); }
    public static ResourceKey<Enchantment> k(String id) { return ResourceKey.create(Registries.ENCHANTMENT, Identifier.withDefaultNamespace(id)); }
}
