// Stand-in for Minecraft 26.1 (LootItem), not the real game code.
package net.minecraft.world.level.storage.loot.entries;

/**
 * Entries carry no conditions or quality, unlike Minecraft's.
 */
public class LootItem{
    public net.minecraft.world.item.Item item;
    public int weight=1;
    public java.util.List<Object>functions=new java.util.ArrayList<>();
    public static LootItem lootTableItem(net.minecraft.world.level.ItemLike i){var e=new LootItem();e.item=i.asItem();return e;}
    public LootItem setWeight(int w){weight=w;return this;}
    public LootItem apply(net.minecraft.core.Holder<?>f){functions.add(f.value());return this;}
}
