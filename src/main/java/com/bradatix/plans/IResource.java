package com.bradatix.plans;

/**
 * A named resource with a quantity. Nothing here bounds the quantity.
 */
public interface IResource {

	/**
	 * @return the name
	 */
	String getName();

	/**
	 * @param name the name to set
	 */
	void setName(String name);

	/**
	 * @return the quantity
	 */
	int getQuantity();

	/**
	 * @param quantity the quantity to set
	 */
	void setQuantity(int quantity);

}
