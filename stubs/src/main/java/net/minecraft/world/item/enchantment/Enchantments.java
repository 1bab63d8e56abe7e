// Stand-in for Minecraft 26.1 (Enchantments keys + the enchantment registry content), not the real game code.
package net.minecraft.world.item.enchantment;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.crafting.CraftingRecipes;

public final class Enchantments {
    public static final ResourceKey<Enchantment> AQUA_AFFINITY = key("aqua_affinity"), BANE_OF_ARTHROPODS = key("bane_of_arthropods"), BINDING_CURSE = key("binding_curse"),
        BLAST_PROTECTION = key("blast_protection"), BREACH = key("breach"), CHANNELING = key("channeling"), DENSITY = key("density"),
        DEPTH_STRIDER = key("depth_strider"), EFFICIENCY = key("efficiency"), FEATHER_FALLING = key("feather_falling"), FIRE_ASPECT = key("fire_aspect"),
        FIRE_PROTECTION = key("fire_protection"), FLAME = key("flame"), FORTUNE = key("fortune"), FROST_WALKER = key("frost_walker"),
        IMPALING = key("impaling"), INFINITY = key("infinity"), KNOCKBACK = key("knockback"), LOOTING = key("looting"), LOYALTY = key("loyalty"),
        LUCK_OF_THE_SEA = key("luck_of_the_sea"), LUNGE = key("lunge"), LURE = key("lure"), MENDING = key("mending"), MULTISHOT = key("multishot"),
        PIERCING = key("piercing"), POWER = key("power"), PROJECTILE_PROTECTION = key("projectile_protection"), PROTECTION = key("protection"),
        PUNCH = key("punch"), QUICK_CHARGE = key("quick_charge"), RESPIRATION = key("respiration"), RIPTIDE = key("riptide"), SHARPNESS = key("sharpness"),
        SILK_TOUCH = key("silk_touch"), SMITE = key("smite"), SOUL_SPEED = key("soul_speed"), SWEEPING_EDGE = key("sweeping_edge"),
        SWIFT_SNEAK = key("swift_sneak"), THORNS = key("thorns"), UNBREAKING = key("unbreaking"), VANISHING_CURSE = key("vanishing_curse"),
        WIND_BURST = key("wind_burst");

    /** Vanilla enchantments the code and tests name: id:maxLevel (display names derived from the id). */
    private static final String VANILLA = "aqua_affinity:1,bane_of_arthropods:5,binding_curse:1,blast_protection:4,breach:4,channeling:1,density:5,depth_strider:3,efficiency:5,feather_falling:4,fire_aspect:2,fire_protection:4,flame:1,fortune:3,frost_walker:2,impaling:5,infinity:1,knockback:2,looting:3,loyalty:3,luck_of_the_sea:3,lunge:3,lure:3,mending:1,multishot:1,piercing:4,power:5,projectile_protection:4,protection:4,punch:2,quick_charge:3,respiration:3,riptide:3,sharpness:5,silk_touch:1,smite:5,soul_speed:3,sweeping_edge:3,swift_sneak:3,thorns:3,unbreaking:3,vanishing_curse:1,wind_burst:3";

    static { bootstrap(RegistryAccess.STANDIN.registry(Registries.ENCHANTMENT)); }

    private Enchantments() {}

    private static ResourceKey<Enchantment> key(String id) {
        return ResourceKey.create(Registries.ENCHANTMENT, Identifier.withDefaultNamespace(id));
    }

    /** Fills the enchantment registry: the vanilla list, then every data/<ns>/enchantment/<id>.json on the classpath. */
    private static void bootstrap(Registry<Enchantment> registry) {
        for (String entry : VANILLA.split(",")) {
            String[] p = entry.split(":");
            Registry.register(registry, key(p[0]), new Enchantment(Component.literal(vanillaName(p[0])), Integer.parseInt(p[1])));
        }
        CraftingRecipes.resources("data", "enchantment").forEach((id, json) -> {
            JsonObject o = JsonParser.parseString(json).getAsJsonObject();
            Identifier identifier = Identifier.parse(id);
            String name = text(o.get("description"));
            int max = o.has("max_level") ? o.get("max_level").getAsInt() : 1;
            Registry.register(registry, ResourceKey.create(Registries.ENCHANTMENT, identifier), new Enchantment(Component.literal(name), max));
        });
    }

    private static String text(JsonElement e) {
        if (e == null || e.isJsonNull()) return "";
        if (e.isJsonPrimitive()) return e.getAsString();
        if (e.isJsonArray()) { StringBuilder b = new StringBuilder(); e.getAsJsonArray().forEach(x -> b.append(text(x))); return b.toString(); }
        JsonObject o = e.getAsJsonObject();
        if (o.has("text")) return o.get("text").getAsString();
        return o.has("fallback") ? o.get("fallback").getAsString() : o.has("translate") ? o.get("translate").getAsString() : "";
    }

    private static String vanillaName(String id) {
        if (id.endsWith("_curse")) return "Curse of " + vanillaName(id.substring(0, id.length() - 6));
        StringBuilder b = new StringBuilder();
        for (String w : id.split("_")) {
            if (b.length() > 0) b.append(' ');
            b.append(w.equals("of") || w.equals("the") ? w : Character.toUpperCase(w.charAt(0)) + w.substring(1));
        }
        return b.toString();
    }
}
