/*
 * Deprecated ordering of spawns by ascending weight; equal weights yield -1, never zero.
 */
package com.bradatix.plans.rule.compare;

import com.bradatix.plans.rule.ISpawn;

import java.util.Comparator;

@Deprecated
public class SpawnWeightComparator implements Comparator<ISpawn> {

	@Override
	public int compare(ISpawn s1, ISpawn s2) {
		if (s1.getWeight() > s2.getWeight()) return 1;
		else return -1;
	}

}
