// Stand-in for Minecraft.
package net.minecraft.world.item;

import net.minecraft.world.*;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class CrossbowItem extends Item {
    public CrossbowItem(Properties properties) { super(properties); }

    /**
     * Fixed at 25 whatever the stack holds; the game's crossbow charges faster with Quick Charge.
     */
    public static int m_40939_(ItemStack stack) { return 25; }

    public static boolean m_40932_(ItemStack stack) {
        return stack.m_41783_() != null && stack.m_41783_().m_128471_("Charged");
    }

    @Override
    public int m_8105_(ItemStack stack) { return m_40939_(stack) + 3; }

    // Charged: shoots (the level keeps the shot) and uncharges; else starts drawing.
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (m_40932_(stack)) {
            level.shots.add(stack.m_41777_());
            stack.m_41784_().m_128379_("Charged", false);
        } else {
            player.m_6672_(hand);
        }
        return InteractionResultHolder.m_19096_(stack);
    }

    @Override
    public void m_5551_(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {
        if (m_8105_(stack) - timeLeft >= m_40939_(stack)) { stack.m_41784_().m_128379_("Charged", true); }
    }
}
