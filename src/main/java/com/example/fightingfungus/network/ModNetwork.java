/*
 * Sets up the mod's single network channel, registers its four packet types and sends each
 * player's artifact state to their client. register must run before any send, since message ids
 * are handed out in call order from 0, and both sides must register in the same order for the ids
 * to match. sendArtifacts reads the stored stacks and unlock mask at call time and sends them only
 * to that player.
 */
package com.example.fightingfungus.network;

import com.example.fightingfungus.artifact.ArtifactSlots;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

@Mod.EventBusSubscriber(modid = "asim")
public class ModNetwork {

    /**
     * Client and server accept each other only if both report this exact string, so builds with a
     * different value cannot connect.
     */
    private static final String PROTOCOL = "2";

    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("asim", "main"),
            () -> PROTOCOL,
            PROTOCOL::equals,
            PROTOCOL::equals);

    public static void register() {
        // Ids follow call order: UseArtifactPacket 0, ClickArtifactSlotPacket 1,
        // SyncArtifactsPacket 2, UnlockArtifactSlotPacket 3. Inserting a line shifts every later
        // id.
        int id = 0;
        CHANNEL.registerMessage(id++, UseArtifactPacket.class,
                UseArtifactPacket::encode, UseArtifactPacket::decode, UseArtifactPacket::handle);
        CHANNEL.registerMessage(id++, ClickArtifactSlotPacket.class,
                ClickArtifactSlotPacket::encode, ClickArtifactSlotPacket::decode, ClickArtifactSlotPacket::handle);
        CHANNEL.registerMessage(id++, SyncArtifactsPacket.class,
                SyncArtifactsPacket::encode, SyncArtifactsPacket::decode, SyncArtifactsPacket::handle);
        CHANNEL.registerMessage(id++, UnlockArtifactSlotPacket.class,
                UnlockArtifactSlotPacket::encode, UnlockArtifactSlotPacket::decode, UnlockArtifactSlotPacket::handle);
    }

    public static void sendArtifacts(ServerPlayer player) {
        // The snapshot is built when this is called, so it must be called again after each change
        // for the client to see it.
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> player),
                new SyncArtifactsPacket(ArtifactSlots.load(player), ArtifactSlots.loadUnlocked(player)));
    }

    /** При входе игрока клиент получает его слоты — первая синхронизация. */
    @SubscribeEvent
    public static void onLogin(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            sendArtifacts(player);
        }
    }
}
