// Stand-in for Fabric API (FabricCreativeModeTabOutput: the entries of a creative tab), not the real library code.
package net.fabricmc.fabric.api.creativetab.v1;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public class FabricCreativeModeTabOutput {
    public final List<ItemStack> items = new ArrayList<>();
    public void accept(ItemStack stack) { items.add(stack); }
    public void accept(ItemLike item) { accept(new ItemStack(item.asItem())); }
}
