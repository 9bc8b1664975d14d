/*
 * Holds a drafter's configuration: where drafts are saved, the filename generator class name, size
 * limits, base and ground blocks, collections of rules, connectors, containers, spawners and
 * stores, and the block names used for post-processing. The no-arg constructor fills in defaults
 * and leaves the base and ground blocks null. The copy constructor builds a new instance from any
 * IDrafterConfig, calling copy() on every rule, container, spawner and store. Getters return the
 * held collections themselves and setters store the given references, so a caller that edits a
 * returned map changes this config. The nested Failsafe holds four integer limits and is created
 * against an enclosing DrafterConfig.
 */
package com.bradatix.plans.drafter.config;

import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.bradatix.plans.block.BLOCKS;
import com.bradatix.plans.IContainer;
import com.bradatix.plans.IPlanBlock;
import com.bradatix.plans.ISpawner;
import com.bradatix.plans.PlanBlock;
import com.bradatix.plans.connector.IConnector;
import com.bradatix.plans.exception.InvalidFilenameGeneratorException;
import com.bradatix.plans.exception.InvalidRuleProcessorException;
import com.bradatix.plans.io.FileGenerator;
import com.bradatix.plans.rule.IRule;
import com.bradatix.plans.store.IStore;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fixes the order in which Jackson writes the listed properties; predefinedStores is not listed,
 * so Jackson writes it after these.
 */
@JsonPropertyOrder({ "saveTo", "filenameGeneratorClass", "baseBlock", "groundBlock", "ruleProcessorClass", "predefinedRules", "predraftedRules", "connectors", "containers", "spawners", "postProcessBlockNames", "enableResources", "failsafe" })
public class DrafterConfig implements IDrafterConfig {

	// Relative default path set by the no-arg constructor.
	public static final String DEFAULT_SAVE_TO = "mods/plans/drafter/drafts/";

	private String saveTo;
	private String filenameGeneratorClass;
	private Failsafe failsafe;
	private IPlanBlock baseBlock;
	private IPlanBlock groundBlock;
	private Map<String, IRule> predefinedRules;
	private Map<String, IRule> predraftedRules;	
	// A multimap, so one key may hold several connectors, kept in the order they were added under
	// that key.
	private ListMultimap<String, IConnector> connectors;
	private Map<String, ISpawner> spawners;
	private Map<String, IContainer> containers;
	private Map<Integer, IStore> predefinedStores;
	private List<String> postProcessBlockNames;
	private boolean enableResources;
	
	// Sets defaults; baseBlock and groundBlock stay null until they are set.
	public DrafterConfig() throws InvalidFilenameGeneratorException, InvalidRuleProcessorException {
		setSaveTo(DEFAULT_SAVE_TO);
		setFilenameGeneratorClass(FileGenerator.class.getCanonicalName());
		setFailsafe(new Failsafe());
		setPredefinedRules(new HashMap<>());
		setPredraftedRules(new HashMap<>());
		connectors = ArrayListMultimap.create();
		setContainers(new HashMap<>());
		setSpawners(new HashMap<>());
		setPredefinedStores(new HashMap<>());
		setEnableResources(true);

		// Eight block names are added in order; this is a plain list, so nothing stops the same
		// name being added again later.
		setPostProcessBlockNames(new ArrayList<>());
		postProcessBlockNames.add(BLOCKS.TORCH_NAME);
		postProcessBlockNames.add(BLOCKS.LEVER_NAME);
		postProcessBlockNames.add(BLOCKS.VINES_NAME);
		postProcessBlockNames.add(BLOCKS.WOOD_BUTTON_NAME);
		postProcessBlockNames.add(BLOCKS.STONE_BUTTON_NAME);
		postProcessBlockNames.add("minecraft:ladder");
		postProcessBlockNames.add("minecraft:trapdoor");
		postProcessBlockNames.add("minecraft:iron_trapdoor");

	}
	
