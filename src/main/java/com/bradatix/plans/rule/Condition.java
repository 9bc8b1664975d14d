package com.bradatix.plans.rule;

import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.bradatix.plans.IPlanBlock;
import com.bradatix.plans.PlanBlock;

/**
 * Fixes the order of properties when Jackson writes a condition.
 */
@JsonPropertyOrder({"weight", "worldBlock", "successBlock", "failBlock"})
public class Condition implements ICondition {
	private int weight;	
	private IPlanBlock worldBlock;
	private IPlanBlock successBlock;
	private IPlanBlock failBlock;
	
	// A new condition starts with weight 0 and all three blocks null.
	public Condition() {
		setWeight(0);
	}
	
	/**
	 * Copy constructor; the blocks are copied.
	 * @param condition
	 */
	public Condition(ICondition condition) {
		// Each non-null block is copied into a new PlanBlock, so changing the copy leaves the
		// source untouched. Null blocks stay null.
		setWeight(condition.getWeight());
		if (condition.getWorldBlock() != null) {
			setWorldBlock(new PlanBlock(condition.getWorldBlock()));
		}
		if (condition.getSuccessBlock() != null) {
			setSuccessBlock(new PlanBlock(condition.getSuccessBlock()));
		}
		if (condition.getFailBlock() != null) {
			setFailBlock(new PlanBlock(condition.getFailBlock()));
		}	
	}

	/**
	 * @return the worldBlock
	 */
	@Override
	public IPlanBlock getWorldBlock() {
		return worldBlock;
	}

	/**
	 * @param worldBlock the worldBlock to set
	 */
	@Override
	public void setWorldBlock(IPlanBlock worldBlock) {
		this.worldBlock = worldBlock;
	}

	/**
	 * @return the successBlock
	 */
	@Override
	public IPlanBlock getSuccessBlock() {
		return successBlock;
	}

	/**
	 * @param successBlock the successBlock to set
	 */
	@Override
	public void setSuccessBlock(IPlanBlock successBlock) {
		this.successBlock = successBlock;
	}

	/**
	 * @return the failBlock
	 */
	@Override
	public IPlanBlock getFailBlock() {
		return failBlock;
	}

	/**
	 * @param failBlock the failBlock to set
	 */
	@Override
	public void setFailBlock(IPlanBlock failBlock) {
		this.failBlock = failBlock;
	}
	
	/**
	 * @return the weight
	 */
	@Override
	public int getWeight() {
		return weight;
	}

	/**
	 * @param weight the weight to set
	 */
	@Override
	public void setWeight(int weight) {
		this.weight = weight;
	}	
}
