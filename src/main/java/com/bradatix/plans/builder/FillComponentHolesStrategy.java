package com.bradatix.plans.builder;

import com.bradatix.mod.ICoords;
import com.bradatix.plans.IPlan;
import com.bradatix.plans.IPlanBlock;
import com.bradatix.plans.PlanBlock;
import com.bradatix.plans.rule.IProbability;

import java.util.Random;

import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Fills air or replaceable blocks below and around the plan, except cells touching an exclusion
 * box built from masterBB extended downward by getFillDown.
 */
public class FillComponentHolesStrategy implements IFillStrategy{
	private AxisAlignedBB masterBB;

	@Override
	public boolean fill(World world, ICoords coords, IPlan plan) {
		
		// Cells are tested against this local box, not the masterBB field.
		AxisAlignedBB masterBB = null;
		
		// field_72338_b is lowered by getFillDown but never to 0 or below; e.g. 64 with fillDown 3
		// gives 61, while 2 with fillDown 3 gives 1.
		if (getMasterBB().field_72338_b - plan.getFillDown() > 0) {
			masterBB = new AxisAlignedBB(getMasterBB().field_72340_a, getMasterBB().field_72338_b - plan.getFillDown(), getMasterBB().field_72339_c,
					getMasterBB().field_72336_d, getMasterBB().field_72337_e, getMasterBB().field_72334_f); 
		}
		else {
			masterBB = new AxisAlignedBB(getMasterBB().field_72340_a, 1, getMasterBB().field_72339_c, 
					getMasterBB().field_72336_d, getMasterBB().field_72337_e, getMasterBB().field_72334_f);		
		}
		
		if(masterBB.field_72338_b - plan.getFillDown() >= 0) {

		}

		// y runs from -1 to -getFillDown(); a fillDown of 0 or less fills nothing. Cells are
		// offset from the master box's field_72338_b, and so is the check below, which returns
		// false with earlier layers kept.
		for (int y = -1; y > -plan.getFillDown() - 1; y--) {
			// failsafe
			if (getMasterBB().field_72338_b + y <= 0) {
				return false;
			}

			// Fill reaches getFillOut cells past the footprint on each side; e.g. width 5 with
			// fillOut 2 covers x from -2 to 6.
			for (int z = 0 - plan.getFillOut(); z < plan.getDepth() + plan.getFillOut(); z++) {
				for (int x = 0 - plan.getFillOut(); x < plan.getWidth() + plan.getFillOut(); x++) {
					// create a pos for this hole
					BlockPos pos = new BlockPos(coords.getX(), getMasterBB().field_72338_b, coords.getZ());
					pos = pos.func_177982_a(x, y, z);
					
					AxisAlignedBB bbSingle = new AxisAlignedBB(pos, pos.func_177982_a(1,1,1));
					
					if (!bbSingle.func_72326_a(masterBB)) {
						// get IBlockState at position
						IBlockState state = world.func_180495_p(pos);
						// check if the IBlockState is air or replaceable
						if (state.func_177230_c() == Blocks.field_150350_a || state.func_177230_c().func_176200_f(world, pos)) {
							// TODO check if the block is trees - if so
							// remove it
							IPlanBlock planBlock = getFillBlock(plan);
							if (planBlock != null) {
								// The block is placed twice: first its default state, then the
								// state derived from getMeta.
								world.func_175656_a(pos, planBlock.getBlock().func_176223_P());
								world.func_180501_a(pos, planBlock.getBlock().func_176203_a(planBlock.getMeta()), 3);
							}
						}
					}
				}
			}
		}
		return true;
	}

	/**
	 * 
	 * @param plan
	 * @return the block to fill with, dirt if the plan has no fill blocks.
	 */
	private IPlanBlock getFillBlock(IPlan plan) {
		Random random = new Random();
		IPlanBlock planBlock = null;
		if (plan.getFillBlocks() == null || plan.getFillBlocks().isEmpty()) {
			planBlock = new PlanBlock("minecraft:dirt", 0);
		} 
		else {
			// check the probability of each fillblock
			for (IProbability p : plan.getFillBlocks()) {
				// A value below 100 fails when nextInt(100) >= value, so value 30 succeeds on
				// draws 0 to 29. A failure keeps its fail block and tries the next entry; the
				// first success ends the search. If all fail, the last non-null fail block is
				// returned, or null.
				if (p.getValue() < 100 && random.nextInt(100) >= p.getValue()) {
					if (p.getFailBlock() != null) {
						planBlock = p.getFailBlock();
					}
					continue;
				}
				if (p.getSuccessBlock() != null) {
					planBlock = p.getSuccessBlock();
				}
				break;
			}
		}
		return planBlock;
	}

	public AxisAlignedBB getMasterBB() {
		return masterBB;
	}

	public void setMasterBB(AxisAlignedBB masterBB) {
		this.masterBB = masterBB;
	}
}
