/*
 * A named spawn with a weight and a probability; getProbability overrides the method inherited
 * from IRandomProbabilityItem.
 */
package com.bradatix.plans.rule;

import com.bradatix.mod.IRandomProbabilityItem;

public interface ISpawn extends IRandomProbabilityItem {
	String getName();
	void setName(String name);
	
	int getWeight();
	void setWeight(int weight);
	
	@Override
	int getProbability();
	void setProbability(int probability);
}
