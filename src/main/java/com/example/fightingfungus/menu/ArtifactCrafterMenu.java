/*
 * Runs a six-slot menu that crafts a FIGHTING_FUNGUS automatically. Every change to the input
 * container calls m_6199_. When the level access allows it, that method checks that slot 0 holds
 * the base item, slots 1 to 4 are filled and the fuel slot holds at least FUEL_COST. If so, it
 * takes one item from each of slots 1 to 4 and FUEL_COST fuel, writes the result into slot 0, then
 * plays sounds and particles. The crafting flag blocks the nested calls caused by those writes.
 * Shift-click moves stacks between the inputs and the player's 36 slots.
 */
package com.example.fightingfungus.menu;

import com.example.fightingfungus.registry.ModBlocks;
import com.example.fightingfungus.registry.ModItems;
import com.example.fightingfungus.registry.ModMenus;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;

public class ArtifactCrafterMenu extends AbstractContainerMenu {

    /**
     * Slots 0 to 4 form the recipe, and slot 0 holds the base item that the result replaces.
     */
    private static final int RECIPE_SLOTS = 5;
    private static final int FUEL_SLOT = 5;
    /**
     * Menu indices 0 to 5 map one to one onto the input container, so player slots start at 6.
     */
    private static final int INPUT_SLOTS = 6;

    /**
     * For example, 25 fuel allows one craft and leaves 5, which is too little for a second.
     */
    public static final int FUEL_COST = 20;

    private final ContainerLevelAccess access;
    // set while the result is being assembled so the slot changes below don't re-enter slotsChanged
    private boolean crafting = false;

    /**
     * Every write to the inputs, including the menu's own writes during a craft, comes back to
     * m_6199_ through this override.
     */
    private final Container inputs = new SimpleContainer(INPUT_SLOTS) {
        @Override
        public void m_6596_() {
            super.m_6596_();
            ArtifactCrafterMenu.this.m_6199_(this);
        }
    };

    public ArtifactCrafterMenu(int containerId, Inventory playerInventory) {
        this(containerId, playerInventory, ContainerLevelAccess.f_39287_);
    }

