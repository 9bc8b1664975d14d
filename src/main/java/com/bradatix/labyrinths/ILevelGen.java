package com.bradatix.labyrinths;

import java.util.List;

/**
 * Level data held by an ILabyrinth; Labyrinth copies it with new LevelGen(...) instead of sharing
 * the source's instance.
 */
public interface ILevelGen {

	ILevelGen copy();
	
	/**
	 * @return the start
	 */
	int getStart();

	/**
	 * @param start the start to set
	 */
	void setStart(int start);

	/**
	 * @return the levels
	 */
	List<Integer> getLevels();

	/**
	 * @param levels the levels to set
	 */
	void setLevels(List<Integer> levels);

	/**
	 * @return the end
	 */
	int getEnd();

	/**
	 * @param end the end to set
	 */
	void setEnd(int end);

}
