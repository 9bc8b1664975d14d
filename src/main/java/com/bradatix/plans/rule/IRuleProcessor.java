package com.bradatix.plans.rule;

import com.bradatix.plans.IPlanBlock;

import java.util.Random;

/**
 * Picks a block for a rule, and the result may be null.
 */
public interface IRuleProcessor {

	/**
	 * @param random
	 * @param rule
	 * @return - a planBlock or null
	 */
	IPlanBlock processRule(Random random, IRule rule);
}
