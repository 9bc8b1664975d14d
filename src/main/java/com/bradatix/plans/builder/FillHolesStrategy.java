package com.bradatix.plans.builder;

import com.bradatix.mod.ICoords;
import com.bradatix.plans.IPlan;
import com.bradatix.plans.IPlanBlock;
import com.bradatix.plans.PlanBlock;
import com.bradatix.plans.rule.IProbability;

import java.util.Random;

import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Fills air or replaceable blocks in the layers directly under coords, widened by getFillOut on
 * each side, with a block picked separately for every cell.
 */
public class FillHolesStrategy implements IFillStrategy{

	@Override
	public boolean fill(World world, ICoords coords, IPlan plan) {
		for (int y = -1; y > -plan.getFillDown()-1; y--) {
			// failsafe
			if (coords.getY()+y <= 0) {
				// Stops once a layer would reach y 0 or below; layers above it are already filled,
				// so failure can follow partial work.
				return false;
			}
			
			for (int z = 0 - plan.getFillOut(); z < plan.getDepth() + plan.getFillOut(); z++) {
				for (int x = 0 - plan.getFillOut(); x < plan.getWidth() + plan.getFillOut(); x++) {
					// create a pos for this hole
					BlockPos pos = coords.add(x, y, z).toBlockPos();
					// get IBlockState at position
					IBlockState state = world.func_180495_p(pos);
					// check if the IBlockState is air or replaceable
					if (state.func_177230_c() == Blocks.field_150350_a || state.func_177230_c().func_176200_f(world, pos)) {
						// TODO check if the block is trees - if so remove it 
						IPlanBlock planBlock = getFillBlock(plan);
						if (planBlock != null) {
							world.func_175656_a(pos, planBlock.getBlock().func_176223_P());
							world.func_180501_a(pos, planBlock.getBlock().func_176203_a(planBlock.getMeta()), 3);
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
			for(IProbability p : plan.getFillBlocks()) {
				// Entries are tried in order; a value of 100 or more always succeeds. With value
				// 30 and a draw of 45, the fail block is kept and the next entry tried. A null
				// result leaves the cell unfilled.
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
}
