// Stand-in for Minecraft.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null, 0);

    private final Item item;
    private int count;
    private CompoundTag tag;

    public ItemStack(Item item) { this(item, 1); }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    /**
     * An empty stack gives null here, where the game's stack gives the air item.
     */
    public Item m_41720_() { return m_41619_() ? null : item; }

    public boolean m_41619_() { return item == null || count <= 0; }

    public int m_41613_() { return count; }

    public void m_41769_(int amount) { count += amount; }

    public void m_41774_(int amount) { count -= amount; }

    public ItemStack m_41620_(int amount) {
        ItemStack part = m_41777_();
        part.count = Math.min(amount, count);
        count -= part.count;
        return part;
    }

    public int m_41741_() { return item.maxStackSize; }

    public boolean m_150930_(Item other) { return m_41720_() == other; }

    public static boolean m_150942_(ItemStack a, ItemStack b) {
        return a.m_41720_() == b.m_41720_() && Objects.equals(a.tag, b.tag);
    }

    /**
     * An empty stack is copied as it is, while the game's copy of an empty stack is the shared
     * empty stack.
     */
    public ItemStack m_41777_() {
        ItemStack copy = new ItemStack(item, count);
        if (tag != null) { copy.m_41784_().tags.putAll(tag.tags); }
        return copy;
    }

    public CompoundTag m_41783_() { return tag; }

    public CompoundTag m_41784_() {
        if (tag == null) { tag = new CompoundTag(); }
        return tag;
    }

    public CompoundTag m_41739_(CompoundTag out) {
        out.m_128359_("id", m_41619_() ? "minecraft:air" : ForgeRegistries.ITEMS.getKey(item).toString());
        out.m_128405_("Count", count);
        if (tag != null) { out.m_128365_("tag", tag); }
        return out;
    }

    public static ItemStack m_41712_(CompoundTag in) {
        Item item = ForgeRegistries.ITEMS.getValue(ResourceLocation.m_135820_(in.m_128461_("id")));
        if (item == null) { return f_41583_; }
        ItemStack stack = new ItemStack(item, in.m_128451_("Count"));
        if (in.m_128425_("tag", 10)) { stack.tag = in.m_128469_("tag"); }
        return stack;
    }

    public InteractionResultHolder<ItemStack> m_41682_(Level level, Player player, InteractionHand hand) {
        return item.m_7203_(level, player, hand);
    }

    public int m_41779_() { return item.m_8105_(this); }

    // getTooltipLines: the name, then what the item adds.
    public List<Component> m_41651_(Player player, TooltipFlag flag) {
        List<Component> lines = new ArrayList<>();
        lines.add(Component.m_237115_(item.m_5524_()));
        item.m_7373_(this, player == null ? null : player.m_9236_(), lines, flag);
        return lines;
    }
}
