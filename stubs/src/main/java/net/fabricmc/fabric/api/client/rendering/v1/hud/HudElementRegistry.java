// Stand-in for Fabric API, not the real library code.
package net.fabricmc.fabric.api.client.rendering.v1.hud;
import java.util.*;
import net.minecraft.resources.*;
public interface HudElementRegistry {
    Map<Identifier, HudElement> ELEMENTS = new LinkedHashMap<>();
    interface HudElement { void extractRenderState(net.minecraft.client.gui.GuiGraphicsExtractor g, net.minecraft.client.Minecraft.DeltaTracker d); }
    static void addLast(Identifier id, HudElement e) { ELEMENTS.put(id, e); }
}
