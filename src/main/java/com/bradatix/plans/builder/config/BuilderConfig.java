/*
 * Holds the settings a plan builder is configured with: switches for containers, stores and
 * spawners, a facing direction, and fill, clear and update methods. It also holds the names of
 * blocks to place in a later post-processing step and the class names of the JSON mixins used for
 * each plan element. The no-argument constructor fills in defaults. The copy constructor and
 * copy() build an instance whose block-name list is a fresh ArrayList. Apart from toString, the
 * other members are plain getters and setters, each over one field.
 */
package com.bradatix.plans.builder.config;

import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.bradatix.mod.enums.Direction;
import com.bradatix.plans.block.BLOCKS;
import com.bradatix.plans.config.IJsonMixinConfig;
import com.bradatix.plans.enums.ClearMethod;
import com.bradatix.plans.enums.FillMethod;
import com.bradatix.plans.enums.UpdateMethod;
import com.bradatix.plans.json.ConditionMixin;
import com.bradatix.plans.json.ConnectorMixin;
import com.bradatix.plans.json.ContainerMixin;
import com.bradatix.plans.json.CoordsMixin;
import com.bradatix.plans.json.PlanBlockMixin;
import com.bradatix.plans.json.ProbabilityMixin;
import com.bradatix.plans.json.ResourceMixin;
import com.bradatix.plans.json.RulesMixin;
import com.bradatix.plans.json.SpawnMixin;
import com.bradatix.plans.json.SpawnerMixin;
import com.bradatix.plans.json.StoreItemMixin;
import com.bradatix.plans.json.StoreMixin;
import com.bradatix.plans.json.SupportMixin;

import java.util.ArrayList;
import java.util.List;

/**
 * Jackson writes the listed properties first, in this order, and the remaining ones after them;
 * the names refer to bean properties, so getters such as getDirection count.
 */
@JsonPropertyOrder({
		"enableContainers", "enableStores", "enableSpawners", "enableConnectors", 
		"direction", "clearMethod", "updateMethod", "postProcessBlockNames" })
public class BuilderConfig implements IBuilderConfig,IJsonMixinConfig {
	// properties
	private boolean enableContainers;
	// All three switches default to true in the no-argument constructor and are carried over by
	// the copy constructor.
	private boolean enableStores;
	private boolean enableSpawners;

	// By default this holds five names taken from BLOCKS plus three literal identifiers. The copy
	// constructor copies entries one at a time into a new list, so order and any duplicates carry
	// over.
	private List<String> postProcessBlockNames;
	private Direction direction;
	private FillMethod fillMethod;
	private ClearMethod clearMethod;
	private UpdateMethod updateMethod;

	// Mixin Class config
	private String ruleMixinClass;
	// Each mixin setting is a class name kept as a plain string. Defaults come from the mixin
	// class's canonical name, and values are stored without any check that the class exists.
	private String planBlockMixinClass;
	private String connectorMixinClass;
	private String containerMixinClass;
	private String storeMixinClass;
	private String storeItemMixinClass;
	private String spawnerMixinClass;
	private String spawnMixinClass;
	private String probabilityMixinClass;
	private String conditionMixinClass;
	private String supportMixinClass;
	private String resourceMixinClass;
	private String coordsMixinClass;


	// A config built here has no null fields: every switch, enum, the block-name list and all
	// thirteen mixin names get a value.
	public BuilderConfig() {
		// set the defaults
		setEnableContainers(true);
		setEnableSpawners(true);
		setEnableStores(true);

		setDirection(Direction.SOUTH);
		setFillMethod(FillMethod.NONE);
		setClearMethod(ClearMethod.CLEAR_TREES);
		setUpdateMethod(UpdateMethod.BOTTOM_UP);
		
		postProcessBlockNames = new ArrayList<>();
		postProcessBlockNames.add(BLOCKS.TORCH_NAME);
		postProcessBlockNames.add(BLOCKS.LEVER_NAME);
		postProcessBlockNames.add(BLOCKS.VINES_NAME);
		postProcessBlockNames.add(BLOCKS.WOOD_BUTTON_NAME);
		postProcessBlockNames.add(BLOCKS.STONE_BUTTON_NAME);
		postProcessBlockNames.add("minecraft:ladder");
		postProcessBlockNames.add("minecraft:trapdoor");
		postProcessBlockNames.add("minecraft:iron_trapdoor");
		
		// Taking getCanonicalName from a class literal ties each default to the real mixin class,
		// so renaming or moving one keeps the default in step.
		setRuleMixinClass(RulesMixin.class.getCanonicalName());
		setPlanBlockMixinClass(PlanBlockMixin.class.getCanonicalName());
		setConnectorMixinClass(ConnectorMixin.class.getCanonicalName());
		setContainerMixinClass(ContainerMixin.class.getCanonicalName());
		setConditionMixinClass(ConditionMixin.class.getCanonicalName());
		setStoreMixinClass(StoreMixin.class.getCanonicalName());
		setStoreItemMixinClass(StoreItemMixin.class.getCanonicalName());
		setSpawnerMixinClass(SpawnerMixin.class.getCanonicalName());
		setSpawnMixinClass(SpawnMixin.class.getCanonicalName());
		setProbabilityMixinClass(ProbabilityMixin.class.getCanonicalName());
		setSupportMixinClass(SupportMixin.class.getCanonicalName());
		setResourceMixinClass(ResourceMixin.class.getCanonicalName());
		setCoordsMixinClass(CoordsMixin.class.getCanonicalName());
	}
	
