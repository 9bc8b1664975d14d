package com.bradatix.plans;

/**
 * 
 * A supported block contains information (a quantity and a plan block reference)
 * on blocks that support a particular block type. Possible support blocks
 * include fences, torches, banners, etc. 
 * <p>
 * TODO i don't trust this class is totally implemented.
 *
 */
public interface ISupportedPlanBlock {
	/**
	 * @return the block
	 */
	IPlanBlock getBlock();

	/**
	 * @param block the block to set
	 */
	void setBlock(IPlanBlock block);

	/**
	 * @return the amount
	 */
	int getAmount();

	/**
	 * @param amount the amount to set
	 */
	void setAmount(int amount);
}
