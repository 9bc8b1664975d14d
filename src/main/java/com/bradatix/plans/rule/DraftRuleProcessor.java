package com.bradatix.plans.rule;

import com.bradatix.plans.block.BLOCKS;
import com.bradatix.plans.IPlanBlock;
import com.bradatix.plans.PlanBlock;

import java.util.Random;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Probability should be for values of 0 - 100. Processing should sequence through
 * a list of probabilities(which are defined as being in the range of 0 - 100).
 * If a probability is > the roll, the processing stops.
 */
@Deprecated
public class DraftRuleProcessor implements IRuleProcessor {
	// Logger
	public static Logger log = LogManager.getLogger("Plans");

	/**
	 * Each probability gets its own roll of 0-99 and succeeds when the roll is below its value. A
	 * value of 30 wins on 30 of 100 rolls, 100 always wins and 0 never does. The rule must not be
	 * null.
	 */
	@Override
	public IPlanBlock processRule(Random random, IRule rule) {
		IPlanBlock planBlock = null;
		
		// check for a null random param
		if (random == null) {
			// create a new random for use in the processor
			random = new Random();
		}
		// check that the probability isnt null and not empty
		if (rule.getProbability() != null && rule.getProbability().size() > 0) {
			// iterate over the probabilities
			for(IProbability prob : rule.getProbability()) {
				// generate a num 0-99
				// check if num < probability
				if (random.nextInt(100) < prob.getValue()) {
					// if true, set planBlock = prob.getSuccessBlock
					planBlock = prob.getSuccessBlock();
					break; // a qualifying probability has been found
				}
				// if failing the probability, use fail block
				else if (prob.getFailBlock() != null) {
					// A miss keeps the loop going, so when nothing succeeds the last entry's fail
					// block or the placeholder is returned.
					planBlock = prob.getFailBlock();
				}
				// use a null block
				else {
					planBlock = new PlanBlock(BLOCKS.NULL_BLOCK_NAME, 0);
				}
			}
		}
		
		// This point is reached with null only when there are no probabilities or the winning
		// success block is null.
		if (planBlock == null) {
			// everything failed so use the default
			planBlock = rule.getBlock();
		}
		return planBlock;
	}

}