	/**
	 * 
	 * @param config
	 */
	public BuilderConfig(IBuilderConfig config) {
		// The argument must not be null, must return a non-null block-name list, and must also
		// implement IJsonMixinConfig. Enum values and strings are shared with the source; only the
		// list is rebuilt.
		setDirection(config.getDirection());
		setFillMethod(config.getFillMethod());
		setClearMethod(config.getClearMethod());
		setUpdateMethod(config.getUpdateMethod());
		
		setEnableContainers(config.isEnableContainers());
		setEnableSpawners(config.isEnableSpawners());
		setEnableStores(config.isEnableStores());

		// A new list keeps the two configs apart: adding a name to a copy leaves the source's
		// eight default names unchanged.
		postProcessBlockNames = new ArrayList<>();
		for (String s : config.getPostProcessBlockNames()) {
			getPostProcessBlockNames().add(s);
		}
		
		// This cast throws ClassCastException for an IBuilderConfig that does not also implement
		// IJsonMixinConfig; a BuilderConfig always does.
		IJsonMixinConfig jmConfig = (IJsonMixinConfig) config;
		setRuleMixinClass(jmConfig.getRuleMixinClass());
		setPlanBlockMixinClass(jmConfig.getPlanBlockMixinClass());
		setConnectorMixinClass(jmConfig.getConnectorMixinClass());
		setContainerMixinClass(jmConfig.getContainerMixinClass());
		setConditionMixinClass(jmConfig.getConditionMixinClass());
		setStoreMixinClass(jmConfig.getStoreMixinClass());
		setStoreItemMixinClass(jmConfig.getStoreItemMixinClass());
		setSpawnerMixinClass(jmConfig.getSpawnerMixinClass());
		setSpawnMixinClass(jmConfig.getSpawnMixinClass());
		setProbabilityMixinClass(jmConfig.getProbabilityMixinClass());
		setSupportMixinClass(jmConfig.getSupportMixinClass());
		setResourceMixinClass(jmConfig.getResourceMixinClass());
		setCoordsMixinClass(jmConfig.getCoordsMixinClass());

	}

	/* (non-Javadoc)
	 * @see com.bradatix.plans.builder.config.IBuilderConfig#copy()
	 */
	@Override
	public IBuilderConfig copy() {
		// Since the constructor rebuilds the list, block names can be added to or removed from the
		// result without touching this config.
		return new BuilderConfig(this);
	}

	/**
	 * @return the enableContainers
	 */
	@Override
	public boolean isEnableContainers() {
		// Defaults to true, as do the stores and spawners switches.
		return enableContainers;
	}

	/**
	 * @param enableContainers
	 *            the enableContainers to set
	 */
	@Override
	public void setEnableContainers(boolean enableContainers) {
		this.enableContainers = enableContainers;
	}

	/**
	 * @return the enableStores
	 */
	@Override
	public boolean isEnableStores() {
		return enableStores;
	}

	/**
	 * @param enableStores
	 *            the enableStores to set
	 */
	@Override
	public void setEnableStores(boolean enableStores) {
		this.enableStores = enableStores;
	}

	/**
	 * @return the enableSpawners
	 */
	@Override
	public boolean isEnableSpawners() {
		return enableSpawners;
	}

	/**
	 * @param enableSpawners
	 *            the enableSpawners to set
	 */
	@Override
	public void setEnableSpawners(boolean enableSpawners) {
		this.enableSpawners = enableSpawners;
	}

	@Override
	public List<String> getPostProcessBlockNames() {
		// Returns the stored list itself, so a caller that adds or removes names changes this
		// config directly.
		return postProcessBlockNames;
	}

	@Override
	public void setPostProcessBlockNames(List<String> postProcessBlockNames) {
		// Keeps the given list by reference, without copying. A null stored here makes copy()
		// throw NullPointerException when the copy constructor iterates it.
		this.postProcessBlockNames = postProcessBlockNames;
	}

	@Override
	public FillMethod getFillMethod() {
		// Defaults to FillMethod.NONE in the no-argument constructor.
		return fillMethod;
	}

	@Override
	public void setFillMethod(FillMethod fillMethod) {
		this.fillMethod = fillMethod;
	}

	@Override
	public ClearMethod getClearMethod() {
		// Defaults to ClearMethod.CLEAR_TREES.
		return clearMethod;
	}

	@Override
	public void setClearMethod(ClearMethod clearMethod) {
		this.clearMethod = clearMethod;
	}

	@Override
	public UpdateMethod getUpdateMethod() {
		// Defaults to UpdateMethod.BOTTOM_UP.
		return updateMethod;
	}

	@Override
	public void setUpdateMethod(UpdateMethod updateMethod) {
		this.updateMethod = updateMethod;
	}

