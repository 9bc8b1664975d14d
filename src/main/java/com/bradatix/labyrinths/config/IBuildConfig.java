/*
 * Declares a mutable set of labyrinth build settings as getter and setter pairs: minimum and
 * maximum levels, nodes, rooms, passages and passage length, a room-to-passage ratio, direction,
 * ground and air percentages, a spawn height range, sea level, a terrain-check switch, and a name,
 * type and pattern. BuildConfig implements it with plain fields.
 */
package com.bradatix.labyrinths.config;

import com.bradatix.labyrinths.enums.BuildPattern;

public interface IBuildConfig {

	int getMaxLevels();

	void setMaxLevels(int maxLevels);

	int getMinNodes();

	void setMinNodes(int minNodes);

	int getMaxNodes();

	void setMaxNodes(int maxNodes);

	int getMinGroundPercent();

	void setMinGroundPercent(int groundPercent);

	int getMinAirPercent();

	void setMinAirPercent(int airPercent);

	int getMinRooms();

	void setMinRooms(int minRooms);

	int getMaxRooms();

	void setMaxRooms(int maxRooms);

	int getMinPassages();

	void setMinPassages(int minPassages);

	int getMaxPassages();

	void setMaxPassages(int maxPassages);

	/**
	 * Direction is a plain int here, not the Direction enum.
	 */
	int getDirection();

	void setDirection(int direction);

	int getMinPassageLength();

	void setMinPassageLength(int minPassageLength);

	int getMaxPassageLength();

	void setMaxPassageLength(int maxPassageLength);

	int getRoomPassageRatio();

	void setRoomPassageRatio(int roomPassageRatio);

	boolean isEnableTerrainChecks();

	void setEnableTerrainChecks(boolean enableTerrainChecks);

	int getMinYSpawn();

	void setMinYSpawn(int minYSpawn);

	int getMaxYSpawn();

	void setMaxYSpawn(int maxYSpawn);

	int getSeaLevel();

	void setSeaLevel(int seaLevel);

	/**
	 * Redeclaring toString adds no duty, since every class inherits one from Object.
	 */
	String toString();

	int getMinLevels();

	void setMinLevels(int minlevels);

	String getName();

	void setName(final String name);

	String getType();

	void setType(final String type);

	BuildPattern getPattern();

	void setPattern(final BuildPattern pattern);

}
