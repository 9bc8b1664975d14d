/*
 * Deprecated ordering of probabilities by ascending weight; equal weights return -1, because zero
 * is never returned.
 */
package com.bradatix.plans.rule.compare;

import com.bradatix.plans.rule.IProbability;

import java.util.Comparator;

@Deprecated
public class ProbabilityWeightComparator implements Comparator<IProbability> {

	@Override
	public int compare(IProbability p1, IProbability p2) {
		if (p1.getWeight() > p2.getWeight()) return 1;
		else return -1;
	}

}
