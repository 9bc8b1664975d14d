package com.bradatix.plans.drafter.config;

import com.google.common.collect.ListMultimap;
import com.bradatix.plans.IContainer;
import com.bradatix.plans.IPlanBlock;
import com.bradatix.plans.ISpawner;
import com.bradatix.plans.connector.IConnector;
import com.bradatix.plans.rule.IRule;
import com.bradatix.plans.store.IStore;

import java.util.List;
import java.util.Map;

/**
 * Pojo definition for a Drafter's configuration.
 * For implementations, the following must be followed:
 * 1. they must have a no-arg constructor
 * 2. they must have accessor methods for all properties
 * 3. all objects must be JSON compatible (via Jackson) for serialization/deserialization
 * 
 *
 */
public interface IDrafterConfig {

	/**
	 * Failsafe is the inner class of DrafterConfig, so every implementation of this interface
	 * depends on that class.
	 */
	DrafterConfig.Failsafe getFailsafe();

	void setFailsafe(DrafterConfig.Failsafe failsafe);

	Map<String, IRule> getPredefinedRules();

	void setPredefinedRules(Map<String, IRule> rules);

	Map<String, IRule> getPredraftedRules();

	void setPredraftedRules(Map<String, IRule> rules);
	
	/**
	 * A ListMultimap lets one key map to several connectors. It keeps them in insertion order and
	 * allows duplicates.
	 */
	ListMultimap<String, IConnector> getConnectors();

	void setConnectors(ListMultimap<String, IConnector> connectors);

	Map<String, ISpawner> getSpawners();

	void setSpawners(Map<String, ISpawner> spawners);
	
	List<String> getPostProcessBlockNames();

	void setPostProcessBlockNames(List<String> postProcessBlockNames);

	/**
	 * The no-arg DrafterConfig leaves this null, so callers must not assume a value.
	 */
	IPlanBlock getBaseBlock();

	void setBaseBlock(IPlanBlock baseBlock);

	IPlanBlock getGroundBlock();

	void setGroundBlock(IPlanBlock groundBlock);

	String getSaveTo();

	void setSaveTo(String saveTo);

	String getFilenameGeneratorClass();

	void setFilenameGeneratorClass(String filenameGeneratorClass);

	boolean isEnableResources();

	void setEnableResources(boolean enableResources);
	
	Map<String, IContainer> getContainers();

	void setContainers(Map<String, IContainer> containers);

	Map<Integer, IStore> getPredefinedStores();

	void setPredefinedStores(Map<Integer, IStore> stores);
	
}
