package com.bradatix.labyrinths;

import com.bradatix.labyrinths.enums.BuildPattern;
import com.bradatix.labyrinths.enums.BuildSize;
import com.bradatix.mod.ICoords;
import com.bradatix.mod.enums.Direction;
import com.bradatix.plans.IContainer;
import com.bradatix.plans.ISpawner;

import java.util.List;

import net.minecraft.util.math.AxisAlignedBB;

/**
 * Metadata for one labyrinth: its pattern, size, coords, direction, level count, bounds, spawners
 * and containers.
 */
public interface ILabyrinthMeta {

	/**
	 * Returns a new meta object; LabyrinthsManager keeps these under string keys, and one key can
	 * return several.
	 */
	ILabyrinthMeta copy();
	
	/**
	 * @return the id
	 */
	int getId();

	/**
	 * @param id the id to set
	 */
	void setId(int id);
	
	/**
	 * @return the name
	 */
	String getName();

	/**
	 * @param name the name to set
	 */
	void setName(String name);

	/**
	 * @return the size
	 */
	BuildSize getSize();

	/**
	 * @param size
	 *            the size to set
	 */
	void setSize(BuildSize size);

	/**
	 * @return the pattern
	 */
	BuildPattern getPattern();

	/**
	 * @param pattern
	 *            the pattern to set
	 */
	void setPattern(BuildPattern pattern);

	/**
	 * @return the coords
	 */
	ICoords getCoords();

	/**
	 * @param coords
	 *            the coords to set
	 */
	void setCoords(ICoords coords);

	/**
	 * @return the direction
	 */
	Direction getDirection();

	/**
	 * @param direction
	 *            the direction to set
	 */
	void setDirection(Direction direction);

	/**
	 * @return the levels
	 */
	int getLevels();

	/**
	 * @param levels
	 *            the levels to set
	 */
	void setLevels(int levels);

	/**
	 * @return the boundingBox
	 */
	AxisAlignedBB getBoundingBox();

	/**
	 * @param boundingBox
	 *            the boundingBox to set
	 */
	void setBoundingBox(AxisAlignedBB boundingBox);

	/**
	 * @return the spawners
	 */
	List<ISpawner> getSpawners();

	/**
	 * @param spawners
	 *            the spawners to set
	 */
	void setSpawners(List<ISpawner> spawners);

	/**
	 * @return the containers
	 */
	List<IContainer> getContainers();

	/**
	 * @param containers
	 *            the containers to set
	 */
	void setContainers(List<IContainer> containers);
}
