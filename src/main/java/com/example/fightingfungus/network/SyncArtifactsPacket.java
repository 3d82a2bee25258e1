/*
 * Sends a full snapshot of a player's artifact slots, ArtifactSlots.COUNT stacks plus an int
 * unlock mask, from server to client. On the client's work queue it stores them in
 * ClientArtifactData. encode writes the stacks in slot order and then the mask, and decode reads
 * them back in that order into a new list pre-filled with empty stacks.
 */
package com.example.fightingfungus.network;

import com.example.fightingfungus.artifact.ArtifactSlots;
import com.example.fightingfungus.client.ClientArtifactData;

import java.util.function.Supplier;

import net.minecraft.core.NonNullList;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

public class SyncArtifactsPacket {

    private final NonNullList<ItemStack> stacks;
    private final int unlockedMask;

    public SyncArtifactsPacket(NonNullList<ItemStack> stacks, int unlockedMask) {
        this.stacks = stacks;
        this.unlockedMask = unlockedMask;
    }

    public static void encode(SyncArtifactsPacket msg, FriendlyByteBuf buf) {
        // The list passed in must hold at least COUNT entries, since every index from 0 to COUNT
        // minus one is read.
        for (int i = 0; i < ArtifactSlots.COUNT; i++) {
            buf.m_130055_(msg.stacks.get(i));
        }
        buf.m_130130_(msg.unlockedMask);
    }

    public static SyncArtifactsPacket decode(FriendlyByteBuf buf) {
        NonNullList<ItemStack> list = NonNullList.m_122780_(ArtifactSlots.COUNT, ItemStack.f_41583_);
        for (int i = 0; i < ArtifactSlots.COUNT; i++) {
            list.set(i, buf.m_130267_());
        }
        // The mask is read after all COUNT stacks, matching the write order in encode.
        return new SyncArtifactsPacket(list, buf.m_130242_());
    }

    public static void handle(SyncArtifactsPacket msg, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        context.enqueueWork(() -> ClientArtifactData.set(msg.stacks, msg.unlockedMask));
        context.setPacketHandled(true);
    }
}
