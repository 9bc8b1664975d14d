package com.bradatix.plans.builder.config;

import com.bradatix.mod.enums.Direction;
import com.bradatix.plans.enums.ClearMethod;
import com.bradatix.plans.enums.FillMethod;
import com.bradatix.plans.enums.UpdateMethod;

import java.util.List;

/**
 * Build settings: which containers, stores and spawners are enabled, the direction, the fill,
 * clear and update methods, and the post-process block names.
 */
public interface IBuilderConfig {
	/**
	 * BuilderConfig's copy gets its own post-process list, separate from the source's.
	 */
	public IBuilderConfig copy();
	
	/**
	 * @return the enableContainers
	 */
	public boolean isEnableContainers();
	
	/**
	 * @param enableContainers
	 *            the enableContainers to set
	 */
	public void setEnableContainers(boolean enableContainers);
	
	/**
	 * @return the enableStores
	 */
	public boolean isEnableStores();
	
	/**
	 * @param enableStores
	 *            the enableStores to set
	 */
	public void setEnableStores(boolean enableStores);
	
	/**
	 * @return the enableSpawners
	 */
	public boolean isEnableSpawners();
	
	/**
	 * @param enableSpawners
	 *            the enableSpawners to set
	 */
	public void setEnableSpawners(boolean enableSpawners);
	
	/**
	 * Block names matched exactly, such as "minecraft:torch". BuilderConfig's copy constructor
	 * needs this to be non-null.
	 */
	public List<String> getPostProcessBlockNames();
	public void setPostProcessBlockNames(List<String> postProcessBlockNames);
	
	/**
	 * @return the clearMethod
	 */
	public ClearMethod getClearMethod();
	
	/**
	 * @param clearMethod the clearMethod to set
	 */
	public void setClearMethod(ClearMethod clearMethod);
	
	public UpdateMethod getUpdateMethod();
	
	public void setUpdateMethod(UpdateMethod updateMethod);
	
	/**
	 * @return the fillMethod
	 */
	public FillMethod getFillMethod();
	
	/**
	 * @param fillMethod the fillMethod to set
	 */
	public void setFillMethod(FillMethod fillMethod);

	/**
	 * @return the direction
	 */
	public Direction getDirection();

	/**
	 * @param direction the direction to set
	 */
	public void setDirection(Direction direction);
}
