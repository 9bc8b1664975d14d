/*
 * The probability that RandomProbabilityCollection uses as an item's selection weight.
 */
package com.bradatix.mod;

public interface IRandomProbabilityItem {
	int getProbability();
}
