package com.bradatix.plans;

/**
 * The three dimensions as separate ints, matching the height, width and depth getters on IPlan and
 * IRealizedPlan.
 */
public interface IPlanSize {

	/**
	 * @return the depth
	 */
	int getDepth();

	/**
	 * @param depth the depth to set
	 */
	void setDepth(int depth);

	/**
	 * @return the width
	 */
	int getWidth();

	/**
	 * @param width the width to set
	 */
	void setWidth(int width);

	/**
	 * @return the height
	 */
	int getHeight();

	/**
	 * @param height the height to set
	 */
	void setHeight(int height);

}
