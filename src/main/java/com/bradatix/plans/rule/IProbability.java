package com.bradatix.plans.rule;

import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.bradatix.plans.IPlanBlock;

/**
 * Probability should be for values of 0 - 100. Processing should sequence through
 * a list of probabilities(which are defined as being in the range of 0 - 100).
 * If a probability is > the roll, the processing can stop.
 */
@JsonPropertyOrder({"value", "weight", "successBlock", "failBlock"})
public interface IProbability {

	// DraftRuleProcessor compares this against a roll of 0-99, so 0 never succeeds and 100 always
	// does.
	int getValue();
	void setValue(int value);
	
	IPlanBlock getSuccessBlock();
	void setSuccessBlock(IPlanBlock successBlock);
	
	IPlanBlock getFailBlock();
	void setFailBlock(IPlanBlock failBlock);
	
	int getWeight();
	void setWeight(int weight);
}
