package com.bradatix.labyrinths.config;

import com.bradatix.labyrinths.enums.BuildPattern;

public class BuildConfig implements IBuildConfig {
	// default starting Y is sea level (ocean level)
	private static final int SEA_LEVEL = 63;
	
	private String name;
	private String type;
	private BuildPattern pattern;
	
	private int minLevels;
	private int maxLevels;
	private int minNodes;
	private int maxNodes;
	private int minRooms;
	private int maxRooms;
	private int minPassages;
	private int maxPassages;
	private int minPassageLength;
	private int maxPassageLength;
	private int roomPassageRatio;
	private int direction;
	private int minGroundPercent;
	private int minAirPercent;
	private int minYSpawn;
	private int maxYSpawn;
	private int seaLevel;
	
	
	// enable terrain checks
	private boolean enableTerrainChecks = true;
	
	public BuildConfig() {
		setMinGroundPercent(50);
		setMinAirPercent(20);
		setMinYSpawn(5);
		setMaxYSpawn(250);
		setSeaLevel(SEA_LEVEL);
		setMinLevels(1);
	}

	@Override
	public int getMaxLevels() {
		return maxLevels;
	}

	@Override
	public void setMaxLevels(int maxLevels) {
		this.maxLevels = maxLevels;
	}

	@Override
	public int getMinNodes() {
		return minNodes;
	}

	@Override
	public void setMinNodes(int minNodes) {
		this.minNodes = minNodes;
	}

	@Override
	public int getMaxNodes() {
		return maxNodes;
	}

	@Override
	public void setMaxNodes(int maxNodes) {
		this.maxNodes = maxNodes;
	}

	@Override
	public int getMinGroundPercent() {
		return minGroundPercent;
	}

	@Override
	public void setMinGroundPercent(int groundPercent) {
		this.minGroundPercent = groundPercent;
	}

	@Override
	public int getMinAirPercent() {
		return minAirPercent;
	}

	@Override
	public void setMinAirPercent(int airPercent) {
		this.minAirPercent = airPercent;
	}

	@Override
	public int getMinRooms() {
		return minRooms;
	}

	@Override
	public void setMinRooms(int minRooms) {
		this.minRooms = minRooms;
	}

	@Override
	public int getMaxRooms() {
		return maxRooms;
	}

	@Override
	public void setMaxRooms(int maxRooms) {
		this.maxRooms = maxRooms;
	}

	@Override
	public int getMinPassages() {
		return minPassages;
	}

	@Override
	public void setMinPassages(int minPassages) {
		this.minPassages = minPassages;
	}

	@Override
	public int getMaxPassages() {
		return maxPassages;
	}

	@Override
	public void setMaxPassages(int maxPassages) {
		this.maxPassages = maxPassages;
	}

	@Override
	public int getDirection() {
		return direction;
	}

	@Override
	public void setDirection(int direction) {
		this.direction = direction;
	}

	@Override
	public int getMinPassageLength() {
		return minPassageLength;
	}

	@Override
	public void setMinPassageLength(int minPassageLength) {
		this.minPassageLength = minPassageLength;
	}

	@Override
	public int getMaxPassageLength() {
		return maxPassageLength;
	}

	@Override
	public void setMaxPassageLength(int maxPassageLength) {
		this.maxPassageLength = maxPassageLength;
	}

	@Override
	public int getRoomPassageRatio() {
		return roomPassageRatio;
	}

	@Override
	public void setRoomPassageRatio(int roomPassageRatio) {
		this.roomPassageRatio = roomPassageRatio;
	}

	@Override
	public boolean isEnableTerrainChecks() {
		return enableTerrainChecks;
	}

	@Override
	public void setEnableTerrainChecks(boolean enableTerrainChecks) {
		this.enableTerrainChecks = enableTerrainChecks;
	}

	@Override
	public int getMinYSpawn() {
		return minYSpawn;
	}

	@Override
	public void setMinYSpawn(int minYSpawn) {
		this.minYSpawn = minYSpawn;
	}

	@Override
	public int getMaxYSpawn() {
		return maxYSpawn;
	}

	@Override
	public void setMaxYSpawn(int maxYSpawn) {
		this.maxYSpawn = maxYSpawn;
	}

	@Override
	public int getSeaLevel() {
		return seaLevel;
	}

	@Override
	public void setSeaLevel(int seaLevel) {
		this.seaLevel = seaLevel;
	}

	@Override
	public int getMinLevels() {
		return minLevels;
	}

	@Override
	public void setMinLevels(int minLevels) {
		this.minLevels = minLevels;
	}

	@Override
	public String toString() {
		return "BuildConfig [name=" + name + ", type=" + type + ", pattern=" + pattern + ", minLevels=" + minLevels
				+ ", maxLevels=" + maxLevels + ", minNodes=" + minNodes + ", maxNodes=" + maxNodes + ", minRooms="
				+ minRooms + ", maxRooms=" + maxRooms + ", minPassages=" + minPassages + ", maxPassages=" + maxPassages
				+ ", minPassageLength=" + minPassageLength + ", maxPassageLength=" + maxPassageLength
				+ ", roomPassageRatio=" + roomPassageRatio + ", direction=" + direction + ", minGroundPercent="
				+ minGroundPercent + ", minAirPercent=" + minAirPercent + ", minYSpawn=" + minYSpawn + ", maxYSpawn="
				+ maxYSpawn + ", seaLevel=" + seaLevel + ", enableTerrainChecks=" + enableTerrainChecks + "]";
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(final String name) {
		this.name = name;
	}

	@Override
	public String getType() {
		return type;
	}

	@Override
	public void setType(final String type) {
		this.type = type;
	}

	@Override
	public BuildPattern getPattern() {
		return pattern;
	}

	@Override
	public void setPattern(final BuildPattern pattern) {
		this.pattern = pattern;
	}
}
