// Stand-in for Minecraft 26.1 (Camera: at the bound player's eyes, looking along its rotation), not the real game code.
package net.minecraft.client;

import org.joml.Matrix4f;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec3;

public class Camera {
    public static final float FOV_DEGREES = 70f;
    private final Minecraft minecraft;

    Camera(Minecraft minecraft) { this.minecraft = minecraft; }
    private ServerPlayer entity() { return minecraft.serverPlayer(); }
    public Vec3 position() { return entity() == null ? Vec3.ZERO : entity().getEyePosition(); }
    public float yRot() { return entity() == null ? 0 : entity().getYRot(); }
    public float xRot() { return entity() == null ? 0 : entity().getXRot(); }

    /** Projection (70 degree field of view, GUI aspect) times view rotation, for camera-relative positions. */
    public Matrix4f getViewRotationProjectionMatrix(Matrix4f dest) {
        return dest.setPerspective((float) Math.toRadians(FOV_DEGREES), minecraft.guiWidth / (float) minecraft.guiHeight, .05f, 1000f)
            .rotateX((float) Math.toRadians(xRot())).rotateY((float) Math.toRadians(yRot()) + (float) Math.PI);
    }
}
