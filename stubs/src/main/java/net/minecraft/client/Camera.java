// Stand-in for Minecraft 26.1, not the real game code.
package net.minecraft.client;

import net.minecraft.world.phys.Vec3;

public record Camera(Minecraft minecraft) {
    public Vec3 position() { return minecraft.serverPlayer() == null ? Vec3.ZERO : minecraft.serverPlayer().getEyePosition(); }
    public org.joml.Matrix4f getViewRotationProjectionMatrix(org.joml.Matrix4f dest) {
        var p = minecraft.serverPlayer();
        return dest.setPerspective((float) Math.toRadians(70), minecraft.guiWidth / (float) minecraft.guiHeight, .05f, 1000f)
            .rotateX((float) Math.toRadians(p == null ? 0 : p.getXRot())).rotateY((float) Math.toRadians(p == null ? 0 : p.getYRot() + 180));
    }
}
