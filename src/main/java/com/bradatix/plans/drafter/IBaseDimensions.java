package com.bradatix.plans.drafter;

import com.bradatix.mod.ICoords;

/**
 * This interface is implemented by POJOs that encapsulate the dimensions/coordinates of a volume.
 * 
 *
 */
public interface IBaseDimensions {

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
	 * @return the startCoords
	 */
	ICoords getStartCoords();

	/**
	 * @param startCoords the startCoords to set
	 */
	void setStartCoords(ICoords startCoords);

}
