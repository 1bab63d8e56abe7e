// Stand-in for Minecraft 26.1 (ReloadableServerRegistries: loot tables from data/*/loot_table on the classpath), not the real game code.
package net.minecraft.server;

import com.google.gson.*;

import java.util.*;

import net.fabricmc.fabric.api.loot.v3.*;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.CraftingRecipes;
import net.minecraft.world.level.storage.loot.*;
import net.minecraft.world.level.storage.loot.entries.LootItem;

public final class ReloadableServerRegistries {
    public static final class Holder {
        private final Map<ResourceKey<LootTable>, LootTable> tables = new HashMap<>();

        public Holder(HolderLookup.Provider registries) {
            CraftingRecipes.resources("data", "loot_table").forEach((id, json) -> {
                ResourceKey<LootTable> key = ResourceKey.create(Registries.LOOT_TABLE, Identifier.parse(id));
                LootTable.Builder builder = LootTable.lootTable();
                JsonObject table = JsonParser.parseString(json).getAsJsonObject();
                if (table.has("pools")) for (JsonElement p : table.getAsJsonArray("pools")) {
                    JsonObject pool = p.getAsJsonObject(); JsonElement rolls = pool.get("rolls");
                    LootPool.Builder poolBuilder = LootPool.lootPool().setRolls(rolls == null ? 1 : rolls.isJsonPrimitive() ? rolls.getAsInt() : rolls.getAsJsonObject().get("max").getAsInt());
                    for (JsonElement e : pool.getAsJsonArray("entries")) {
                        JsonObject entry = e.getAsJsonObject();
                        Item item = entry.has("name") ? BuiltInRegistries.ITEM.getValue(Identifier.parse(entry.get("name").getAsString())) : null;
                        if (item != null) poolBuilder.add(LootItem.lootTableItem(item).setWeight(entry.has("weight") ? entry.get("weight").getAsInt() : 1));
                    }
                    builder.withPool(poolBuilder);
                }
                LootTableEvents.MODIFY.invoker().modifyLootTable(key, builder, id.startsWith("minecraft:") ? LootTableSource.VANILLA : LootTableSource.MOD, registries);
                tables.put(key, builder.build());
            });
        }
        public LootTable getLootTable(ResourceKey<LootTable> key) { return tables.getOrDefault(key, LootTable.EMPTY); }
    }
}
