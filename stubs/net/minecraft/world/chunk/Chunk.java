// Stand-in for Minecraft 1.9.4 and Forge: only what the mods call, under the SRG names they call.
package net.minecraft.world.chunk;

import net.minecraft.block.material.Material;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class Chunk {
	private final World world;
	private final int x, z;

	public Chunk(World world, int x, int z) {
		this.world = world;
		this.x = x;
		this.z = z;
	}

	/** getHeightValue: one above the highest block that is not air, at x and z within the chunk */
	public int func_76611_b(int localX, int localZ) {
		for (int y = world.func_72800_K() - 1; y >= 0; y--) {
			BlockPos pos = new BlockPos(x * 16 + (localX & 15), y, z * 16 + (localZ & 15));
			if (world.func_180495_p(pos).func_185904_a() != Material.field_151579_a) return y + 1;
		}
		return 0;
	}
}
