// Stand-in for Minecraft 26.1 (LootPool), not the real game code.
package net.minecraft.world.level.storage.loot;

import net.minecraft.world.level.storage.loot.entries.LootItem;

public record LootPool(java.util.List<LootItem>entries){
    public static LootPool lootPool(){return new LootPool(new java.util.ArrayList<>());}
    public LootPool add(LootItem e){entries.add(e);return this;}
}
