/*
 * Builds a plan into the world one horizontal layer at a time, starting from the bottom, and
 * decides for each cell whether its block has enough support to be placed. For each layer, a first
 * pass walks z and x upward. It resolves each cell's rule, sets post-process blocks aside, and
 * places the blocks whose support from below and from the negative x and z sides reaches 100. A
 * second pass walks the same layer in reverse and adds support from the positive x and z sides to
 * the cells still short. It places those that now reach 100. The per-cell amounts live in the
 * builder's supported-blocks grid.
 */
package com.bradatix.plans.builder;

import com.bradatix.mod.Coords;
import com.bradatix.mod.ICoords;
import com.bradatix.plans.block.BLOCKS;
import com.bradatix.plans.IPlan;
import com.bradatix.plans.IPlanBlock;
import com.bradatix.plans.ISupportedPlanBlock;
import com.bradatix.plans.PlanBlock;
import com.bradatix.plans.SupportedPlanBlock;
import com.bradatix.plans.enums.SupportDirection;
import com.bradatix.plans.rule.IRule;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import net.minecraft.init.Blocks;
import net.minecraft.world.World;

public class UpdateBottomUpStrategy implements IUpdateStrategy {
	/**
	 * Set through the constructor or setBuilder. update reads its supported-blocks grid and calls
	 * its rule, placement and support methods, so it must be non-null before update runs.
	 */
	private PlansBuilder builder;
	
	public UpdateBottomUpStrategy() {}
	
	public UpdateBottomUpStrategy(PlansBuilder builder) {
		setBuilder(builder);
	}

	@Override
	public Map<ICoords, IRule> update(World world, Random random, ICoords worldCoords, IPlan plan) {
		IRule rule = null;
		ICoords indexCoords = null;
		ICoords currentCoords = null;
		IPlanBlock planBlock = null;
		ISupportedPlanBlock supportedBlock = null;
		
		// Maps world coordinates to the rules of blocks named on the plan's post-process list;
		// these blocks are not placed here and are handed back to the caller.
		Map<ICoords, IRule> postProcess = new HashMap<>();
		
		int amount = 0;
		
		// iterate over the height of the plan
		for (int y = 0; y < plan.getHeight(); y++) {
			// for each layer of the plan, update the supports as needed
			for (int z = 0; z < plan.getDepth(); z++) {
				for (int x = 0; x < plan.getWidth(); x++) {
					// get the current rule to process
					rule = plan.getRules().get(plan.getLayout()[y][z][x]);
					rule = getReferencedRule(rule, plan);

					// set the index of the world
					indexCoords = new Coords(x, y, z);
					
					// build the current coords to compute the world
					currentCoords = new Coords(worldCoords.getX() + x, worldCoords.getY() + plan.getVerticalOffset() + y, worldCoords.getZ() + z);

					// Post-process cells are stored as air with zero support, so pass 2 does not
					// skip them on amount; the same name test skips them there instead.
					if (plan.getPostProcessBlockNames() != null && plan.getPostProcessBlockNames().contains(rule.getBlock().getName())) {
						postProcess.put(currentCoords, rule);
						supportedBlock = new SupportedPlanBlock(new PlanBlock(BLOCKS.AIR_BLOCK_NAME, 0), 0);
						getBuilder().getSupportedBlocks()[y][z][x] = supportedBlock;
						
					}
					else {
						planBlock = getBuilder().applyBaseRules(world, random, currentCoords, rule, plan);						

						// Only a non-null block other than Blocks.field_150350_a has to pass the
						// support rules. The else branch counts as fully supported and places any
						// non-null result.
						if (planBlock != null && planBlock.getBlock() != Blocks.field_150350_a) {
							// can a build in this location (based on support rules)
							amount = applySupportRulesPass1(world, indexCoords, currentCoords, rule, plan);

							// Pass 1 never returns more than 100, so this is the fully supported
							// case. A smaller amount stays in the grid for pass 2 to add to.
							if (amount >= 100) {
								supportedBlock = new SupportedPlanBlock(planBlock, 100);
								// update
								getBuilder().updateWorldBlock(world, currentCoords, planBlock);
								// are there special items to process
								getBuilder().updateSpecials(world, random, currentCoords.toBlockPos(), planBlock, rule, plan);
							} 
							else {
								supportedBlock = new SupportedPlanBlock(planBlock, amount);
							}				
						}
						else {
							// capable of building in this location as it's air
							supportedBlock = new SupportedPlanBlock(planBlock, 100);

							if (planBlock != null) {
								getBuilder().updateWorldBlock(world, currentCoords, planBlock);
								// are there special items to process
								getBuilder().updateSpecials(world, random, currentCoords.toBlockPos(), planBlock, rule, plan);
							}
						}
						// store amount
						getBuilder().getSupportedBlocks()[y][z][x] = supportedBlock;
					}
				}
			}
			// Pass 2
			for (int z = plan.getDepth()-1; z >= 0; z--) {
				for (int x = plan.getWidth()-1; x >= 0 ; x--) {
					supportedBlock = builder.getSupportedBlocks()[y][z][x];

					// Cells already at 100, whether placed in pass 1 or exempt from support, are
					// not revisited.
					if (supportedBlock != null && supportedBlock.getAmount() >= 100) {
						continue;
					}

					// get the current rule to process
					rule = plan.getRules().get(plan.getLayout()[y][z][x]);
					rule = getReferencedRule(rule, plan);

					// set the index of the world
					indexCoords = new Coords(x, y, z);
					
					// build the current coords to compute the world
					currentCoords = new Coords(worldCoords.getX() + x, worldCoords.getY() + plan.getVerticalOffset() + y, worldCoords.getZ() + z);
					
					if (plan.getPostProcessBlockNames() != null && plan.getPostProcessBlockNames().contains(rule.getBlock().getName())) continue;

					amount = applySupportRulesPass2(world, indexCoords, currentCoords, rule, plan);					

					if (supportedBlock == null) {
						planBlock = builder.applyBaseRules(world, random, currentCoords, rule, plan);						
						supportedBlock = new SupportedPlanBlock(planBlock, 0);
					}					

					// update amount
					supportedBlock.setAmount(supportedBlock.getAmount() + amount);
										
					if (supportedBlock.getAmount() >= 100) {
						// update
						builder.updateWorldBlock(world, currentCoords, supportedBlock.getBlock());
						// are there special items to process
						builder.updateSpecials(world, random, currentCoords.toBlockPos(), supportedBlock.getBlock(), rule, plan);
					} 			
				}
			}
		}
		
		return postProcess;
	}
		
