// Stand-in for Fabric API (HudElementRegistry: HUD layers drawn in order), not the real library code.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.resources.Identifier;

public final class HudElementRegistry {
    /** Registered elements in drawing order. */
    public static final Map<Identifier, HudElement> ELEMENTS = new LinkedHashMap<>();

    public static void addLast(Identifier id, HudElement element) {
        if (ELEMENTS.putIfAbsent(id, element) != null) throw new IllegalArgumentException("HUD element " + id + " is already registered");
    }
    /** Draws every element into the graphics (one HUD frame). */
    public static GuiGraphicsExtractor render(GuiGraphicsExtractor graphics) {
        for (HudElement element : ELEMENTS.values()) element.extractRenderState(graphics, DeltaTracker.ZERO);
        return graphics;
    }
}
