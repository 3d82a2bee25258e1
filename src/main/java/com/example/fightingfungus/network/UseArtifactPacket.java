/*
 * Asks the server to use the artifact in the given slot. The client's int index is encoded and
 * decoded as one value, and ArtifactSlots.use then runs for the sending player on the server
 * thread.
 */
package com.example.fightingfungus.network;

import com.example.fightingfungus.artifact.ArtifactSlots;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class UseArtifactPacket {

    private final int slot;

    public UseArtifactPacket(int slot) {
        this.slot = slot;
    }

    public static void encode(UseArtifactPacket msg, FriendlyByteBuf buf) {
        buf.m_130130_(msg.slot);
    }

    public static UseArtifactPacket decode(FriendlyByteBuf buf) {
        return new UseArtifactPacket(buf.m_130242_());
    }

    public static void handle(UseArtifactPacket msg, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            // A null sender makes the queued task do nothing.
            if (player != null) {
                ArtifactSlots.use(player, msg.slot);
            }
        });
        // Marked handled at once, while the use itself waits in the queue.
        context.setPacketHandled(true);
    }
}
