// Stand-in for Minecraft 26.1 (ItemFrame), not the real game code.
package net.minecraft.world.entity.decoration;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
public class ItemFrame extends Entity {
    private ItemStack item = ItemStack.EMPTY;
    public ItemFrame(EntityType t, Level l) { super(t, l); }
    public ItemStack getItem() { return item; }
    public void setItem(ItemStack s) { item = s.copyWithCount(1); }
}
