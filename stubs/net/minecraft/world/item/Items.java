// Stand-in for Minecraft.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    public static final Item f_41954_ = register("crimson_fungus", 64);
    public static final Item f_42784_ = register("honeycomb", 64);
    public static final Item f_42589_ = register("potion", 1);
    public static final Item f_41953_ = register("red_mushroom", 64);
    public static final Item f_42591_ = register("spider_eye", 64);
    public static final Item f_151049_ = register("amethyst_shard", 64);
    public static final Item f_42750_ = register("knowledge_book", 1);

    /**
     * Registers into the Forge item map at class load, not Minecraft's built-in registry.
     */
    private static Item register(String name, int maxStackSize) {
        Item item = new Item(new Item.Properties().m_41487_(maxStackSize));
        ForgeRegistries.ITEMS.register(new ResourceLocation("minecraft", name), item);
        return item;
    }
}
