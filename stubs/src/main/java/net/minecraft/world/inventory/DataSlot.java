// Stand-in for Minecraft 26.1, not the real game code.
package net.minecraft.world.inventory;
public class DataSlot {
    private int v;
    public static DataSlot standalone() { return new DataSlot(); }
    public int get() { return v; }
    public void set(int v) { this.v = v; }
}
