package com.example.fightingfungus.artifact;

import com.example.fightingfungus.network.ModNetwork;

import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;

/**
 * Три пронумерованные ячейки для артефактов.
 *
 * Хранятся в Forge persistent data игрока (getPersistentData()).
 *
 * Первый слот открыт всегда. Второй и третий открываются покупкой за
 * уровни — цепочкой: третий нельзя купить, пока закрыт второй.
 */
public final class ArtifactSlots {

    /**
     * UNLOCK_COST is indexed by slot up to COUNT - 1, so it needs at least COUNT entries.
     */
    public static final int COUNT = 3;

    /** Цена открытия слотов 2 и 3 (индекс 1 и 2) в уровнях опыта. */
    public static final int[] UNLOCK_COST = {0, 20, 30};

    private static final String KEY = "asim_artifacts";
    private static final String UNLOCK_KEY = "asim_unlocked";

    private ArtifactSlots() {}

    // --- хранение ----------------------------------------------------------

    public static NonNullList<ItemStack> load(Player player) {
        // Always holds exactly COUNT stacks. Slots with no saved data stay empty, and saved
        // entries past COUNT are ignored.
        NonNullList<ItemStack> stacks = NonNullList.m_122780_(COUNT, ItemStack.f_41583_);
        CompoundTag tag = player.getPersistentData();
        // Type 9 is a list tag and 10 a compound. A missing key or one of another type leaves all
        // slots empty.
        if (tag.m_128425_(KEY, 9)) {
            ListTag list = tag.m_128437_(KEY, 10);
            for (int i = 0; i < list.size() && i < COUNT; i++) {
                stacks.set(i, ItemStack.m_41712_(list.m_128728_(i)));
            }
        }
        return stacks;
    }

    public static void save(Player player, NonNullList<ItemStack> stacks) {
        ListTag list = new ListTag();
        // Empty stacks are written too, so each list position stays equal to its slot index.
        for (ItemStack stack : stacks) {
            list.add(stack.m_41739_(new CompoundTag()));
        }
        player.getPersistentData().m_128365_(KEY, list);
    }

    /**
     * Битовая маска открытых слотов. Бит 0 (первый слот) всегда поднят —
     * даже у старых сохранений, где ключа ещё нет.
     */
    public static int loadUnlocked(Player player) {
        // A missing key reads as 0, so old saves get mask 1.
        return player.getPersistentData().m_128451_(UNLOCK_KEY) | 1;
    }

    public static void saveUnlocked(Player player, int mask) {
        player.getPersistentData().m_128405_(UNLOCK_KEY, mask | 1);
    }

    public static boolean isUnlocked(Player player, int slot) {
        // Bit n stands for slot n. For example, mask 3 (0b011) means slots 0 and 1 are open.
        return slot == 0 || (loadUnlocked(player) & (1 << slot)) != 0;
    }

    // --- открытие за опыт --------------------------------------------------

    /**
     * Открыть слот за уровни опыта. Сервер сам проверяет и цену,
     * и порядок открытия.
     */
    public static void unlock(ServerPlayer player, int slot) {
        // These cases return with no message and no cost.
        if (slot <= 0 || slot >= COUNT || isUnlocked(player, slot)) {
            return; // 1-й слот открыт всегда; уже открытый слот покупать нечего
        }
        if (!isUnlocked(player, slot - 1)) {
            // Слоты открываются только по порядку.
            player.m_5661_(Component.m_237115_("message.asim.unlock_previous_first"), true);
            player.m_6330_(SoundEvents.f_12507_, SoundSource.PLAYERS, 1.0F, 1.0F);
            return;
        }
        // With the current table, slot index 1 costs 20 levels and index 2 costs 30.
        int cost = UNLOCK_COST[slot];
        boolean free = player.m_150110_().f_35937_; // в креативе бесплатно
        if (!free && player.f_36078_ < cost) {
            player.m_5661_(Component.m_237110_("message.asim.not_enough_levels", cost), true);
            player.m_6330_(SoundEvents.f_12507_, SoundSource.PLAYERS, 1.0F, 1.0F);
            return;
        }
        if (!free) {
            player.m_6749_(-cost);
        }
        // The mask is re-read here so the bits already set are kept. The bit is set only after the
        // levels are taken.
        saveUnlocked(player, loadUnlocked(player) | (1 << slot));
        player.m_5661_(Component.m_237115_("message.asim.slot_unlocked"), true);
        player.m_6330_(SoundEvents.f_12088_, SoundSource.PLAYERS, 1.0F, 0.8F);
        player.m_6330_(SoundEvents.f_11887_, SoundSource.PLAYERS, 1.0F, 1.0F);
        ModNetwork.sendArtifacts(player);
    }

    // --- использование -----------------------------------------------------

    /**
     * Активировать артефакт в слоте.
     *
     * Закрытый слот не срабатывает: предмет в нём лежит без дела.
     */
    public static void use(ServerPlayer player, int slot) {
        if (slot < 0 || slot >= COUNT || !isUnlocked(player, slot)) {
            return;
        }
        // The stack is read from saved data on every call. The result of activate is ignored.
        ItemStack stack = load(player).get(slot);
        if (stack.m_41720_() instanceof ArtifactItem artifact) {
            artifact.activate(player, stack);
        }
    }

    /**
     * Клик по ячейке слота: взять артефакт на курсор, положить его
     * или обменять с тем, что лежит в ячейке.
     */
    public static void click(ServerPlayer player, int slot) {
        if (slot < 0 || slot >= COUNT || !isUnlocked(player, slot)) {
            return;
        }
        AbstractContainerMenu menu = player.f_36096_;
        // Только при открытом собственном инвентаре игрока.
        if (menu != player.f_36095_) {
            return;
        }
        ItemStack carried = menu.m_142621_();

        NonNullList<ItemStack> stored = load(player);
        ItemStack slotStack = stored.get(slot);
        boolean placed = false;

        if (carried.m_41619_()) {
            // Взять артефакт из слота.
            if (slotStack.m_41619_()) {
                return;
            }
            // The stack moves to the cursor and the slot is emptied.
            menu.m_142503_(slotStack);
            stored.set(slot, ItemStack.f_41583_);
        } else {
            // Вставить/заменить — только артефакт и только один.
            if (!(carried.m_41720_() instanceof ArtifactItem) || carried.m_41613_() != 1) {
                return;
            }
            menu.m_142503_(slotStack); // на курсор уходит прежнее содержимое слота
            // The carried stack is stored as is. The cursor now holds the old slot content, which
            // may be empty.
            stored.set(slot, carried);
            placed = true;
        }

        // The slots are saved first, then the menu change is broadcast, then the slots are sent to
        // the client.
        save(player, stored);
        menu.m_38946_();
        ModNetwork.sendArtifacts(player);
        if (placed) {
            player.m_6330_(SoundEvents.f_12637_, SoundSource.PLAYERS, 1.0F, 1.0F);
        }
    }
}
