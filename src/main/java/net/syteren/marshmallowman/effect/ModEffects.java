/*
 * Registers the four custom mob effects in the built-in effect registry under the mod's namespace
 * and keeps their holders for other code to apply or check. Registration happens while the static
 * fields initialize; registerEffects only logs, but calling it forces that class initialization.
 */
package net.syteren.marshmallowman.effect;

import net.syteren.marshmallowman.MarshmallowMan;
import net.syteren.marshmallowman.effect.custom.DisorientedEffect;
import net.syteren.marshmallowman.effect.custom.EvilMarshmallowManiaEffect;
import net.syteren.marshmallowman.effect.custom.EvilTraumatizedEffect;
import net.syteren.marshmallowman.effect.custom.MarshmallowManiaEffect;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.effect.MobEffect;

public class ModEffects {
    public static final Holder<MobEffect> MARSHMALLOW_MANIA = registerMobEffect("marshmallow_mania_effect", new MarshmallowManiaEffect());
    public static final Holder<MobEffect> DISORIENTED = registerMobEffect("disoriented", new DisorientedEffect());
    public static final Holder<MobEffect> EVIL = registerMobEffect("evil", new EvilMarshmallowManiaEffect());
    public static final Holder<MobEffect> EVIL_TRAUMATIZED = registerMobEffect("evil_traumatized", new EvilTraumatizedEffect());

    /**
     * Returns the holder bound to the new registry entry, which is the form hasEffect and
     * MobEffectInstance take elsewhere in this code.
     */
    private static Holder<MobEffect> registerMobEffect(String name, MobEffect mobEffect) {
        return Registry.registerForHolder(BuiltInRegistries.MOB_EFFECT, MarshmallowMan.id(name), mobEffect);
    }

    public static void registerEffects() {
        MarshmallowMan.LOGGER.info("Registering effects for marshmallowman");
    }
}
