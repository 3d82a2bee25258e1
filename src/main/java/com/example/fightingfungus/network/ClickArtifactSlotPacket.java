/*
 * Carries one slot index from client to server and passes it to ArtifactSlots.click for the
 * sending player on the server thread. encode and decode write and read the index as a single int
 * value in the same order. handle marks the packet handled right away, while the click itself is
 * queued.
 */
package com.example.fightingfungus.network;

import com.example.fightingfungus.artifact.ArtifactSlots;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class ClickArtifactSlotPacket {

    private final int slot;

    public ClickArtifactSlotPacket(int slot) {
        this.slot = slot;
    }

    public static void encode(ClickArtifactSlotPacket msg, FriendlyByteBuf buf) {
        buf.m_130130_(msg.slot);
    }

    public static ClickArtifactSlotPacket decode(FriendlyByteBuf buf) {
        return new ClickArtifactSlotPacket(buf.m_130242_());
    }

    public static void handle(ClickArtifactSlotPacket msg, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            // Without a sending player, the queued task does nothing.
            if (player != null) {
                ArtifactSlots.click(player, msg.slot);
            }
        });
        context.setPacketHandled(true);
    }
}
