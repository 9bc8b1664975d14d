package com.bradatix.plans.drafter;

import com.bradatix.mod.ICoords;

/**
 * The base rectangle the drafter found, and the coords of the first layer above it.
 */
public class BaseDimensions implements IBaseDimensions {
	private int width;
	private int depth;
	private ICoords startCoords;

	@Override
	public int getDepth() {
		return depth;
	}

	@Override
	public void setDepth(int depth) {
		this.depth = depth;
	}

	@Override
	public int getWidth() {
		return width;
	}

	@Override
	public void setWidth(int width) {
		this.width = width;
	}

	@Override
	public ICoords getStartCoords() {
		return startCoords;
	}

	@Override
	public void setStartCoords(ICoords startCoords) {
		this.startCoords = startCoords;
	}
}
