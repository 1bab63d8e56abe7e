// Stand-in for Minecraft 26.1 (sounds), not the real game code.
package net.minecraft.sounds;
import net.minecraft.core.Holder;
public interface SoundEvents{
	Holder<SoundEvent> TRIDENT_THROW=h("item.trident.throw"),TRIDENT_RIPTIDE_1=h("item.trident.riptide_1"),TRIDENT_THUNDER=h("item.trident.thunder");
	SoundEvent ENDERMAN_TELEPORT=h("entity.enderman.teleport").value();
	static Holder<SoundEvent> h(String id){return Holder.direct(new SoundEvent(net.minecraft.resources.Identifier.withDefaultNamespace(id)));}
}
