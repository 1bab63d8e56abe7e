// Stand-in for Fabric API, not the real library code.
package net.fabricmc.fabric.api.loot.v3;
import net.fabricmc.fabric.api.event.*;
import net.minecraft.world.level.storage.loot.*;
public interface LootTableEvents {
    Event<Modify> MODIFY = new Event<>(Modify.class);
    interface Modify { void modifyLootTable(net.minecraft.resources.ResourceKey<LootTable> key, LootTable.Builder b, LootTableSource s, net.minecraft.core.HolderLookup.Provider r); }
}
