// Stand-in for Fabric API, not the real library code.
package net.fabricmc.fabric.api.loot.v3;

import net.minecraft.world.level.storage.loot.LootTable;

public interface LootTableEvents {
    net.fabricmc.fabric.api.event.Event<Modify> MODIFY = new net.fabricmc.fabric.api.event.Event<>(Modify.class);
    interface Modify { void modifyLootTable(net.minecraft.resources.ResourceKey<LootTable> key, LootTable.Builder tableBuilder, LootTableSource source, net.minecraft.core.HolderLookup.Provider registries); }
}
