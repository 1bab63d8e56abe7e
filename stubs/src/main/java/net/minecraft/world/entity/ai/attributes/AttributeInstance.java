// Stand-in for Minecraft 26.1 (AttributeInstance: base value of one attribute on one entity), not the real game code.
package net.minecraft.world.entity.ai.attributes;

import java.util.Map;
import net.minecraft.core.Holder;

public class AttributeInstance {
    private final Holder<Attribute> attribute;
    private final Map<Holder<Attribute>, Double> bases;
    private final java.util.function.ToDoubleFunction<Holder<Attribute>> value;
    public AttributeInstance(Holder<Attribute> attribute, Map<Holder<Attribute>, Double> bases, java.util.function.ToDoubleFunction<Holder<Attribute>> value) {
        this.attribute = attribute; this.bases = bases; this.value = value;
    }
    public Holder<Attribute> getAttribute() { return attribute; }
    public double getBaseValue() { return bases.getOrDefault(attribute, attribute.value().getDefaultValue()); }
    public void setBaseValue(double base) { bases.put(attribute, base); }
    public double getValue() { return value.applyAsDouble(attribute); }
}
