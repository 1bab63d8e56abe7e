// Stand-in for Minecraft 26.1 (TooltipDisplay component), not the real game code.
package net.minecraft.world.item.component;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.SequencedSet;
import net.minecraft.core.component.DataComponentType;

public record TooltipDisplay(boolean hideTooltip, SequencedSet<DataComponentType<?>> hiddenComponents) {
    public static final TooltipDisplay DEFAULT = new TooltipDisplay(false, new LinkedHashSet<>());
    public TooltipDisplay { hiddenComponents = Collections.unmodifiableSequencedSet(new LinkedHashSet<>(hiddenComponents)); }

    public TooltipDisplay withHidden(DataComponentType<?> type, boolean hidden) {
        if (hiddenComponents.contains(type) == hidden) return this;
        LinkedHashSet<DataComponentType<?>> set = new LinkedHashSet<>(hiddenComponents);
        if (hidden) set.add(type); else set.remove(type);
        return new TooltipDisplay(hideTooltip, set);
    }
    public boolean shows(DataComponentType<?> type) { return !hideTooltip && !hiddenComponents.contains(type); }
}