	/**
	 * Follows one level of reference only. If the reference id is zero or more, and that rule
	 * exists and has no reference of its own (null or negative), the referenced rule is returned;
	 * otherwise the input rule is kept. For example, a reference to id 5 whose rule has id -1
	 * yields rule 5, but if rule 5 points on to 7 the original rule is kept.
	 */
	private IRule getReferencedRule(IRule ruleIn, IPlan plan) {
		IRule rule = ruleIn;

		// is the referenceId a sub-rule?
		if (ruleIn.getReferenceId() != null && ruleIn.getReferenceId() > -1) {
			// get the reference block
			short refId=ruleIn.getReferenceId();

			if (plan.getRules().get(refId) != null &&	(plan.getRules().get(refId).getReferenceId() == null ||	plan.getRules().get(refId).getReferenceId() < 0)) {
				rule = plan.getRules().get(refId);
			}
		} 
		return rule;
	}

	/**
	 * Sums support from below for UP and from the negative x and z sides for HORIZONTAL, returning
	 * 100 as soon as the running total reaches it. For example, 60 from negative x and then 50
	 * from negative z returns 100 at once. A rule with no consumer directions needs no support and
	 * gets 100.
	 */
	private int applySupportRulesPass1(World world, ICoords indexCoords, ICoords currentCoords, IRule rule, IPlan plan)  {
		int amount = 0;
		if (rule.getSupportConsumer() == null || rule.getSupportConsumer().size() == 0) {
			return 100;
		}
		
		for (SupportDirection s : rule.getSupportConsumer()) {
			// Pass 1
			if (s == SupportDirection.UP) {
				amount += getBuilder().getYNegSupportAmount(world, indexCoords, currentCoords, plan, s);
				if (amount >= 100) {
					return 100;
				}
			}
			
			if (s == SupportDirection.HORIZONTAL) {
				amount += getBuilder().getXNegSupportAmount(world, indexCoords, currentCoords, plan, s);
				if (amount >= 100) {
					return 100;
				}
				amount += getBuilder().getZNegSupportAmount(world, indexCoords, currentCoords, plan, s);
				if (amount >= 100) {
					return 100;
				}
			}
		}
		return amount;
	}

	/**
	 * Only HORIZONTAL counts here, reading the positive x and z sides; UP support is gathered in
	 * pass 1 alone. The result is capped at 100 in the same way.
	 */
	private int applySupportRulesPass2(World world, ICoords indexCoords, ICoords currentCoords, IRule rule, IPlan plan)  {
		int amount = 0;
		if (rule.getSupportConsumer() == null || rule.getSupportConsumer().size() == 0) {
			return 100;
		}
		
		for (SupportDirection s : rule.getSupportConsumer()) {
			// Pass 2
			if (s == SupportDirection.HORIZONTAL) {
				amount += getBuilder().getXPosSupportAmount(world, indexCoords, currentCoords, plan, s);
				if (amount >= 100) {
					return 100;
				}
				amount += getBuilder().getZPosSupportAmount(world, indexCoords, currentCoords, plan, s);
				if (amount >= 100) {
					return 100;
				}
			}
		}
		return amount;
	}

	public PlansBuilder getBuilder() {
		return builder;
	}

	public void setBuilder(PlansBuilder builder) {
		this.builder = builder;
	}
}
