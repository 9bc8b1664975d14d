/*
 * Opens a two-block-high doorway by setting the block at coords and the one above it to air. Any
 * exception is logged and yields false.
 */
package com.bradatix.plans.builder;

import com.bradatix.mod.ICoords;
import com.bradatix.plans.IPlan;
import com.bradatix.plans.Plan;

import net.minecraft.init.Blocks;
import net.minecraft.world.World;

public class Simple2BlockDoorStrategy implements IDoorStrategy {

	@Override
	public boolean door(World world, ICoords coords, IPlan plan) {
		
		try {
			world.func_180501_a(coords.toBlockPos(), Blocks.field_150350_a.func_176223_P(), 3);
			// The second block is one above coords, giving a passage two blocks tall.
			world.func_180501_a(coords.toBlockPos().func_177982_a(0, 1, 0), Blocks.field_150350_a.func_176223_P(), 3);
			return true;
		}
		catch (Exception e) {
			Plan.log.warn("Unable to build door space.");
		}
		return false;
	}
}
