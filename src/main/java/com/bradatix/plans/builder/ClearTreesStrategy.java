/*
 * Removes only wood inside the plan's box at coords and leaves every other block. Each wood cell
 * found has its column cleared upward until a non-wood block, and the method returns true when
 * done.
 */
package com.bradatix.plans.builder;

import com.bradatix.mod.ICoords;
import com.bradatix.plans.IPlan;
import com.bradatix.plans.Plan;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class ClearTreesStrategy implements IClearStrategy {
	@Override
	public boolean clear(World world, ICoords coords, IPlan plan) {
		for (int y = 0; y < plan.getHeight(); y++) {
			for (int z = 0; z < plan.getDepth(); z++) {
				for (int x = 0; x < plan.getWidth(); x++) {
					// create a pos for this surface
					BlockPos surfacePos = coords.toBlockPos().func_177982_a(x, y, z);
					IBlockState blockState = world.func_180495_p(surfacePos);
					// TODO need to do more checks here - use forge asset
					// for ids
					while (blockState.func_177230_c().isWood(world, surfacePos)) {
						world.func_175698_g(surfacePos);
						surfacePos = surfacePos.func_177982_a(0, 1, 0);
						blockState = world.func_180495_p(surfacePos);
						
						// failsafe
						if (surfacePos.func_177956_o() > world.func_72800_K()) {
							Plan.log.warn("Exiting clear strategy due to fail-safe restrictions.");
						}
					}
				}
			}
		}
		return true;
	}
}