	/**
	 * Copy constructor. Performs a deep copy of the Failsafe pojo and comparable value objects.
	 * @param config
	 * @throws InvalidRuleProcessorException 
	 * @throws InvalidFilenameGeneratorException 
	 */
	public DrafterConfig(IDrafterConfig config) throws InvalidFilenameGeneratorException, InvalidRuleProcessorException {
		// Every getter of the source is dereferenced, so its failsafe and all its collections must
		// be non-null. The base and ground blocks are wrapped in new PlanBlock instances rather
		// than shared.
		setSaveTo(config.getSaveTo());
		setFilenameGeneratorClass(config.getFilenameGeneratorClass());
		setFailsafe(new Failsafe(config.getFailsafe()));
		setBaseBlock(new PlanBlock(config.getBaseBlock()));
		setGroundBlock(new PlanBlock(config.getGroundBlock()));
		
		// create the collections that the copies are added to
		setPredefinedRules(new HashMap<>());
		// These empty collections must exist before the loops below, which add through the
		// getters; otherwise the first put would reach a null field.
		setPredraftedRules(new HashMap<>());
		setContainers(new HashMap<>());
		setSpawners(new HashMap<>());
		setPredefinedStores(new HashMap<>());
		setPostProcessBlockNames(new ArrayList<>());
		
		// deep copy over the predefined rules
		for (Map.Entry<String, IRule> entry : config.getPredefinedRules().entrySet()) {
			// Keys are reused and values are replaced by their copy() result, so later edits to a
			// rule held here do not reach the source config.
			getPredefinedRules().put(entry.getKey(), entry.getValue().copy());
		}
		
		// deep copy over the predrafted rules
		for (Map.Entry<String, IRule> entry : config.getPredraftedRules().entrySet()) {
			getPredraftedRules().put(entry.getKey(), entry.getValue().copy());
		}	
		
		// deep copy over the containers
		for (Map.Entry<String, IContainer> entry : config.getContainers().entrySet()) {
			getContainers().put(entry.getKey(), entry.getValue().copy());
		}
		
		// deep copy over the spawners
		for (Map.Entry<String, ISpawner> entry : config.getSpawners().entrySet()) {
			getSpawners().put(entry.getKey(), entry.getValue().copy());
		}		
		
		// deep copy over the predefined stores
		for (Map.Entry<Integer, IStore> entry : config.getPredefinedStores().entrySet()) {
			getPredefinedStores().put(entry.getKey(), entry.getValue().copy());
		}
		
		// deep copy of the post process block names
		// block names is an immutable object, so simple shallow copy will suffice
		for (String block : config.getPostProcessBlockNames()) {
			getPostProcessBlockNames().add(block);
		}
		
		// putAll adds the source's IConnector references rather than copies, so both configs'
		// multimaps point at the same connector objects. Each key keeps all of its entries in the
		// source's order.
		connectors = ArrayListMultimap.create();
		connectors.putAll(config.getConnectors());
		setEnableResources(config.isEnableResources());
	}	
	
	@Override
	public Failsafe getFailsafe() {
		return failsafe;
	}

	@Override
	public void setFailsafe(Failsafe failsafe) {
		this.failsafe = failsafe;
	}




	// A non-static inner class, so each Failsafe needs an enclosing DrafterConfig; outside this
	// class it is built as outer.new Failsafe(). The property names follow the getters, so
	// getXsize maps to "xsize".
	@JsonPropertyOrder({ "xsize", "ysize", "zsize", "baseSize" })
	public class Failsafe {

		int xSize;
		int ySize;
		int zSize;
		int baseSize;

		public Failsafe() {
			setXsize(25);
			setYsize(25);
			setZsize(25);
			// Each axis defaults to 25, while the base size defaults to 125 * 125 = 15625.
			setBaseSize(125 * 125);
		}
		
		// Copies all four ints from fs, which must be non-null.
		public Failsafe(Failsafe fs) {
			setXsize(fs.getXsize());
			setYsize(fs.getYsize());
			setZsize(fs.getZsize());
			setBaseSize(fs.getBaseSize());
		}

