/*
 * A plain mutable holder for a plan's draft properties. Each field has a getter that returns it
 * and a setter that stores the given value unchanged, with no validation or copying. Until set,
 * strings and sets are null, flags are false and numbers are zero. Callers fill it through the
 * setters and read the same values back through the IDraftMeta getters.
 */
package com.bradatix.plans.drafter;

import java.util.Set;

/**
 * The plan properties that a meta block in a drafted structure's base holds.
 */
public class DraftMeta implements IDraftMeta {
	private String name;
	private String description;
	private String creator;
	private String createDate;
	private String version;
	/**
	 * Held as a set, so a plan may list several group names and duplicates collapse. Like setName
	 * and biome, it is stored and returned by reference, so changes made through the returned set
	 * change this object.
	 */
	private Set<String> groupName;
	private Set<String> setName;
	/**
	 * The set-master and set-component flags are independent; nothing here stops both, or neither,
	 * from being true.
	 */
	private boolean setMaster;
	private boolean setComponent;
	private int weight;
	private Set<String> biome;
	/**
	 * Category, type, function and size are kept as free strings. This class does not check them
	 * against the enums of the same names, so any text, null included, is accepted.
	 */
	private String category;
	private String type;
	private String function;
	private String size;
	/**
	 * Weight, probability and the fill and offset values have no range checks here, so negative
	 * values are stored as given.
	 */
	private int probability;
	private int fillOut;
	private int fillDown;
	private int verticalOffset;

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(String name) {
		this.name = name;
	}

	@Override
	public String getDescription() {
		return description;
	}

	@Override
	public void setDescription(String description) {
		this.description = description;
	}

	@Override
	public String getCreator() {
		return creator;
	}

	@Override
	public void setCreator(String creator) {
		this.creator = creator;
	}

	@Override
	public String getCreateDate() {
		return createDate;
	}

	@Override
	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	@Override
	public String getVersion() {
		return version;
	}

	@Override
	public void setVersion(String version) {
		this.version = version;
	}

	@Override
	public Set<String> getGroupName() {
		return groupName;
	}

	@Override
	public void setGroupName(Set<String> groupName) {
		this.groupName = groupName;
	}

	@Override
	public Set<String> getSetName() {
		return setName;
	}

	@Override
	public void setSetName(Set<String> setName) {
		this.setName = setName;
	}

	@Override
	public boolean isSetMaster() {
		return setMaster;
	}

	@Override
	public void setSetMaster(boolean setMaster) {
		this.setMaster = setMaster;
	}

	@Override
	public boolean isSetComponent() {
		return setComponent;
	}

	@Override
	public void setSetComponent(boolean setComponent) {
		this.setComponent = setComponent;
	}

	@Override
	public int getWeight() {
		return weight;
	}

	@Override
	public void setWeight(int weight) {
		this.weight = weight;
	}

	@Override
	public Set<String> getBiome() {
		return biome;
	}

	@Override
	public void setBiome(Set<String> biome) {
		this.biome = biome;
	}

	@Override
	public String getCategory() {
		return category;
	}

	@Override
	public void setCategory(String category) {
		this.category = category;
	}

	@Override
	public String getType() {
		return type;
	}

	@Override
	public void setType(String type) {
		this.type = type;
	}

	@Override
	public String getFunction() {
		return function;
	}

	@Override
	public void setFunction(String function) {
		this.function = function;
	}

	@Override
	public String getSize() {
		return size;
	}

	@Override
	public void setSize(String size) {
		this.size = size;
	}

	@Override
	public int getProbability() {
		return probability;
	}

	@Override
	public void setProbability(int probability) {
		this.probability = probability;
	}

	@Override
	public int getFillOut() {
		return fillOut;
	}

	@Override
	public void setFillOut(int fillOut) {
		this.fillOut = fillOut;
	}

	@Override
	public int getFillDown() {
		return fillDown;
	}

	@Override
	public void setFillDown(int fillDown) {
		this.fillDown = fillDown;
	}

	@Override
	public int getVerticalOffset() {
		return verticalOffset;
	}

	@Override
	public void setVerticalOffset(int verticalOffset) {
		this.verticalOffset = verticalOffset;
	}
}
