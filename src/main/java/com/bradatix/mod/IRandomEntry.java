/*
 * Mutable probability, weight and order values for one randomly chosen entry.
 */
package com.bradatix.mod;

public interface IRandomEntry {
	
	int getProbability();
	
	void setProbability(int value);
	
	int getWeight();
	
	void setWeight(int value);
	
	int getOrder();
	
	void setOrder(int value);
}
