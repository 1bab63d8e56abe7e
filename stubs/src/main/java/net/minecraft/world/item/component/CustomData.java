// Stand-in for Minecraft 26.1 (CustomData), not the real game code.
package net.minecraft.world.item.component;

import java.util.function.Consumer;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

public record CustomData(CompoundTag tag) {
    public static final CustomData EMPTY = new CustomData(new CompoundTag());

    public CompoundTag copyTag() { return tag.copy(); }
    public static void update(DataComponentType<CustomData> type, ItemStack stack, Consumer<CompoundTag> updater) {
        var t = stack.getOrDefault(type, EMPTY).copyTag();
        updater.accept(t);
        if (t.isEmpty()) stack.remove(type); else stack.set(type, new CustomData(t));
    }
}
