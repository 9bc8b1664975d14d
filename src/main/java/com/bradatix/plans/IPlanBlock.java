package com.bradatix.plans;

import net.minecraft.block.Block;

/**
 * A class holding information on a particular block. 
 * TODO still needed?? - Can also holds information such as block quantity.
 *
 */
public interface IPlanBlock {
	/**
	 * Identifies a block by name plus meta value.
	 */
	String getName();
	
	void setName(String name);
	/**
	 * @return the meta
	 */
	int getMeta();
	
	/**
	 * @param meta the meta to set
	 */
	void setMeta(int meta);
	
	/**
	 * Redeclared only to state the contract. Object already supplies both methods, so the compiler
	 * does not force an override.
	 */
	@Override
	int hashCode();
	
	@Override
	boolean equals(Object obj);
	
	Block getBlock();
	
	/**
	 * Returns a unique hash value for this object.
	 * @return
	 */
	String asKey();

	
}
