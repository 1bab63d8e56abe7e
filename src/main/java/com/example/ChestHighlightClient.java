/*
 * Keeps the latest search result sent by the server and draws it on the HUD as a title bar, a box
 * around each reported block and a distance label. Each received payload replaces the state
 * wholesale, and a disconnect resets it to empty. Each frame, render reads the state once and
 * projects block corners through the camera's view-rotation-projection matrix, using coordinates
 * relative to the camera.
 */
package com.example;

import java.util.List;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.Identifier;

import org.joml.Matrix4f;
import org.joml.Vector2f;
import org.joml.Vector4f;

public final class ChestHighlightClient {
    /**
     * An empty name means there is nothing to draw; this is also the value restored on disconnect.
     */
    private static ChestHighlightPayload state = new ChestHighlightPayload("", "", List.of());
    public static ChestHighlightPayload state() { return state; }

    public static void register() {
        // No merging takes place: each payload fully replaces the previous dimension, name and
        // positions.
        ClientPlayNetworking.registerGlobalReceiver(ChestHighlightPayload.TYPE, (payload, context) -> state = payload);
        ClientPlayConnectionEvents.DISCONNECT.register((listener, client) ->
                state = new ChestHighlightPayload("", "", List.of()));
        HudElementRegistry.addLast(Identifier.parse("uniqueenchants:chest_highlight"),
                (graphics, delta) -> render(graphics));
    }

    private static void render(GuiGraphicsExtractor g) {
        Minecraft minecraft = Minecraft.getInstance();
        // Reading the field once keeps the whole frame on a single payload, even if a new one is
        // stored while drawing.
        ChestHighlightPayload current = state;
        // Draws nothing without a world or a player, after a stop (empty name), or when the result
        // belongs to a dimension other than the one the player is in.
        if (minecraft.level == null || minecraft.player == null || current.name().isEmpty()
                || !current.dimension().equals(minecraft.level.dimension().identifier().toString())) return;
        net.minecraft.client.gui.Font font = minecraft.font;
        String title = "BOOK FINDER: " + current.name() + " | " + current.positions().size() + " containers";
        // The background width follows the title text but is clamped to the screen width minus a
        // 5-pixel margin.
        g.fill(5, 5, Math.min(g.guiWidth() - 5, font.width(title) + 15), 19, 0xb0101528);
        g.text(font, title, 10, 8, 0xffffd75a);

        net.minecraft.client.Camera camera = minecraft.gameRenderer.mainCamera();
        net.minecraft.world.phys.Vec3 origin = camera.position();
        Matrix4f matrix = camera.getViewRotationProjectionMatrix(new Matrix4f());
        for (BlockPos pos : current.positions()) {
            Vector2f center = project(matrix, pos.getX() + .5 - origin.x, pos.getY() + .5 - origin.y,
                    pos.getZ() + .5 - origin.z, g.guiWidth(), g.guiHeight());
            if (center == null) continue;

            float left = Float.POSITIVE_INFINITY, top = Float.POSITIVE_INFINITY;
            float right = Float.NEGATIVE_INFINITY, bottom = Float.NEGATIVE_INFINITY;
            // The three low bits of i choose the x, y and z offsets. For example, i = 5 (binary
            // 101) gives x .96, y .04 and z .96. The offsets are inset slightly from the block
            // edges.
            for (int i = 0; i < 8; i++) {
                Vector2f corner = project(matrix,
                        pos.getX() + (((i & 1) == 0) ? .04 : .96) - origin.x,
                        pos.getY() + (((i & 2) == 0) ? .04 : .96) - origin.y,
                        pos.getZ() + (((i & 4) == 0) ? .04 : .96) - origin.z,
                        g.guiWidth(), g.guiHeight());
                // Corners behind the camera are left out, and the box is the screen-space bounding
                // rectangle of the corners that remain.
                if (corner == null) continue;
                left = Math.min(left, corner.x);
                top = Math.min(top, corner.y);
                right = Math.max(right, corner.x);
                bottom = Math.max(bottom, corner.y);
            }
            // If no corner projected, left is still infinite. Boxes lying wholly off screen are
            // skipped as well.
            if (!Float.isFinite(left) || right < 0 || left > g.guiWidth()
                    || bottom < 0 || top > g.guiHeight()) continue;
            int x = Math.max(0, (int) left), y = Math.max(0, (int) top);
            int ex = Math.min(g.guiWidth() - 1, (int) right), ey = Math.min(g.guiHeight() - 1, (int) bottom);
            // The box is clamped to the screen and drawn at least 4 pixels wide and tall, so
            // distant blocks stay visible.
            g.outline(x, y, Math.max(4, ex - x), Math.max(4, ey - y), 0xffffd75a);
            // A distance label is drawn only when the block centre is on screen and below the
            // 20-pixel title band.
            if (!(center.x >= 0 && center.x < g.guiWidth() && center.y >= 20 && center.y < g.guiHeight())) continue;
            int distance = (int) Math.round(origin.distanceTo(net.minecraft.world.phys.Vec3.atCenterOf(pos)));
            String value = distance + "m";
            int tx = (int) center.x - font.width(value) / 2;
            // Places the label 10 pixels above the box, but never higher than row 21, so it does
            // not cover the title.
            int ty = Math.max(21, y - 10);
            g.fill(tx - 2, ty - 1, tx + font.width(value) + 2, ty + 9, 0xb0101528);
            g.text(font, value, tx, ty, 0xffffedaa);
        }
    }

    /** Projects a camera-relative point into screen coordinates, or returns null when it lies behind the camera. */
    public static Vector2f project(Matrix4f matrix, double x, double y, double z, int width, int height) {
        Vector4f clip = matrix.transform(new Vector4f((float) x, (float) y, (float) z, 1));
        // A clip w at or below .05, or one that is not finite, counts as behind or too close to
        // the camera.
        if (clip.w <= .05f || !Float.isFinite(clip.w)) return null;
        // Maps normalized device coordinates from -1..1 to pixels, with y flipped. For example,
        // clip.x/clip.w = 0 gives width/2.
        return new Vector2f((clip.x / clip.w * .5f + .5f) * width,
                (.5f - clip.y / clip.w * .5f) * height);
    }
}
