// Stand-in for Minecraft.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

// Keeps what a test or a person would see of the world: blocks, entities, sounds, crossbow shots.
public class Level {
    public final boolean f_46443_;
    public final Map<BlockPos, Block> blocks = new HashMap<>();
    public final List<LivingEntity> entities = new ArrayList<>();
    public final List<SoundEvent> sounds = new ArrayList<>();
    public final List<ItemStack> shots = new ArrayList<>();

    public Level(boolean clientSide) { f_46443_ = clientSide; }

    /**
     * Only records the sound; position, volume and pitch are dropped.
     */
    public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(sound);
    }

    public void m_6263_(Player player, double x, double y, double z, SoundEvent sound, SoundSource source,
                        float volume, float pitch) { sounds.add(sound); }
}