		public int getXsize() {
			return xSize;
		}

		public void setXsize(int xSize) {
			this.xSize = xSize;
		}

		public int getYsize() {
			return ySize;
		}

		public void setYsize(int ySize) {
			this.ySize = ySize;
		}

		public int getZsize() {
			return zSize;
		}

		public void setZsize(int zSize) {
			this.zSize = zSize;
		}

		public int getBaseSize() {
			return baseSize;
		}

		public void setBaseSize(int baseSize) {
			this.baseSize = baseSize;
		}

		@Override
		public String toString() {
			return "Failsafe [xSize=" + xSize + ", ySize=" + ySize + ", zSize=" + zSize + ", baseSize=" + baseSize
					+ "]";
		}
	}

	@Override
	public Map<String, IRule> getPredefinedRules() {
		return predefinedRules;
	}

	@Override
	public void setPredefinedRules(Map<String, IRule> rules) {
		this.predefinedRules = rules;
	}

	/**
	 * @return the predraftedRules
	 */
	@Override
	public Map<String, IRule> getPredraftedRules() {
		return predraftedRules;
	}

	/**
	 * @param rules the predraftedRules to set
	 */
	@Override
	public void setPredraftedRules(Map<String, IRule> rules) {
		this.predraftedRules = rules;
	}	

	@Override
	public ListMultimap<String, IConnector> getConnectors() {
		return connectors;
	}

	@Override
	public void setConnectors(ListMultimap<String, IConnector> connectors) {
		this.connectors = connectors;
	}

	@Override
	public String toString() {
		String s = "";
		// Only connectors are printed. For example, key "n" with two connectors yields "key:n\n",
		// then "connector:" plus each connector's toString with no separator between them; an
		// empty multimap yields "".
		for (Map.Entry<String, Collection<IConnector>> entry : getConnectors().asMap().entrySet()) {
			s += "key:" + entry.getKey() + "\n";
			for (IConnector c : entry.getValue()) {
				s += "connector:" + c.toString();
			}
		}
		return s;
	}

	@Override
	public Map<String, ISpawner> getSpawners() {
		return spawners;
	}

	@Override
	public void setSpawners(Map<String, ISpawner> spawners) {
		this.spawners = spawners;
	}

	@Override
	public List<String> getPostProcessBlockNames() {
		return postProcessBlockNames;
	}

	@Override
	public void setPostProcessBlockNames(List<String> postProcessBlockNames) {
		this.postProcessBlockNames = postProcessBlockNames;
	}

	@Override
	public IPlanBlock getBaseBlock() {
		return baseBlock;
	}

	@Override
	public void setBaseBlock(IPlanBlock baseBlock) {
		this.baseBlock = baseBlock;
	}

	@Override
	public IPlanBlock getGroundBlock() {
		return groundBlock;
	}

	@Override
	public void setGroundBlock(IPlanBlock groundBlock) {
		this.groundBlock = groundBlock;
	}

	@Override
	public String getSaveTo() {
		return saveTo;
	}

	@Override
	public void setSaveTo(String saveTo) {
		this.saveTo = saveTo;
	}

	@Override
	public String getFilenameGeneratorClass() {
		return filenameGeneratorClass;
	}

	@Override
	public void setFilenameGeneratorClass(String filenameGeneratorClass) {
		this.filenameGeneratorClass = filenameGeneratorClass;
	}

	@Override
	public boolean isEnableResources() {
		return enableResources;
	}

	@Override
	public void setEnableResources(boolean enableResources) {
		this.enableResources = enableResources;
	}

	@Override
	public Map<String, IContainer> getContainers() {
		return containers;
	}

	@Override
	public void setContainers(Map<String, IContainer> containers) {
		this.containers = containers;
	}

	@Override
	public Map<Integer, IStore> getPredefinedStores() {
		return predefinedStores;
	}

	@Override
	public void setPredefinedStores(Map<Integer, IStore> stores) {
		this.predefinedStores = stores;
	}

}
