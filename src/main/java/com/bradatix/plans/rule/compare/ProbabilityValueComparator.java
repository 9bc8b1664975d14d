/*
 * Orders probabilities by ascending value; equal values return -1, because zero is never returned.
 */
package com.bradatix.plans.rule.compare;

import com.bradatix.plans.rule.IProbability;

import java.util.Comparator;

public class ProbabilityValueComparator implements Comparator<IProbability> {

	@Override
	public int compare(IProbability p1, IProbability p2) {
		if (p1.getValue() > p2.getValue()) return 1;
		else return -1;
	}

}
