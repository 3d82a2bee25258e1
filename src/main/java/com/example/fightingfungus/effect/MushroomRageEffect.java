/*
 * Defines a status effect that changes one attribute. spawnCampfireSmoke is public and static and
 * takes a puff count, and the effect's own tick calls it with one puff.
 */
package com.example.fightingfungus.effect;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

/**
 * Полезный эффект с модификатором атрибута; каждые 5 тиков
 * над владельцем появляется дым костра.
 */
public class MushroomRageEffect extends MobEffect {

    public MushroomRageEffect() {
        super(MobEffectCategory.BENEFICIAL, 0xF2C230);
        // A MULTIPLY_TOTAL modifier of 1.0 multiplies the final value by 1 + 1.0, which doubles
        // it.
        m_19472_(Attributes.f_22283_,
                "7c1f3b52-3d0e-4d6a-9a54-2f6b8e1d9c11",
                1.0, AttributeModifier.Operation.MULTIPLY_TOTAL);
    }

    @Override
    public boolean m_6584_(int duration, int amplifier) {
        return duration % 5 == 0;
    }

    @Override
    public void m_6742_(LivingEntity entity, int amplifier) {
        // Particles are sent only when the entity is in a ServerLevel.
        if (entity.m_9236_() instanceof ServerLevel level) {
            spawnCampfireSmoke(level, entity, 1);
        }
    }

    public static void spawnCampfireSmoke(ServerLevel level, LivingEntity entity, int puffs) {
        RandomSource random = entity.m_217043_();
        for (int i = 0; i < puffs; i++) {
            // Scatters each puff up to 0.3 either way in x and z, and in y between 0.6 and 1.0
            // times m_20206_ above m_20186_.
            double x = entity.m_20185_() + (random.m_188500_() - 0.5) * 0.6;
            double y = entity.m_20186_() + entity.m_20206_() * (0.6 + random.m_188500_() * 0.4);
            double z = entity.m_20189_() + (random.m_188500_() - 0.5) * 0.6;
            level.m_8767_(ParticleTypes.f_123777_, x, y, z, 0, 0.0, 1.0, 0.0, 0.05);
        }
    }
}
