// Stand-in for Minecraft 26.1 (TooltipDisplay), not the real game code.
package net.minecraft.world.item.component;

import java.util.*;
import net.minecraft.core.component.DataComponentType;

public record TooltipDisplay(boolean hideTooltip, SequencedSet<DataComponentType<?>> hiddenComponents) {
    public static final TooltipDisplay DEFAULT = new TooltipDisplay(false, new LinkedHashSet<>());

    public TooltipDisplay withHidden(DataComponentType<?> type, boolean hidden) {
        var set = new LinkedHashSet<>(hiddenComponents);
        if (hidden) set.add(type); else set.remove(type);
        return new TooltipDisplay(hideTooltip, set);
    }
}
