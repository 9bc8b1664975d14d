// Stand-in for Minecraft 1.9.4 and Forge: only what the mods call, under the SRG names they call.
package net.minecraft.world.gen.feature;

import java.util.Random;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public abstract class WorldGenerator {
	/** generate */
	public abstract boolean func_180709_b(World world, Random random, BlockPos pos);
}
