package com.bradatix.plans;

import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonPropertyOrder({ "block", "amount", "classId"
})
public class SupportedPlanBlock implements ISupportedPlanBlock {
	// the block
	private IPlanBlock block;
	// amount used by plan
	private int amount;

	// No-arg constructor lets Jackson create instances. block stays null and amount stays 0.
	public SupportedPlanBlock() {
	}
	
	public SupportedPlanBlock(IPlanBlock block, int amount) {
		setBlock(block);
		setAmount(amount);
	}
	
	/**
	 * Copy constructor
	 * @param supported
	 */
	public SupportedPlanBlock(ISupportedPlanBlock supported) {
		// The block is copied; amount is a plain int.
		setBlock(new PlanBlock(supported.getBlock()));	
		setAmount(supported.getAmount());
	}
	/**
	 * @return the block
	 */
	@Override
	public IPlanBlock getBlock() {
		return block;
	}

	/**
	 * @param block the block to set
	 */
	@Override
	public void setBlock(IPlanBlock block) {
		this.block = block;
	}

	/**
	 * @return the amount
	 */
	@Override
	public int getAmount() {
		return amount;
	}

	/**
	 * @param amount the amount to set
	 */
	@Override
	public void setAmount(int amount) {
		this.amount = amount;
	}

	@Override
	public String toString() {
		return "SupportedPlanBlock [block=" + block + ", amount=" + amount + "]";
	}


}