    public ArtifactCrafterMenu(int containerId, Inventory playerInventory, ContainerLevelAccess access) {
        super(ModMenus.ARTIFACT_CRAFTER.get(), containerId);
        this.access = access;

        // Slot 0 is limited to one item, the same count as the single result written over it.
        m_38897_(new FilteredSlot(inputs, 0, 80, 57, s -> s.m_150930_(Items.f_41954_), 1));
        m_38897_(new FilteredSlot(inputs, 1, 80, 23, s -> s.m_150930_(Items.f_42784_), 64));
        // The potion slot uses isSwiftnessPotion rather than a plain item test, so only the three
        // listed Potions values pass.
        m_38897_(new FilteredSlot(inputs, 2, 46, 57, ArtifactCrafterMenu::isSwiftnessPotion, 64));
        m_38897_(new FilteredSlot(inputs, 3, 114, 57, s -> s.m_150930_(Items.f_41953_), 64));
        m_38897_(new FilteredSlot(inputs, 4, 80, 91, s -> s.m_150930_(Items.f_42591_), 64));
        m_38897_(new FilteredSlot(inputs, FUEL_SLOT, 114, 91, s -> s.m_150930_(Items.f_151049_), 64));

        // Adds 27 inventory slots (player indices 9 to 35, menu 6 to 32) in rows of nine 18 pixels
        // apart, then the hotbar (player 0 to 8, menu 33 to 41).
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                m_38897_(new Slot(playerInventory, col + row * 9 + 9, 8 + col * 18, 130 + row * 18));
            }
        }
        for (int col = 0; col < 9; col++) {
            m_38897_(new Slot(playerInventory, col, 8 + col * 18, 188));
        }
    }

    private static boolean isSwiftnessPotion(ItemStack stack) {
        if (!stack.m_150930_(Items.f_42589_)) return false;
        Potion p = PotionUtils.m_43579_(stack);
        return p == Potions.f_43612_ || p == Potions.f_43613_ || p == Potions.f_43614_;
    }

    private boolean canCraft() {
        // Slots 1 to 4 only need to be non-empty here, because their filters already limit what
        // they can hold.
        if (!inputs.m_8020_(0).m_150930_(Items.f_41954_)) return false;
        for (int i = 1; i < RECIPE_SLOTS; i++) {
            if (inputs.m_8020_(i).m_41619_()) return false;
        }
        ItemStack fuel = inputs.m_8020_(FUEL_SLOT);
        // With the right item, 19 fuel fails and 20 passes.
        return fuel.m_150930_(Items.f_151049_) && fuel.m_41613_() >= FUEL_COST;
    }

    @Override
    public void m_6199_(Container container) {
        super.m_6199_(container);
        // Changes to other containers, and the nested calls caused by the writes below, stop here.
        if (container != inputs || crafting) return;
        access.m_39292_((level, pos) -> {
            // Nothing is crafted while level.f_46443_ is true or the recipe is incomplete.
            if (level.f_46443_ || !canCraft()) return;
            crafting = true;

            // Slot 0 is overwritten rather than reduced, so its base item is consumed by being
            // replaced.
            for (int i = 1; i < RECIPE_SLOTS; i++) inputs.m_7407_(i, 1);
            inputs.m_7407_(FUEL_SLOT, FUEL_COST);

            inputs.m_6836_(0, new ItemStack(ModItems.FIGHTING_FUNGUS.get()));

            // The flag is cleared before the effects, so a later change to the inputs can start
            // the next craft.
            crafting = false;
            level.m_5594_(null, pos, SoundEvents.f_11887_, SoundSource.BLOCKS, 1f, 1f);
            level.m_5594_(null, pos, SoundEvents.f_144243_, SoundSource.BLOCKS, 1f, 1f);
            if (level instanceof ServerLevel sl) {
                sl.m_8767_(ParticleTypes.f_123748_, pos.m_123341_() + 0.5, pos.m_123342_() + 1.1, pos.m_123343_() + 0.5,
                        12, 0.3, 0.2, 0.3, 0.02);
            }
            m_38946_();
        });
    }

    @Override
    public void m_6877_(Player player) {
        super.m_6877_(player);
        // Leftover inputs are passed to m_150411_ only through access, so this step runs only
        // where the access supplies a level.
        access.m_39292_((level, pos) -> m_150411_(player, inputs));
    }

    @Override
    public boolean m_6875_(Player player) {
        return m_38889_(access, player, ModBlocks.ARTIFACT_CRAFTER.get());
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        // EMPTY ends the shift-click transfer, while a copy of the original stack reports that
        // something moved.
        ItemStack copy = ItemStack.f_41583_;
        Slot slot = f_38839_.get(index);
        final int inputStart = 0, inputEnd = INPUT_SLOTS;
        // With 6 inputs, the inventory spans 6 to 32 and the hotbar 33 to 41, so hotbarEnd is 42,
        // exclusive.
        final int invStart = inputEnd, invEnd = invStart + 27, hotbarEnd = invEnd + 9;

        if (slot != null && slot.m_6657_()) {
            ItemStack stack = slot.m_7993_();
            copy = stack.m_41777_();
            if (index < inputEnd) {
                // From an input slot, stacks go into player slots 6 to 41, and the true argument
                // reverses the search order.
                if (!m_38903_(stack, invStart, hotbarEnd, true)) return ItemStack.f_41583_;
            } else if (!m_38903_(stack, inputStart, inputEnd, false)) {
                // If no input slot accepts the stack, it moves between the main inventory and the
                // hotbar instead.
                if (index < invEnd) {
                    if (!m_38903_(stack, invEnd, hotbarEnd, false)) return ItemStack.f_41583_;
                } else if (!m_38903_(stack, invStart, invEnd, false)) {
                    return ItemStack.f_41583_;
                }
            }
            if (stack.m_41619_()) {
                slot.m_269060_(ItemStack.f_41583_);
            } else {
                slot.m_6654_();
            }
            // An unchanged count means nothing moved, so EMPTY stops the transfer.
            if (stack.m_41613_() == copy.m_41613_()) return ItemStack.f_41583_;
            slot.m_142406_(player, stack);
        }
        return copy;
    }
}
