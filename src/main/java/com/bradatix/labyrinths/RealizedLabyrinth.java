/*
 * Records a labyrinth that has been built in the world: its id, name, size, pattern, anchor
 * coords, facing, level count, bounding box, and the spawners and containers placed in it. It is a
 * plain bean behind ILabyrinthMeta. Every getter returns the field itself and every setter
 * replaces it, so a caller who edits a returned list edits this record. copy gives a second record
 * whose lists are separate but whose contents are shared.
 */
package com.bradatix.labyrinths;

import com.bradatix.labyrinths.enums.BuildPattern;
import com.bradatix.labyrinths.enums.BuildSize;
import com.bradatix.mod.ICoords;
import com.bradatix.mod.enums.Direction;
import com.bradatix.plans.IContainer;
import com.bradatix.plans.ISpawner;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.math.AxisAlignedBB;

/**
 * What is kept of a labyrinth built in the world, registered under its coords.
 */
public class RealizedLabyrinth implements ILabyrinthMeta {
	private int id;
	private String name;
	private BuildSize size;
	private BuildPattern pattern;
	private ICoords coords;
	private Direction direction;
	private int levels;
	private AxisAlignedBB boundingBox;
	/**
	 * Both lists start empty rather than null. copy passes them to addAll, so they must not be
	 * null when copy runs.
	 */
	private List<ISpawner> spawners = new ArrayList<>();
	private List<IContainer> containers = new ArrayList<>();

	@Override
	public ILabyrinthMeta copy() {
		// The new record gets its own spawner and container lists. Its coords, its bounding box
		// and every spawner and container object are the same instances as in this one. Adding to
		// or removing from the copy's lists leaves this record's lists as they were.
		RealizedLabyrinth lab = new RealizedLabyrinth();
		lab.setId(getId());
		lab.setName(getName());
		lab.setSize(getSize());
		lab.setPattern(getPattern());
		lab.setCoords(getCoords());
		lab.setDirection(getDirection());
		lab.setLevels(getLevels());
		lab.setBoundingBox(getBoundingBox());
		lab.getSpawners().addAll(getSpawners());
		lab.getContainers().addAll(getContainers());
		return lab;
	}

	@Override
	public int getId() {
		return id;
	}

	@Override
	public void setId(int id) {
		this.id = id;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(String name) {
		this.name = name;
	}

	@Override
	public BuildSize getSize() {
		return size;
	}

	@Override
	public void setSize(BuildSize size) {
		this.size = size;
	}

	@Override
	public BuildPattern getPattern() {
		return pattern;
	}

	@Override
	public void setPattern(BuildPattern pattern) {
		this.pattern = pattern;
	}

	@Override
	public ICoords getCoords() {
		return coords;
	}

	@Override
	public void setCoords(ICoords coords) {
		this.coords = coords;
	}

	@Override
	public Direction getDirection() {
		return direction;
	}

	@Override
	public void setDirection(Direction direction) {
		this.direction = direction;
	}

	@Override
	public int getLevels() {
		return levels;
	}

	@Override
	public void setLevels(int levels) {
		this.levels = levels;
	}

	@Override
	public AxisAlignedBB getBoundingBox() {
		return boundingBox;
	}

	@Override
	public void setBoundingBox(AxisAlignedBB boundingBox) {
		this.boundingBox = boundingBox;
	}

	@Override
	public List<ISpawner> getSpawners() {
		return spawners;
	}

	@Override
	public void setSpawners(List<ISpawner> spawners) {
		this.spawners = spawners;
	}

	@Override
	public List<IContainer> getContainers() {
		return containers;
	}

	@Override
	public void setContainers(List<IContainer> containers) {
		this.containers = containers;
	}

	@Override
	public String toString() {
		// Direction, bounding box, spawners and containers are left out of the text.
		return "RealizedLabyrinth [id=" + id + ", name=" + name + ", coords=" + coords + ", levels=" + levels + ", pattern=" + pattern + ", size=" + size + "]";
	}
}
