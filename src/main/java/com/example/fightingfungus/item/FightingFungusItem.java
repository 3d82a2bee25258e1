/*
 * Defines a single-stack item that gives the MUSHROOM_RAGE effect in two ways: by a hand use with
 * the eat animation, or through activate when it is triggered as an artifact. The hand path checks
 * this item's cooldown first and, if it is clear, starts a use lasting EAT_TICKS; the completion
 * override then applies the buff, starts COOLDOWN_TICKS and records a statistic. activate does the
 * same buff, cooldown and statistic in one step and adds a sound and particles. Both paths share
 * applyBuff and COOLDOWN_TICKS.
 */
package com.example.fightingfungus.item;

import com.example.fightingfungus.artifact.ArtifactItem;
import com.example.fightingfungus.effect.MushroomRageEffect;
import com.example.fightingfungus.registry.ModEffects;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ItemParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class FightingFungusItem extends Item implements ArtifactItem {

    public static final int COOLDOWN_TICKS = 1200;  // 1 minute
    public static final int EFFECT_TICKS = 600;     // 30 seconds
    private static final int EAT_TICKS = 32;        // short consume animation

    public FightingFungusItem() {
        super(new Item.Properties().m_41487_(1));
    }

    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.EAT;
    }

    @Override
    public int m_8105_(ItemStack stack) {
        return EAT_TICKS;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // While this item is cooling down for the player, the use is refused and no animation
        // starts.
        if (player.m_36335_().m_41519_(this)) {
            return InteractionResultHolder.m_19100_(stack);
        }
        // The use only starts here; the effect comes later from the completion override below.
        player.m_6672_(hand);
        return InteractionResultHolder.m_19096_(stack);
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        // The buff is applied only when level.f_46443_ is false, but the cooldown and statistic
        // below run in every case for any Player.
        if (!level.f_46443_) {
            applyBuff(entity);
        }
        if (entity instanceof Player player) {
            player.m_36335_().m_41524_(this, COOLDOWN_TICKS);
            player.m_36246_(Stats.f_12982_.m_12902_(this));
        }
        // The same stack is returned without being shrunk, so the item is kept and only the
        // cooldown limits reuse.
        return stack;
    }

    @Override
    public boolean activate(ServerPlayer player, ItemStack stack) {
        // A false result means nothing happened, so repeated requests during the cooldown do not
        // restart it.
        if (player.m_36335_().m_41519_(this)) return false;
        applyBuff(player);
        player.m_36335_().m_41524_(this, COOLDOWN_TICKS);
        player.m_36246_(Stats.f_12982_.m_12902_(this));
        // Pitch is 0.9 plus 0.3 times a random value; a value in [0, 1) gives a pitch from 0.9 up
        // to 1.2.
        player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_11912_, SoundSource.PLAYERS, 1f,
                0.9f + player.m_217043_().m_188501_() * 0.3f);
        if (player.m_9236_() instanceof ServerLevel sl) {
            // Sends 10 particles of this item's stack, spread 0.2, 0.1 and 0.2 around a point 0.1
            // below the y returned by m_20188_.
            sl.m_8767_(new ItemParticleOption(ParticleTypes.f_123752_, stack),
                    player.m_20185_(), player.m_20188_() - 0.1, player.m_20189_(), 10, 0.2, 0.1, 0.2, 0.05);
        }
        return true;
    }

    @Override
    public int getCooldownTicks(ItemStack stack) {
        return COOLDOWN_TICKS;
    }

    private static void applyBuff(LivingEntity entity) {
        // Duration is EFFECT_TICKS at amplifier 0, and the trailing booleans are false, false,
        // true.
        entity.m_7292_(new MobEffectInstance(ModEffects.MUSHROOM_RAGE.get(), EFFECT_TICKS, 0, false, false, true));
        if (entity.m_9236_() instanceof ServerLevel sl) {
            // The instanceof check means the smoke helper is only called with a ServerLevel.
            MushroomRageEffect.spawnCampfireSmoke(sl, entity, 5);
        }
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        // Both lines are translation keys, and they are added whatever the flag, even when the
        // level is null.
        tooltip.add(Component.m_237115_("item.asim.fighting_fungus.desc").m_130940_(ChatFormatting.GRAY));
        tooltip.add(Component.m_237115_("item.asim.fighting_fungus.cooldown").m_130940_(ChatFormatting.DARK_GRAY));
    }
}
