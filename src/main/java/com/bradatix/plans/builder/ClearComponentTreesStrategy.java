/*
 * Removes only wood within a plan component's footprint, over the vertical range of the plan's box
 * merged with a master box, and skips any cell touching the master box. Each wood block found
 * starts an upward removal through its column, and other blocks are left in place. setMasterBB
 * must be called first; otherwise the caught exception makes clear return false.
 */
package com.bradatix.plans.builder;

import com.bradatix.mod.ICoords;
import com.bradatix.plans.IPlan;
import com.bradatix.plans.Plan;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class ClearComponentTreesStrategy implements IClearStrategy {

	private AxisAlignedBB masterBB;
	
	@Override
	public boolean clear(World world, ICoords coords, IPlan plan) {
		try {
			// check current plan for contacts w/ masterBB.
			
			AxisAlignedBB bbCombined = new AxisAlignedBB(coords.getX(), coords.getY(), coords.getZ(), coords.getX() + plan.getWidth(), coords.getY() + plan.getHeight(), coords.getZ() + plan.getDepth()  );
			bbCombined = bbCombined.func_111270_a(getMasterBB());

			// Layer count is the merged box's top minus its bottom, so a master box reaching lower
			// or higher than the plan widens the sweep.
			int height = (int) (bbCombined.field_72337_e - bbCombined.field_72338_b);

			for (int y = 0; y < height; y++) {
				for (int z = 0; z < plan.getDepth(); z++) {
					for (int x = 0; x < plan.getWidth(); x++) {
						BlockPos surfacePos = new BlockPos(coords.getX(), bbCombined.field_72338_b, coords.getZ()).func_177982_a(x, y, z);
						AxisAlignedBB bb = new AxisAlignedBB(surfacePos, surfacePos.func_177982_a(1, 1, 1));
						// check if the bb intersects the master bb
						if (!bb.func_72326_a(masterBB)) {
							// check if IBlockState is trees and clear them if they are
							IBlockState blockState = world.func_180495_p(surfacePos);
							// The loop climbs one block per pass and stops at the first non-wood
							// block, so a trunk taller than the plan is removed whole.
							while (blockState.func_177230_c().isWood(world, surfacePos)) {
								world.func_175698_g(surfacePos);
								surfacePos = surfacePos.func_177982_a(0, 1, 0);
								blockState = world.func_180495_p(surfacePos);

								// failsafe
								if (surfacePos.func_177956_o() > 255) {
									Plan.log.warn("Exiting clear strategy due to fail-safe restrictions.");
								}
							}
						}
					}
				}
			}
		}
		catch(Exception e) {
			// Blocks removed before the exception stay removed.
			return false;
		}
		return true;
	}

	public AxisAlignedBB getMasterBB() {
		return masterBB;
	}

	public void setMasterBB(AxisAlignedBB masterBB) {
		this.masterBB = masterBB;
	}
}
