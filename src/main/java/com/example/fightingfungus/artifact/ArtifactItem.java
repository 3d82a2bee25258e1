package com.example.fightingfungus.artifact;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

/**
 * Общий интерфейс для всех артефактов в слотах.
 *
 * Один метод на артефакт — никакого switch по типу. Новый артефакт =
 * новый класс с реализацией activate(), без правок ArtifactSlots.
 */
public interface ArtifactItem {

    /**
     * Активировать артефакт в слоте игрока.
     */
    boolean activate(ServerPlayer player, ItemStack stack);

    /**
     * Длительность отката этого артефакта в тиках — на сам предмет.
     * 0 (по умолчанию) = отката нет.
     */
    default int getCooldownTicks(ItemStack stack) {
        // Values of 0 or below also make the slot renderer skip the countdown.
        return 0;
    }
}
