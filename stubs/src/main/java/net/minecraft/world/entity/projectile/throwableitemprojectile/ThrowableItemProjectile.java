// Stand-in for Minecraft 26.1 (ThrowableItemProjectile), not the real game code.
package net.minecraft.world.entity.projectile.throwableitemprojectile;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.projectile.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.storage.*;
public abstract class ThrowableItemProjectile extends ThrowableProjectile {
    private ItemStack item = ItemStack.EMPTY;
    protected ThrowableItemProjectile(EntityType t, Level l) { super(t, l); }
    protected ThrowableItemProjectile(EntityType t, LivingEntity o, Level l, ItemStack s) {
        this(t, l);
        setPos(o.getX(), o.getEyeY() - 0.1, o.getZ());
        setItem(s);
        setOwner(o);
    }
    public ItemStack getItem() { return item; }
    public void setItem(ItemStack s) { item = s.copyWithCount(1); }
    protected void addAdditionalSaveData(ValueOutput o) { super.addAdditionalSaveData(o); o.store("Item", ItemStack.OPTIONAL_CODEC, item); }
    /**
     * A missing Item keeps the current stack; the game falls back to the projectile's default
     * item.
     */
    protected void readAdditionalSaveData(ValueInput in) { super.readAdditionalSaveData(in); item = in.read("Item", ItemStack.OPTIONAL_CODEC).orElse(item); }
}
