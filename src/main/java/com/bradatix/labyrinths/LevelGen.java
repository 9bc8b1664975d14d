/*
 * Holds a level range (start, end) and a list of single levels, which checkLevelPermission reads
 * to decide if a plan may generate on a level; a start and end both at zero or below mean no range
 * is set.
 */
package com.bradatix.labyrinths;

import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.ArrayList;
import java.util.List;

@JsonPropertyOrder( { "start", "end", "levels" })
public class LevelGen implements ILevelGen {
	/*
	 * class properties
	 */
	private int start = 0;
	private int end = 0;
	private List<Integer> levels;
	
	public LevelGen() {
		levels = new ArrayList<>();
	}
	
	/**
	 * Copy constructor.
	 * @param l
	 */
	public LevelGen(ILevelGen l) {
		setStart(l.getStart());
		setEnd(l.getEnd());
		// A new list, so changes to the copy's levels leave the source's list unchanged.
		levels = new ArrayList<>();
		for (Integer i : l.getLevels()) {
			levels.add(i);
		}
	}
	
	@Override
	public ILevelGen copy() {
		return new LevelGen(this);
	}
	
	@Override
	public int getStart() {
		return start;
	}

	@Override
	public void setStart(int start) {
		this.start = start;
	}

	@Override
	public List<Integer> getLevels() {
		// Returns the live list, so callers that edit it change this object.
		return levels;
	}

	@Override
	public void setLevels(List<Integer> levels) {
		this.levels = levels;
	}

	@Override
	public int getEnd() {
		return end;
	}

	@Override
	public void setEnd(int end) {
		this.end = end;
	}

}
