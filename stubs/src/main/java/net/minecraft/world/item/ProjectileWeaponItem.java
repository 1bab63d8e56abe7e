// Stand-in for Minecraft 26.1 (ProjectileWeaponItem), not the real game code.
package net.minecraft.world.item;

public class ProjectileWeaponItem extends Item {
    public ProjectileWeaponItem(Properties p) { super(p); }
}
