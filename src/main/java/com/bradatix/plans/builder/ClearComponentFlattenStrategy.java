/*
 * Clears ground for a plan component beside a master box. It merges the plan's box with the master
 * box and sweeps the plan's x-z footprint over the merged box's full height. Cells touching the
 * master box are skipped, wood columns are removed upward, and any other non-air block is removed.
 * setMasterBB must be called before clear, since both the merge and the per-cell test read the
 * master box.
 */
package com.bradatix.plans.builder;

import com.bradatix.mod.ICoords;
import com.bradatix.plans.IPlan;
import com.bradatix.plans.Plan;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class ClearComponentFlattenStrategy implements IClearStrategy {

	private AxisAlignedBB masterBB;
	
	@Override
	public boolean clear(World world, ICoords coords, IPlan plan) {
		try {
			// check current plan for contacts w/ masterBB.
			
			AxisAlignedBB bbCombined = new AxisAlignedBB(coords.getX(), coords.getY(), coords.getZ(), coords.getX() + plan.getWidth(), coords.getY() + plan.getHeight(), coords.getZ() + plan.getDepth()  );
			bbCombined = bbCombined.func_111270_a(getMasterBB());

			// Layers run from the merged box's bottom to its top; e.g. a plan at y 64 with height
			// 5 and a master box from 60 to 70 gives 10 layers starting at y 60.
			int height = (int) (bbCombined.field_72337_e - bbCombined.field_72338_b);

			for (int y = 0; y < height; y++) {
				for (int z = 0; z < plan.getDepth(); z++) {
					for (int x = 0; x < plan.getWidth(); x++) {
						BlockPos surfacePos = new BlockPos(coords.getX(), bbCombined.field_72338_b, coords.getZ()).func_177982_a(x, y, z);
						AxisAlignedBB bb = new AxisAlignedBB(surfacePos, surfacePos.func_177982_a(1, 1, 1));
						// check if the bb intersects the master bb
						if (!bb.func_72326_a(masterBB)) {
							// clear trees upward, otherwise clear any non-air block
							IBlockState blockState = world.func_180495_p(surfacePos);
							// TODO if water
							if (blockState.func_177230_c().isWood(world, surfacePos)) {
								// Each wood block is removed and the scan steps up one block, so a
								// whole trunk goes even above the merged box.
								while (blockState.func_177230_c().isWood(world, surfacePos)) {
									world.func_175698_g(surfacePos);
									surfacePos = surfacePos.func_177982_a(0, 1, 0);
									blockState = world.func_180495_p(surfacePos);

									// failsafe
									if (surfacePos.func_177956_o() > world.func_72800_K()) {
										Plan.log.warn("Exiting clear strategy due to fail-safe restrictions.");
									}
								}
							} else {
								if (!blockState.func_177230_c().isAir(blockState, world, surfacePos)) {
									world.func_175698_g(surfacePos);
								}
							}
						}
					}
				}
			}
		}
		catch(Exception e) {
			// An exception, such as one from a master box that was never set, ends the clear with
			// false, and blocks already removed stay removed.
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
