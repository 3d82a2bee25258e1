/*
 * Sends a slot index from client to server so that ArtifactSlots.unlock runs for the sending
 * player on the server thread. The index is written and read as one int value in the same order.
 * The packet is marked handled at once, while the unlock is queued.
 */
package com.example.fightingfungus.network;

import com.example.fightingfungus.artifact.ArtifactSlots;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class UnlockArtifactSlotPacket {

    private final int slot;

    public UnlockArtifactSlotPacket(int slot) {
        this.slot = slot;
    }

    public static void encode(UnlockArtifactSlotPacket msg, FriendlyByteBuf buf) {
        buf.m_130130_(msg.slot);
    }

    public static UnlockArtifactSlotPacket decode(FriendlyByteBuf buf) {
        return new UnlockArtifactSlotPacket(buf.m_130242_());
    }

    public static void handle(UnlockArtifactSlotPacket msg, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            // No unlock happens unless there is a sending player.
            if (player != null) {
                ArtifactSlots.unlock(player, msg.slot);
            }
        });
        // This runs outside the queued task, so the packet is marked handled before the unlock
        // itself runs.
        context.setPacketHandled(true);
    }
}
