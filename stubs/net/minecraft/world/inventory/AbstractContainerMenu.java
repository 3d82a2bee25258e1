// Stand-in for Minecraft.
package net.minecraft.world.inventory;

import java.util.*;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

public abstract class AbstractContainerMenu {
    public final MenuType<?> type;
    public final int containerId;
    public final List<Slot> f_38839_ = new ArrayList<>();
    private ItemStack carried = ItemStack.f_41583_;

    protected AbstractContainerMenu(MenuType<?> type, int containerId) {
        this.type = type;
        this.containerId = containerId;
    }

    protected Slot m_38897_(Slot slot) {
        f_38839_.add(slot);
        return slot;
    }

    public ItemStack m_142621_() { return carried; }

    public void m_142503_(ItemStack stack) { carried = stack; }

    // The client's copy of a menu is not kept in step here.
    public void m_38946_() {
    }

    /**
     * Does nothing here; Minecraft's default calls broadcastChanges.
     */
    public void m_6199_(Container container) {
    }

    public void m_6877_(Player player) {
        // Always goes back to the inventory; Minecraft drops it instead when the player is dead or
        // disconnected.
        player.m_150109_().m_150079_(carried);
        carried = ItemStack.f_41583_;
    }

    protected void m_150411_(Player player, Container container) {
        for (int i = 0; i < container.m_6643_(); i++) {
            // Always placed back, where Minecraft drops the items when the player is dead or
            // disconnected.
            player.m_150109_().m_150079_(container.m_8016_(i));
        }
    }

    public abstract boolean m_6875_(Player player);

    protected static boolean m_38889_(ContainerLevelAccess access, Player player, Block block) {
        boolean[] valid = {true};
        access.m_39292_((level, pos) -> {
            double dx = pos.m_123341_() + 0.5 - player.m_20185_();
            double dy = pos.m_123342_() + 0.5 - player.m_20186_();
            double dz = pos.m_123343_() + 0.5 - player.m_20189_();
            valid[0] = level.blocks.get(pos) == block && dx * dx + dy * dy + dz * dz <= 64.0;
        });
        return valid[0];
    }

    public abstract ItemStack m_7648_(Player player, int index);

    protected boolean m_38903_(ItemStack stack, int from, int to, boolean backwards) {
        List<Slot> range = new ArrayList<>(f_38839_.subList(from, to));
        if (backwards) { Collections.reverse(range); }
        return Slot.insert(stack, range);
    }

    // The host's part: a left click on a slot with whatever is on the cursor.
    public void click(int index, Player player) {
        Slot slot = f_38839_.get(index);
        ItemStack here = slot.m_7993_();
        if (carried.m_41619_()) {
            if (!here.m_41619_()) {
                carried = slot.m_6201_(here.m_41613_());
                slot.m_142406_(player, carried);
            }
        } else if (here.m_41619_() || ItemStack.m_150942_(here, carried)) {
            slot.m_150656_(carried, carried.m_41613_());
        } else if (slot.m_5857_(carried) && carried.m_41613_() <= slot.m_5866_(carried)) {
            slot.m_269060_(carried);
            carried = here;
        }
    }
}
