/*
 * Holds a labyrinth plan: the base plan data plus a per-level limit, a per-labyrinth limit and a
 * level-generation setting. Copying runs through the copy constructor, which fills the inherited
 * fields through super and then sets this class's own three fields.
 */
package com.bradatix.labyrinths;

import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.bradatix.plans.IPlan;
import com.bradatix.plans.Plan;

@JsonPropertyOrder({
	"spawnOnLevels", "maxLevelGen", "maxLabyrinthGen"
})
public class Labyrinth extends Plan implements ILabyrinth {

	private int maxLevelGen;
	private int maxLabyrinthGen;
	private ILevelGen genOnLevel;

	public Labyrinth() {
		super();
		// A fresh labyrinth starts with a new LevelGen, so getGenOnLevel is not null until
		// something sets it to null.
		setGenOnLevel(new LevelGen());
	}

	/**
	 * @param lab
	 */
	public Labyrinth(ILabyrinth lab) {
		super(lab);
		setMaxLevelGen(lab.getMaxLevelGen());
		setMaxLabyrinthGen(lab.getMaxLabyrinthGen());
		// Stores a new LevelGen built from the source's rather than the same reference, so the
		// copy and the source hold separate objects.
		setGenOnLevel(new LevelGen(lab.getGenOnLevel()));
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.bradatix.plans.IPlan#copy()
	 */
	@Override
	public IPlan copy() {
		return new Labyrinth(this);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.bradatix.labyrinths.ILabyrinth#getMaxLevelGen()
	 */
	@Override
	public int getMaxLevelGen() {
		return maxLevelGen;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.bradatix.labyrinths.ILabyrinth#setMaxLevelGen(int)
	 */
	@Override
	public void setMaxLevelGen(int maxLevelSpawns) {
		this.maxLevelGen = maxLevelSpawns;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.bradatix.labyrinths.ILabyrinth#getMaxLabyrinthGen()
	 */
	@Override
	public int getMaxLabyrinthGen() {
		return maxLabyrinthGen;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.bradatix.labyrinths.ILabyrinth#setMaxLabyrinthGen(int)
	 */
	@Override
	public void setMaxLabyrinthGen(int maxLabyrinthSpawns) {
		this.maxLabyrinthGen = maxLabyrinthSpawns;
	}

	/**
	 * @return the genOnLevel
	 */
	@Override
	public ILevelGen getGenOnLevel() {
		return genOnLevel;
	}

	/**
	 * @param genOnLevel the genOnLevel to set
	 */
	@Override
	public void setGenOnLevel(ILevelGen genOnLevel) {
		this.genOnLevel = genOnLevel;
	}
	
}
