package com.bradatix.plans.drafter;

import com.bradatix.plans.block.IDraftBlock;

/**
 * Pojo definition of a container in a draft.
 * 
 * x,y,z - the "center point" or center of the base of the container space.
 * 
 *
 */
public interface IDraftContainer extends IDraftBlock {

	/**
	 * @return the name
	 */
	String getName();

	/**
	 * Name is auto generated.
	 */
	void setName();
	
	/**
	 * @return the type
	 */
	String getType();

	/**
	 * @param type the type to set
	 */
	void setType(String type);

	/**
	 * @return the storeId
	 */
	Integer getStoreId();

	/**
	 * @param storeId the storeId to set
	 */
	void setStoreId(Integer storeId);
}
