package com.bradatix.plans;

import com.bradatix.mod.ICoords;

/**
 * id and storeId are boxed and may be null. ruleId is a primitive short. MakeJson sets storeId to
 * a key of IPlan.getStores().
 */
public interface IContainer {
	/**
	 * @return the id
	 */
	Integer getId();

	/**
	 * @param id the id to set
	 */
	void setId(Integer id);

	/**
	 * @return the name
	 */
	String getName();

	/**
	 * @param name the name to set
	 */
	void setName(String name);

	/**
	 * @return the coords
	 */
	ICoords getCoords();

	/**
	 * @param coords the coords to set
	 */
	void setCoords(ICoords coords);

	/**
	 * @return the type
	 */
	String getType();

	/**
	 * @param type the type to set
	 */
	void setType(String type);

	/**
	 * @return the ruleId
	 */
	short getRuleId();

	/**
	 * @param ruleId the ruleId to set
	 */
	void setRuleId(short ruleId);

	/**
	 * @return the storeId
	 */
	Integer getStoreId();

	/**
	 * @param storeId the storeId to set
	 */
	void setStoreId(Integer storeId);

	/**
	 * Container's implementation copies coords through ICoords.copy().
	 */
	IContainer copy();

}
