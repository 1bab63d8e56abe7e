// Stand-in for Minecraft 26.1 (Attribute: id and default value), not the real game code.
package net.minecraft.world.entity.ai.attributes;

public class Attribute {
    private final String id;
    private final double defaultValue;
    public Attribute(String id, double defaultValue) { this.id = id; this.defaultValue = defaultValue; }
    public String getDescriptionId() { return "attribute.name." + id; }
    public double getDefaultValue() { return defaultValue; }
    @Override public String toString() { return "minecraft:" + id; }
}
