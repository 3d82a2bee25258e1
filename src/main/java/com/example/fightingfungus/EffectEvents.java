/*
 * Speeds up bows and crossbows for any living entity under the MUSHROOM_RAGE effect, using two
 * static Forge handlers registered for mod id "asim". The use-tick handler removes one extra tick
 * from the remaining use time of a bow or crossbow. The player-tick handler works only on the
 * server: once the crossbow a player is charging has been held for its full charge duration, it
 * releases the crossbow and fires it from the same hand. The two handlers share no state.
 */
package com.example.fightingfungus;

import com.example.fightingfungus.registry.ModEffects;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "asim")
public class EffectEvents {

    /**
     * Под эффектом MUSHROOM_RAGE лук и арбалет натягиваются быстрее:
     * каждый тик использования снимает ещё один тик с оставшейся длительности.
     */
    @SubscribeEvent
    public static void onUseTick(LivingEntityUseItemEvent.Tick event) {
        LivingEntity entity = event.getEntity();
        if (!entity.m_21023_(ModEffects.MUSHROOM_RAGE.get())) {
            return;
        }
        ItemStack stack = event.getItem();
        if (stack.m_41720_() instanceof BowItem || stack.m_41720_() instanceof CrossbowItem) {
            int duration = event.getDuration();
            // Only durations above 2 are shortened, so this handler never sets a value below 2.
            // For example, a remaining 3 becomes 2 and is then left alone.
            if (duration > 2) {
                event.setDuration(duration - 1);
            }
        }
    }

    /**
     * Под эффектом MUSHROOM_RAGE полностью заряженный арбалет
     * сразу же стреляет, не дожидаясь отпускания кнопки.
     */
    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Handling only the END phase makes the check run once per tick instead of twice.
        if (event.phase != TickEvent.Phase.END) {
            return;
        }
        // Client-side players are skipped, so the release and the shot happen only on the server.
        if (!(event.player instanceof ServerPlayer player)) {
            return;
        }
        if (!player.m_6117_() || !player.m_21023_(ModEffects.MUSHROOM_RAGE.get())) {
            return;
        }
        ItemStack using = player.m_21211_();
        if (!(using.m_41720_() instanceof CrossbowItem)) {
            return;
        }
        boolean ready = player.m_21252_() >= CrossbowItem.m_40939_(using);
        if (!ready) {
            return;
        }
        // The hand is read before the release call, while the player is still using the crossbow.
        InteractionHand hand = player.m_7655_();
        player.m_21253_();
        ItemStack loaded = player.m_21120_(hand);
        // The stack is read again from that hand after the release. It fires only if it is still a
        // crossbow and the charged check passes.
        if (loaded.m_41720_() instanceof CrossbowItem && CrossbowItem.m_40932_(loaded)) {
            loaded.m_41682_(player.m_9236_(), player, hand);
        }
    }
}
