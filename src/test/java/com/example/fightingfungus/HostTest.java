package com.example.fightingfungus;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.fml.ForgeHost;
import org.junit.jupiter.api.BeforeEach;

// Each test logs a new player in through the host, with Shift up and the HUD shown.
abstract class HostTest {
    ForgeHost host;
    ServerPlayer player;

    @BeforeEach
    void logIn() throws Exception {
        host = new ForgeHost();
        player = host.player;
        // Shift is a static flag, so one case pressing it would leak into the next without this
        // reset.
        Screen.shiftDown = false;
        host.minecraft.f_91066_.f_92062_ = false;
    }

    void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            host.tick();
        }
    }
}
