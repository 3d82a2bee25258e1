// Stand-in for Forge's loader: loads the mod, logs a player in, runs the game's ticks, frames and input.
package net.minecraftforge.fml;

import com.google.gson.Gson;
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;
import net.minecraft.Util;
import net.minecraft.client.*;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.client.event.*;
import net.minecraftforge.client.gui.overlay.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.registries.*;

public class ForgeHost {
    public static String modId;
    public static List<KeyMapping> keys;
    public static Map<String, IGuiOverlay> overlays;

    public final Minecraft minecraft = Minecraft.m_91087_();
    public final ServerLevel level = new ServerLevel();
    public final ServerPlayer player = new ServerPlayer(level);
    public final LocalPlayer clientPlayer = new LocalPlayer(new Level(true), player);

    // Loads the mod once, then logs a new player in (the one before logs out).
    public ForgeHost() throws Exception {
        load();
        if (minecraft.f_91074_ != null) { logOut(); }
        level.entities.add(player);
        logIn();
    }

    public void logIn() {
        player.client = clientPlayer;
        minecraft.f_91074_ = clientPlayer;
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
    }

    // Finds the @Mod class and the subscribers among the classes beside META-INF/mods.toml, as Forge does.
    private static synchronized void load() throws Exception {
        if (modId != null) { return; }
        Items.f_42589_.getClass(); // the game's own items go into the registry first
        Path root = Path.of(ForgeHost.class.getResource("/META-INF/mods.toml").toURI()).getParent().getParent();
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                String name = root.relativize(file).toString().replace('/', '.').replace(".class", "");
                classes.add(Class.forName(name, false, ForgeHost.class.getClassLoader()));
            }
        }
        // Only the first class carrying @Mod is loaded, where Forge loads every mod it finds.
        Class<?> mod = classes.stream().filter(c -> c.isAnnotationPresent(Mod.class)).findFirst().orElseThrow();
        modId = mod.getAnnotation(Mod.class).value();
        // Only the en_us file is read, where the game also reads the selected language.
        try (InputStream in = ForgeHost.class.getResourceAsStream("/assets/" + modId + "/lang/en_us.json")) {
            Map<?, ?> lang = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Map.class);
            lang.forEach((key, text) -> Component.LANGUAGE.put((String) key, (String) text));
        }

        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        mod.getConstructor().newInstance();
        for (Class<?> type : classes) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
            }
        }
        // RegisterEvent is fired only for these four registries, blocks before items; Forge fires
        // it for every registry.
        for (IForgeRegistry<?> registry : List.of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS,
                ForgeRegistries.MOB_EFFECTS, ForgeRegistries.MENU_TYPES)) { modBus.post(new RegisterEvent(registry)); }
        FMLClientSetupEvent setup = new FMLClientSetupEvent();
        modBus.post(setup);
        setup.work.forEach(Runnable::run);
        RegisterKeyMappingsEvent keyEvent = new RegisterKeyMappingsEvent();
        modBus.post(keyEvent);
        keys = keyEvent.keys;
        RegisterGuiOverlaysEvent overlayEvent = new RegisterGuiOverlaysEvent();
        modBus.post(overlayEvent);
        overlays = overlayEvent.overlays;
    }

    public void logOut() {
        MinecraftForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingOut());
        minecraft.f_91074_ = null;
        minecraft.m_91152_(null);
    }

    // One game tick (50 ms): the server's entities, what the client is shown of its player, then the client.
    public void tick() {
        // Time moves only here, 50 ms per tick, not with the real clock the game reads.
        Util.ticked += 50;
        List.copyOf(level.entities).forEach(entity -> entity.tick());
        // Only this field is carried over to the client player each tick; the game syncs players
        // over the network.
        clientPlayer.f_36078_ = player.f_36078_;
        for (TickEvent.Phase phase : TickEvent.Phase.values()) {
            MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(phase));
        }
    }

    // Right click on a placed block: on the client, then on the server.
    public void useBlock(BlockPos pos) {
        Block block = level.blocks.get(pos);
        // The block is called directly, with null first and last arguments, skipping the
        // interaction events Forge posts before a block is used.
        block.m_6227_(null, clientPlayer.m_9236_(), pos, clientPlayer, InteractionHand.MAIN_HAND, null);
        block.m_6227_(null, level, pos, player, InteractionHand.MAIN_HAND, null);
    }

    // One frame: the overlays, then the open screen; the image and its text are in what it returns.
    public GuiGraphics render(int mouseX, int mouseY) {
        GuiGraphics g = new GuiGraphics(minecraft.width, minecraft.height);
        overlays.values().forEach(overlay ->
                overlay.render(new ForgeGui(), g, minecraft.m_91296_(), minecraft.width, minecraft.height));
        if (minecraft.f_91080_ != null) {
            minecraft.f_91080_.m_88315_(g, mouseX, mouseY, minecraft.m_91296_());
            MinecraftForge.EVENT_BUS.post(new ScreenEvent.Render.Post(minecraft.f_91080_, g, mouseX, mouseY));
        }
        return g;
    }

    // A mouse click on the open screen; false when neither the press nor the release reached it.
    public boolean click(double mouseX, double mouseY, int button) {
        // The screen gets the press but never the release, while the game passes both to it.
        boolean pressed = !MinecraftForge.EVENT_BUS.post(
                new ScreenEvent.MouseButtonPressed.Pre(minecraft.f_91080_, mouseX, mouseY, button));
        if (pressed) { minecraft.f_91080_.m_6375_(mouseX, mouseY, button); }
        boolean released = !MinecraftForge.EVENT_BUS.post(
                new ScreenEvent.MouseButtonReleased.Pre(minecraft.f_91080_, mouseX, mouseY, button));
        return pressed || released;
    }

    public static void main(String[] args) throws Exception {
        new ForgeHost();
        System.out.println("Loaded mod " + modId + "; a player logged in.");
        print("block", ForgeRegistries.BLOCKS);
        print("item", ForgeRegistries.ITEMS);
        print("effect", ForgeRegistries.MOB_EFFECTS);
        print("menu type", ForgeRegistries.MENU_TYPES);
        for (SimpleChannel channel : NetworkRegistry.CHANNELS) {
            channel.messages.forEach((type, message) ->
                    System.out.println("message " + channel.name + " #" + message.id() + ": " + type.getSimpleName()));
        }
        for (KeyMapping key : keys) {
            System.out.println("key mapping: " + key.name + " = " + key.m_90863_().getString());
        }
        overlays.keySet().forEach(id -> System.out.println("overlay: " + modId + ":" + id));
        MenuScreens.SCREENS.keySet().forEach(type ->
                System.out.println("menu screen for: " + ForgeRegistries.MENU_TYPES.getKey(type)));
    }

    private static <V> void print(String kind, IForgeRegistry<V> registry) {
        registry.entries.forEach((key, value) -> {
            if (key.namespace().equals(modId)) {
                System.out.println(kind + ": " + key + " (" + value.getClass().getSimpleName() + ")");
            }
        });
    }
}
