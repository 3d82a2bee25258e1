/*
 * A block that opens the artifact crafter menu when a player right-clicks it. On the client the
 * click only reports success. On the server the player gets an ArtifactCrafterMenu bound to a
 * ContainerLevelAccess for this level and position, titled with the block's own name.
 */
package com.example.fightingfungus.block;

import com.example.fightingfungus.menu.ArtifactCrafterMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class ArtifactCrafterBlock extends Block {

    public ArtifactCrafterBlock() {
        super(BlockBehaviour.Properties.m_60926_(Blocks.f_50091_));
    }

    /**
     * ПКМ по блоку: сервер открывает игроку меню крафтера для этого места.
     */
    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player,
                                     InteractionHand hand, BlockHitResult hit) {
        // The client opens nothing itself. SUCCESS still makes the hand swing while the server
        // opens the menu.
        if (level.f_46443_) {
            return InteractionResult.SUCCESS;
        }
        player.m_5893_(new SimpleMenuProvider(
                (id, inventory, p) -> new ArtifactCrafterMenu(id, inventory, ContainerLevelAccess.m_39289_(level, pos)),
                m_49954_()));
        // CONSUME marks the click as handled on the server without a second swing.
        return InteractionResult.CONSUME;
    }
}
