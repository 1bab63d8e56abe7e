// Stand-in for Minecraft 26.1, not the real game code.
package net.minecraft.client;
import org.joml.Matrix4f;
public record Camera(Minecraft mc) {
    /**
     * Uses the server player's eye directly here, without the game's lerped camera.
     */
    public net.minecraft.world.phys.Vec3 position() { return mc.serverPlayer().getEyePosition(); }
    public Matrix4f getViewRotationProjectionMatrix(Matrix4f m) { var p = mc.serverPlayer(); return m.setPerspective(1.2f, mc.guiWidth / (float) mc.guiHeight, .05f, 1000).rotateX((float) Math.toRadians(p.getXRot())).rotateY((float) Math.toRadians(p.getYRot() + 180)); }
}
