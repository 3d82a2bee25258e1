/*
 * Declares the mod's mob effect registry under the "asim" namespace and queues the mushroom rage
 * effect in it.
 */
package com.example.fightingfungus.registry;

import com.example.fightingfungus.effect.MushroomRageEffect;

import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEffects {
    public static final DeferredRegister<MobEffect> EFFECTS = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "asim");

    /**
     * The constructor reference is the supplier, so the effect is built only when the registry
     * event fires; calling get() before then fails.
     */
    public static final RegistryObject<MobEffect> MUSHROOM_RAGE =
            EFFECTS.register("mushroom_rage", MushroomRageEffect::new);
}
