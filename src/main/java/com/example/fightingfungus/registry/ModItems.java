/*
 * Declares the mod's item registry under the "asim" namespace, holding the fighting fungus item
 * and an item form of the artifact crafter block from ModBlocks.
 */
package com.example.fightingfungus.registry;

import com.example.fightingfungus.item.FightingFungusItem;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "asim");

    public static final RegistryObject<Item> FIGHTING_FUNGUS =
            ITEMS.register("fighting_fungus", FightingFungusItem::new);

    /**
     * Calling ModBlocks.ARTIFACT_CRAFTER.get() inside the supplier delays the lookup until item
     * registration, which Forge runs after block registration. Looking it up eagerly would fail.
     * The item uses default properties.
     */
    public static final RegistryObject<Item> ARTIFACT_CRAFTER =
            ITEMS.register("artifact_crafter", () -> new BlockItem(ModBlocks.ARTIFACT_CRAFTER.get(), new Item.Properties()));
}
