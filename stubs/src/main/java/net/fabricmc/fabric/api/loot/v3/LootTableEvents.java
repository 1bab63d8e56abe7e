// Stand-in for Fabric API (LootTableEvents), not the real library code.
package net.fabricmc.fabric.api.loot.v3;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.core.HolderLookup;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.storage.loot.LootTable;

public final class LootTableEvents {
    public static final Event<Modify> MODIFY = Event.create(l -> (k, b, s, r) -> l.forEach(x -> x.modifyLootTable(k, b, s, r)));
    @FunctionalInterface public interface Modify { void modifyLootTable(ResourceKey<LootTable> key, LootTable.Builder tableBuilder, LootTableSource source, HolderLookup.Provider registries); }
}
