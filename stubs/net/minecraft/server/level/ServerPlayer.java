// Stand-in for Minecraft.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.sounds.*;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public final List<SoundEvent> heard = new ArrayList<>();
    // The client this player is logged in from, in the same process.
    public LocalPlayer client;
    private int menuId;

    public ServerPlayer(ServerLevel level) { super(level); }

    /**
     * Only records the sound; Minecraft sends it to the player's client.
     */
    public void m_6330_(SoundEvent sound, SoundSource source, float volume, float pitch) { heard.add(sound); }

    @Override
    public void m_5893_(MenuProvider provider) {
        // A menu already open is not closed first, unlike Minecraft.
        f_36096_ = provider.m_7208_(++menuId, m_150109_(), this);
        if (client != null) { MenuScreens.open(f_36096_.type, menuId, provider.m_5446_()); }
    }

    public void closeContainer() {
        f_36096_.m_6877_(this);
        f_36096_ = f_36095_;
        if (client != null) {
            client.f_36096_ = client.f_36095_;
            Minecraft.m_91087_().m_91152_(null);
        }
    }

    @Override
    public void tick() {
        super.tick();
        if (!f_36096_.m_6875_(this)) { closeContainer(); }
    }
}
