/*
 * Orders conditions by ascending weight; it never returns zero, so equal weights compare as less
 * than.
 */
package com.bradatix.plans.rule.compare;

import com.bradatix.plans.rule.ICondition;

import java.util.Comparator;

public class ConditionWeightComparator implements Comparator<ICondition> {

	@Override
	public int compare(ICondition c1, ICondition c2) {
		if (c1.getWeight() > c2.getWeight()) return 1;
		else return -1;
	}

}
