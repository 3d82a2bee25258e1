// Stand-in for Minecraft.
package net.minecraft.client.gui.screens;

import io.netty.buffer.Unpooled;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.*;

public class MenuScreens {
    public static final Map<MenuType<?>, ScreenConstructor<?, ?>> SCREENS = new LinkedHashMap<>();

    /**
     * Overwrites a repeat registration, where Minecraft throws.
     */
    public static <M extends AbstractContainerMenu, U extends Screen> void m_96206_(
            MenuType<? extends M> type, ScreenConstructor<M, U> constructor) { SCREENS.put(type, constructor); }

    // The client opens the menu the server opened: its own copy of the menu, and the screen for it.
    @SuppressWarnings("unchecked")
    public static void open(MenuType<?> type, int id, Component title) {
        Minecraft minecraft = Minecraft.m_91087_();
        Inventory inventory = minecraft.f_91074_.m_150109_();
        AbstractContainerMenu menu = type.create(id, inventory, new FriendlyByteBuf(Unpooled.buffer()));
        minecraft.f_91074_.f_36096_ = menu;
        ScreenConstructor<AbstractContainerMenu, ?> constructor =
                (ScreenConstructor<AbstractContainerMenu, ?>) SCREENS.get(type);
        // A missing constructor throws here; Minecraft logs a warning and opens nothing.
        minecraft.m_91152_(constructor.create(menu, inventory, title));
    }

    public interface ScreenConstructor<M extends AbstractContainerMenu, U extends Screen> {
        U create(M menu, Inventory inventory, Component title);
    }
}
