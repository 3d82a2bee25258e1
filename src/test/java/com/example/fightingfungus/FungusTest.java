/*
 * Checks the fighting fungus item and the Mushroom Rage effect on the player and on a plain living
 * entity. Eating takes 32 ticks and grants 600 ticks of rage and a cooldown without using up the
 * stack. Rage doubles attack speed, puffs smoke, and makes bows and crossbows draw twice as fast.
 * A raging player's crossbow fires itself on full charge; a raging skeleton's does not.
 */
package com.example.fightingfungus;

import static org.junit.jupiter.api.Assertions.*;

import com.example.fightingfungus.registry.*;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.stats.Stats;
import net.minecraft.world.*;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.*;
import org.junit.jupiter.api.Test;

class FungusTest extends HostTest {

    void rage(LivingEntity entity) {
        // 600 ticks at amplifier 0, the same rage that eating gives.
        entity.m_7292_(new MobEffectInstance(ModEffects.MUSHROOM_RAGE.get(), 600, 0, false, false, true));
    }

    ItemStack use(LivingEntity entity, Item item) {
        // Puts a fresh stack in the main hand and starts using it; the stack is returned so the
        // test can inspect it afterwards.
        ItemStack stack = new ItemStack(item);
        entity.m_21008_(InteractionHand.MAIN_HAND, stack);
        entity.m_6672_(InteractionHand.MAIN_HAND);
        return stack;
    }

    @Test
    void eatingGivesRageAndCooldownButKeepsTheFungus() {
        Item fungus = ModItems.FIGHTING_FUNGUS.get();
        ItemStack stack = new ItemStack(fungus);
        player.m_21008_(InteractionHand.MAIN_HAND, stack);
        stack.m_41682_(host.level, player, InteractionHand.MAIN_HAND);
        // Eating lasts 32 ticks: the player is still eating after 31 and done on the 32nd.
        tick(31);
        assertTrue(player.m_6117_());
        tick(1);
        assertEquals(600, player.m_21124_(ModEffects.MUSHROOM_RAGE.get()).m_19557_());
        assertTrue(player.m_36335_().m_41519_(fungus));
        assertEquals(1, player.stats.get(Stats.f_12982_.m_12902_(fungus)));
        assertSame(stack, player.m_21120_(InteractionHand.MAIN_HAND));
        assertEquals(1, stack.m_41613_());

        // During the cooldown a second use fails and does not start eating.
        assertEquals(InteractionResult.FAIL, stack.m_41682_(host.level, player, InteractionHand.MAIN_HAND).m_19089_());
        assertFalse(player.m_6117_());
        assertEquals(1, stack.m_41741_());
        assertEquals("[Fighting Fungus, Eat or fire it for 30 seconds of Mushroom Rage, Cooldown: 1 minute]",
                stack.m_41651_(player, TooltipFlag.f_256752_).stream().map(c -> c.getString()).toList().toString());
    }

    @Test
    void rageDoublesAttackSpeedAndPuffsSmokeEveryFiveTicks() {
        assertEquals(4.0, player.m_21133_(Attributes.f_22283_));
        rage(player);
        assertEquals(8.0, player.m_21133_(Attributes.f_22283_));
        tick(10);
        // One puff every five ticks gives two in ten; only puffs more than 1 above the player's
        // position are counted.
        assertEquals(2, host.level.particles.stream().filter(p -> p.type() == ParticleTypes.f_123777_
                && p.y() > player.m_20186_() + 1.0).count());
    }

    @Test
    void rageDrawsBowsTwiceAsFast() {
        use(player, new BowItem(new Item.Properties()));
        tick(10);
        // Ticks spent using: 10 in 10 ticks normally, and 20 under rage.
        assertEquals(10, player.m_21252_());
        rage(player);
        use(player, new BowItem(new Item.Properties()));
        tick(10);
        assertEquals(20, player.m_21252_());
    }

    @Test
    void ragingPlayersCrossbowFiresItselfOnceCharged() {
        rage(player);
        ItemStack crossbow = use(player, new CrossbowItem(new Item.Properties()));
        // At double speed the charge completes on the 13th tick, when the crossbow fires and ends
        // up neither in use nor charged.
        tick(12);
        assertTrue(host.level.shots.isEmpty());
        tick(1);
        assertEquals(1, host.level.shots.size());
        assertFalse(player.m_6117_());
        assertFalse(CrossbowItem.m_40932_(crossbow));
    }

    @Test
    void drawStopsShorteningAtTwoTicksAndOtherItemsKeepTheirPace() {
        LivingEntity skeleton = new LivingEntity(host.level);
        host.level.entities.add(skeleton);
        rage(skeleton);
        use(skeleton, new CrossbowItem(new Item.Properties()));
        tick(14);
        assertEquals(27, skeleton.m_21252_(), "28 ticks of use: 2 a tick down to 2 left, then 1 a tick");
        // The 15th tick uses up the last remaining tick and ends the draw.
        tick(1);
        assertFalse(skeleton.m_6117_());
        assertTrue(host.level.shots.isEmpty(), "only a player's crossbow fires itself");

        rage(player);
        use(player, ModItems.FIGHTING_FUNGUS.get());
        tick(10);
        assertEquals(10, player.m_21252_());
    }

    @Test
    void crossbowWaitsForRageAndFullCharge() {
        // Without rage the crossbow is still charging after 26 ticks and has shot nothing.
        ItemStack crossbow = use(player, new CrossbowItem(new Item.Properties()));
        tick(26);
        assertTrue(player.m_6117_());
        assertTrue(host.level.shots.isEmpty());
        assertFalse(CrossbowItem.m_40932_(crossbow));

        rage(player);
        // Rage alone does not release a bow: after 40 ticks it is still drawn.
        use(player, new BowItem(new Item.Properties()));
        tick(40);
        assertTrue(player.m_6117_());
    }
}
