// Stand-in for Minecraft.
package net.minecraft.client.player;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class LocalPlayer extends Player {
    // The player on the integrated server; creative flag and cooldowns are shared with it.
    public final ServerPlayer server;

    public LocalPlayer(Level level, ServerPlayer server) {
        super(level);
        this.server = server;
        // Minecraft keeps separate client copies of these, synced by packets.
        abilities = server.abilities;
        cooldowns = server.cooldowns;
    }
}
