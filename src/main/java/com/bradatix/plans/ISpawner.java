package com.bradatix.plans;

import com.bradatix.mod.ICoords;
import com.bradatix.plans.rule.ISpawn;

import java.util.List;

/**
 * Holds both spawn names and ISpawn objects. The id is a primitive int, so unlike a container id
 * it is never null.
 */
public interface ISpawner {

	/**
	 * @return the coords
	 */
	ICoords getCoords();

	/**
	 * @param coords the coords to set
	 */
	void setCoords(ICoords coords);

	/**
	 * @return the spawnNames
	 */
	List<String> getSpawnNames();

	/**
	 * @param spawnNames the spawnNames to set
	 */
	void setSpawnNames(List<String> spawnNames);

	/**
	 * @return the name
	 */
	String getName();

	/**
	 * @param name the name to set
	 */
	void setName(String name);

	/**
	 * @return the type
	 */
	String getType();

	/**
	 * @param type the type to set
	 */
	void setType(String type);

	/**
	 * @return the spawns
	 */
	List<ISpawn> getSpawns();

	/**
	 * @param spawns the spawns to set
	 */
	void setSpawns(List<ISpawn> spawns);

	/**
	 * Produces a separate spawner object from this one.
	 */
	ISpawner copy();

	int getId();

	void setId(int id);

}
