// Stand-in for Minecraft.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;

public class LivingEntity extends Entity {
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    private final ItemStack[] hands = {ItemStack.f_41583_, ItemStack.f_41583_};
    private ItemStack useItem = ItemStack.f_41583_;
    private InteractionHand useHand = InteractionHand.MAIN_HAND;
    private int useRemaining;

    public LivingEntity(Level level) { super(level); }

    public boolean m_21023_(MobEffect effect) { return effects.containsKey(effect); }

    public MobEffectInstance m_21124_(MobEffect effect) { return effects.get(effect); }

    public void m_7292_(MobEffectInstance instance) { effects.put(instance.m_19544_(), instance); }

    // getAttributeValue: the base value under the modifiers of the active effects.
    public double m_21133_(Attribute attribute) {
        double value = attribute.base;
        for (MobEffectInstance instance : effects.values()) {
            AttributeModifier modifier = instance.m_19544_().modifiers.get(attribute);
            // Every modifier multiplies here, whatever its operation, unlike Minecraft's separate
            // addition and multiply steps.
            if (modifier != null) { value *= 1.0 + modifier.amount() * (instance.m_19564_() + 1); }
        }
        return value;
    }

    public ItemStack m_21120_(InteractionHand hand) { return hands[hand.ordinal()]; }

    public void m_21008_(InteractionHand hand, ItemStack stack) { hands[hand.ordinal()] = stack; }

    public void m_6672_(InteractionHand hand) {
        useItem = m_21120_(hand);
        useHand = hand;
        // No Start event is posted here, unlike Forge, whose listeners can change or cancel the
        // use.
        useRemaining = useItem.m_41779_();
    }

    public boolean m_6117_() { return !useItem.m_41619_(); }

    public ItemStack m_21211_() { return useItem; }

    public int m_21252_() { return m_6117_() ? useItem.m_41779_() - useRemaining : 0; }

    public InteractionHand m_7655_() { return useHand; }

    public void m_21253_() {
        // No Stop event is posted here, unlike Forge.
        if (m_6117_()) { useItem.m_41720_().m_5551_(useItem, m_9236_(), this, useRemaining); }
        useItem = ItemStack.f_41583_;
    }

    // One game tick: the effects, then the item in use.
    public void tick() {
        effects.values().removeIf(instance -> !instance.tick(this));
        if (m_6117_()) {
            LivingEntityUseItemEvent.Tick event = new LivingEntityUseItemEvent.Tick(this, useItem, useRemaining);
            MinecraftForge.EVENT_BUS.post(event);
            useRemaining = event.getDuration() - 1;
            if (useRemaining <= 0) {
                m_21008_(useHand, useItem.m_41720_().m_5922_(useItem, m_9236_(), this));
                useItem = ItemStack.f_41583_;
            }
        }
    }
}
