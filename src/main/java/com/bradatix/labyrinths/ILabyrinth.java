package com.bradatix.labyrinths;

import com.bradatix.plans.IPlan;

/**
 * Plan that also carries two max-gen counts and an ILevelGen; Labyrinth implements it.
 */
public interface ILabyrinth extends IPlan {

	int getMaxLevelGen();
	
	/**
	 * @param maxLevelSpawns
	 */
	void setMaxLevelGen(int maxLevelSpawns);
	
	int getMaxLabyrinthGen();
	
	/**
	 * @param maxLabyrinthSpawns
	 */
	void setMaxLabyrinthGen(int maxLabyrinthSpawns);
	
	/**
	 * @return the genOnLevel
	 */
	ILevelGen getGenOnLevel();

	/**
	 * @param genOnLevel the genOnLevel to set
	 */
	void setGenOnLevel(ILevelGen genOnLevel);
	
}
