/*
 * Declares the accessors of a weighted condition that carries a world block, a success block and a
 * fail block.
 */
package com.bradatix.plans.rule;

import com.bradatix.plans.IPlanBlock;

public interface ICondition {

	IPlanBlock getWorldBlock();
	void setWorldBlock(IPlanBlock worldBlock);
	
	IPlanBlock getSuccessBlock();
	void setSuccessBlock(IPlanBlock successBlock);
	
	IPlanBlock getFailBlock();
	void setFailBlock(IPlanBlock failBlock);
	
	int getWeight();
	void setWeight(int weight);
}
