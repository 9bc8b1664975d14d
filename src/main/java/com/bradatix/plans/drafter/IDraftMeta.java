package com.bradatix.plans.drafter;

import java.util.Set;

/**
 * Accessors for a draft's descriptive metadata. groupName, setName and biome are sets, so a value
 * added twice is stored once, even though their singular names suggest a single value. createDate
 * and version are plain strings, so this interface checks no format. weight, probability, fillOut,
 * fillDown and verticalOffset are primitive ints, so they can never be null.
 */
public interface IDraftMeta {

	/**
	 * @return the name
	 */
	String getName();
	/**
	 * @param name the name to set
	 */
	void setName(String name);
	/**
	 * @return the description
	 */
	String getDescription();
	/**
	 * @param description the description to set
	 */
	void setDescription(String description);
	/**
	 * @return the creator
	 */
	String getCreator();
	/**
	 * @param creator the creator to set
	 */
	void setCreator(String creator);
	/**
	 * @return the createDate
	 */
	String getCreateDate();
	/**
	 * @param createDate the createDate to set
	 */
	void setCreateDate(String createDate);
	/**
	 * @return the version
	 */
	String getVersion();
	/**
	 * @param version the version to set
	 */
	void setVersion(String version);
	/**
	 * @return the groupName
	 */
	Set<String> getGroupName();
	/**
	 * @param groupName the groupName to set
	 */
	void setGroupName(Set<String> groupName);
	/**
	 * @return the setName
	 */
	Set<String> getSetName();
	/**
	 * @param setName the setName to set
	 */
	void setSetName(Set<String> setName);
	/**
	 * @return the setMaster
	 */
	boolean isSetMaster();
	/**
	 * @param setMaster the setMaster to set
	 */
	void setSetMaster(boolean setMaster);
	/**
	 * @return the setComponent
	 */
	boolean isSetComponent();
	/**
	 * @param setComponent the setComponent to set
	 */
	void setSetComponent(boolean setComponent);
	/**
	 * @return the weight
	 */
	int getWeight();
	/**
	 * @param weight the weight to set
	 */
	void setWeight(int weight);
	/**
	 * @return the biome
	 */
	Set<String> getBiome();
	/**
	 * @param biome the biome to set
	 */
	void setBiome(Set<String> biome);
	/**
	 * @return the category
	 */
	String getCategory();
	/**
	 * @param category the category to set
	 */
	void setCategory(String category);
	/**
	 * @return the type
	 */
	String getType();
	/**
	 * @param type the type to set
	 */
	void setType(String type);
	/**
	 * @return the function
	 */
	String getFunction();
	/**
	 * @param function the function to set
	 */
	void setFunction(String function);
	/**
	 * @return the size
	 */
	String getSize();
	/**
	 * @param size the size to set
	 */
	void setSize(String size);
	/**
	 * @return the probability
	 */
	int getProbability();
	/**
	 * @param probability the probability to set
	 */
	void setProbability(int probability);
	/**
	 * @return the fillOut
	 */
	int getFillOut();
	/**
	 * @param fillOut the fillOut to set
	 */
	void setFillOut(int fillOut);
	/**
	 * @return the fillDown
	 */
	int getFillDown();
	/**
	 * @param fillDown the fillDown to set
	 */
	void setFillDown(int fillDown);
	/**
	 * @return the verticalOffset
	 */
	int getVerticalOffset();
	/**
	 * @param verticalOffset the verticalOffset to set
	 */
	void setVerticalOffset(int verticalOffset);

}
