// Stand-in for Minecraft 26.1 (sound event constants; some are holders as in the game), not the real game code.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.resources.Identifier;

public final class SoundEvents {
	public static final Holder<SoundEvent> TRIDENT_THROW = holder("item.trident.throw"), TRIDENT_RIPTIDE_1 = holder("item.trident.riptide_1"), TRIDENT_THUNDER = holder("item.trident.thunder");
	public static final SoundEvent ENDERMAN_TELEPORT = new SoundEvent(Identifier.withDefaultNamespace("entity.enderman.teleport"));
	private static Holder<SoundEvent> holder(String name) { return Holder.direct(new SoundEvent(Identifier.withDefaultNamespace(name))); }
}
