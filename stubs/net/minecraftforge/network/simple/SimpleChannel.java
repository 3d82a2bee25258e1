// Stand-in for Forge.
package net.minecraftforge.network.simple;

import io.netty.buffer.Unpooled;
import java.util.*;
import java.util.function.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.*;

// Client and server share one process: a message is encoded, decoded and handled on the other side at once.
public class SimpleChannel {
    public record Message<M>(int id, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                             BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
    }

    public final ResourceLocation name;
    public final Map<Class<?>, Message<?>> messages = new LinkedHashMap<>();

    public SimpleChannel(ResourceLocation name) { this.name = name; }

    public <M> void registerMessage(int id, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
                                    Function<FriendlyByteBuf, M> decoder,
                                    BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        messages.put(type, new Message<>(id, encoder, decoder, handler));
    }

    public void send(PacketDistributor.PacketTarget target, Object message) {
        LocalPlayer client = Minecraft.m_91087_().f_91074_;
        // Delivered only when the target's player is the logged-in client's; Forge's targets can
        // reach many players.
        if (client != null && client.server == target.player()) { deliver(message, null); }
    }

    public void sendToServer(Object message) { deliver(message, Minecraft.m_91087_().f_91074_.server); }

    @SuppressWarnings("unchecked")
    private void deliver(Object message, ServerPlayer sender) {
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        Message<Object> sent = (Message<Object>) messages.get(message.getClass());
        buf.m_130130_(sent.id());
        sent.encoder().accept(message, buf);

        int id = buf.m_130242_();
        Message<Object> received = (Message<Object>) messages.values().stream()
                .filter(m -> m.id() == id).findFirst().orElseThrow();
        NetworkEvent.Context context = new NetworkEvent.Context(sender);
        // The handler runs at once on the sending thread; Forge calls it on a network thread.
        received.handler().accept(received.decoder().apply(buf), () -> context);
    }
}
