// Stand-in for Minecraft 26.1 (ThrowableItemProjectile: a thrown item flying under gravity), not the real game code.
package net.minecraft.world.entity.projectile.throwableitemprojectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public abstract class ThrowableItemProjectile extends Projectile {
    private ItemStack item;

    protected ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, Level level) { super(type, level); item = new ItemStack(getDefaultItem()); }
    protected ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, double x, double y, double z, Level level, ItemStack stack) { this(type, level); setPos(x, y, z); setItem(stack); }
    protected ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, LivingEntity owner, Level level, ItemStack stack) {
        this(type, owner.getX(), owner.getEyeY() - 0.1, owner.getZ(), level, stack);
        setOwner(owner);
    }
    protected abstract Item getDefaultItem();
    public ItemStack getItem() { return item; }
    public void setItem(ItemStack stack) { item = stack.copyWithCount(1); }

    @Override
    public void tick() {
        super.tick();
        flyAndHit(0.03, 0.99);
    }
    @Override protected void addAdditionalSaveData(ValueOutput out) { super.addAdditionalSaveData(out); out.store("Item", ItemStack.OPTIONAL_CODEC, item); }
    @Override protected void readAdditionalSaveData(ValueInput in) {
        super.readAdditionalSaveData(in);
        item = in.read("Item", ItemStack.OPTIONAL_CODEC).orElseGet(() -> new ItemStack(getDefaultItem()));
    }
}
