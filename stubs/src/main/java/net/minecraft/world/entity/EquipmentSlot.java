// Stand-in for Minecraft 26.1 (EquipmentSlot), not the real game code.
package net.minecraft.world.entity;
public enum EquipmentSlot {
    MAINHAND, OFFHAND, FEET, LEGS, CHEST, HEAD;
    public static final java.util.List<EquipmentSlot> VALUES = java.util.List.of(values());
}
