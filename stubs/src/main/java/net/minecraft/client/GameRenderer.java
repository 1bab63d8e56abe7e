// Stand-in for Minecraft 26.1 (GameRenderer: only its main camera), not the real game code.
package net.minecraft.client;

public class GameRenderer {
    private final Camera mainCamera;
    GameRenderer(Minecraft minecraft) { mainCamera = new Camera(minecraft); }
    public Camera mainCamera() { return mainCamera; }
}
