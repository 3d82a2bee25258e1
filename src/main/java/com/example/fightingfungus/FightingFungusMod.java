/*
 * Mod entry point for the mod id "asim". On construction it takes the mod event bus and hands it
 * to the block, item, effect and menu registers, so each can register its entries there. It then
 * calls ModNetwork.register().
 */
package com.example.fightingfungus;

import com.example.fightingfungus.network.ModNetwork;
import com.example.fightingfungus.registry.ModBlocks;
import com.example.fightingfungus.registry.ModEffects;
import com.example.fightingfungus.registry.ModItems;
import com.example.fightingfungus.registry.ModMenus;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("asim")
public class FightingFungusMod {

    public FightingFungusMod() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModBlocks.BLOCKS.register(modBus);
        ModItems.ITEMS.register(modBus);
        ModEffects.EFFECTS.register(modBus);
        ModMenus.MENUS.register(modBus);
        ModNetwork.register();
    }
}