	/**
	 * @return the ruleMixinClass
	 */
	@Override
	public String getRuleMixinClass() {
		// Defaults to the canonical name of RulesMixin. The other mixin getters work the same way,
		// each defaulting to its own mixin class.
		return ruleMixinClass;
	}

	@Override
	public void setRuleMixinClass(String ruleMixinClass) {
		this.ruleMixinClass = ruleMixinClass;
	}

	@Override
	public String getPlanBlockMixinClass() {
		return planBlockMixinClass;
	}

	@Override
	public void setPlanBlockMixinClass(String planBlockMixinClass) {
		this.planBlockMixinClass = planBlockMixinClass;
	}

	@Override
	public String getConnectorMixinClass() {
		return connectorMixinClass;
	}

	@Override
	public void setConnectorMixinClass(String connectorMixinClass) {
		this.connectorMixinClass = connectorMixinClass;
	}

	@Override
	public String getContainerMixinClass() {
		return containerMixinClass;
	}

	@Override
	public void setContainerMixinClass(String containerMixinClass) {
		this.containerMixinClass = containerMixinClass;
	}

	@Override
	public String getSpawnerMixinClass() {
		return spawnerMixinClass;
	}

	@Override
	public void setSpawnerMixinClass(String spawnerMixinClass) {
		this.spawnerMixinClass = spawnerMixinClass;
	}

	@Override
	public String getProbabilityMixinClass() {
		return probabilityMixinClass;
	}

	@Override
	public void setProbabilityMixinClass(String probabilityMixinClass) {
		this.probabilityMixinClass = probabilityMixinClass;
	}

	@Override
	public String getConditionMixinClass() {
		return conditionMixinClass;
	}

	@Override
	public void setConditionMixinClass(String conditionMixinClass) {
		this.conditionMixinClass = conditionMixinClass;
	}

	@Override
	public String getSupportMixinClass() {
		return supportMixinClass;
	}

	@Override
	public void setSupportMixinClass(String supportMixinClass) {
		this.supportMixinClass = supportMixinClass;
	}

	@Override
	public String getSpawnMixinClass() {
		return spawnMixinClass;
	}

	@Override
	public void setSpawnMixinClass(String spawnMixinClass) {
		this.spawnMixinClass = spawnMixinClass;
	}

	/**
	 * @return the resourceMixinClass
	 */
	@Override
	public String getResourceMixinClass() {
		return resourceMixinClass;
	}

	/**
	 * @param resourceMixinClass the resourceMixinClass to set
	 */
	@Override
	public void setResourceMixinClass(String resourceMixinClass) {
		this.resourceMixinClass = resourceMixinClass;
	}

	/**
	 * @return the coordsMixinClass
	 */
	@Override
	public String getCoordsMixinClass() {
		return coordsMixinClass;
	}

	/**
	 * @param coordsMixinClass the coordsMixinClass to set
	 */
	@Override
	public void setCoordsMixinClass(String coordsMixinClass) {
		this.coordsMixinClass = coordsMixinClass;
	}

	
	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Includes every field, with the whole post-process list rendered through its own
		// toString, so the string grows with the number of block names.
		return "BuilderConfig [enableContainers=" + enableContainers
				+ ", enableStores=" + enableStores + ", enableSpawners=" + enableSpawners
				+ ", postProcessBlockNames=" + postProcessBlockNames + ", direction=" + direction
				+ ", fillMethod=" + fillMethod + ", clearMethod=" + clearMethod
				+ ", updateMethod=" + updateMethod + ", ruleMixinClass=" + ruleMixinClass
				+ ", planBlockMixinClass=" + planBlockMixinClass + ", connectorMixinClass="
				+ connectorMixinClass + ", containerMixinClass=" + containerMixinClass
				+ ", storeMixinClass=" + storeMixinClass + ", storeItemMixinClass="
				+ storeItemMixinClass + ", spawnerMixinClass=" + spawnerMixinClass
				+ ", spawnMixinClass=" + spawnMixinClass + ", probabilityMixinClass="
				+ probabilityMixinClass + ", conditionMixinClass=" + conditionMixinClass
				+ ", supportMixinClass=" + supportMixinClass + ", resourceMixinClass="
				+ resourceMixinClass + ", coordsMixinClass=" + coordsMixinClass + "]";
	}

	@Override
	public String getStoreMixinClass() {
		// Set by default from StoreMixin and carried over by the copy constructor like the other
		// mixin names.
		return storeMixinClass;
	}

	@Override
	public void setStoreMixinClass(String storeMixinClass) {
		this.storeMixinClass = storeMixinClass;
	}

	@Override
	public String getStoreItemMixinClass() {
		return storeItemMixinClass;
	}

	@Override
	public void setStoreItemMixinClass(String storeItemMixinClass) {
		this.storeItemMixinClass = storeItemMixinClass;
	}

	@Override
	public Direction getDirection() {
		// Defaults to Direction.SOUTH.
		return direction;
	}

	@Override
	public void setDirection(Direction direction) {
		this.direction = direction;
	}
}
