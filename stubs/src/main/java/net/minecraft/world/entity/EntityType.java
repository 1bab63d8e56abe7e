// Stand-in for Minecraft 26.1 (EntityType: id plus box dimensions), not the real game code.
package net.minecraft.world.entity;

public class EntityType<T extends Entity> {
    private final String id;
    private final float width, height, eyeHeight;

    public EntityType(String id, float width, float height, float eyeHeight) { this.id = id; this.width = width; this.height = height; this.eyeHeight = eyeHeight; }
    public EntityType(String id, float width, float height) { this(id, width, height, height * 0.85F); }
    public String id() { return id; }
    public float getWidth() { return width; }
    public float getHeight() { return height; }
    public float eyeHeight() { return eyeHeight; }
    public String displayName() {
        StringBuilder out = new StringBuilder();
        for (String word : id.substring(id.indexOf(':') + 1).split("_")) if (!word.isEmpty()) out.append(out.isEmpty() ? "" : " ").append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
        return out.toString();
    }
    @Override public String toString() { return id; }
}
