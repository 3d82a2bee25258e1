// Stand-in for Minecraft.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.network.chat.Component;
import net.minecraft.stats.Stat;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class Player extends LivingEntity {
    private final Inventory inventory = new Inventory();
    public int f_36078_;
    public Abilities abilities = new Abilities();
    public ItemCooldowns cooldowns = new ItemCooldowns();
    public final Map<Stat<?>, Integer> stats = new HashMap<>();
    public final List<Component> messages = new ArrayList<>();
    public final InventoryMenu f_36095_ = new InventoryMenu();
    public AbstractContainerMenu f_36096_ = f_36095_;

    public Player(Level level) { super(level); }

    /**
     * Clamps at zero like Minecraft, but keeps no experience progress or total to reset.
     */
    public void m_6749_(int levels) { f_36078_ = Math.max(0, f_36078_ + levels); }

    public Abilities m_150110_() { return abilities; }

    public ItemCooldowns m_36335_() { return cooldowns; }

    public void m_36246_(Stat<?> stat) { stats.merge(stat, 1, Integer::sum); }

    public void m_5661_(Component message, boolean actionBar) { messages.add(message); }

    public Inventory m_150109_() { return inventory; }

    public void m_5893_(MenuProvider provider) {
    }

    @Override
    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        super.tick();
        cooldowns.tick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }
}
