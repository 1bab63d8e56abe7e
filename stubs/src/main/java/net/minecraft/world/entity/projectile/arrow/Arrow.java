// Stand-in for Minecraft 26.1 (Arrow), not the real game code.
package net.minecraft.world.entity.projectile.arrow;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
public class Arrow extends AbstractArrow {
    public Arrow(Level l, LivingEntity o, ItemStack p, ItemStack w) { super(EntityTypes.ARROW, o, l, p, w); }
}
