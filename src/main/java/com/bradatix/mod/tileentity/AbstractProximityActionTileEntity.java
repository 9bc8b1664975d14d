package com.bradatix.mod.tileentity;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;

/**
 * A tile entity with the proximity that sets off its block's action, and the position the action
 * runs at. A proximity of 0 leaves the block's own proximity in force.
 */
public abstract class AbstractProximityActionTileEntity extends TileEntity {
	private double proximity;
	private BlockPos actionPos;

	public double getProximity() {
		return proximity;
	}

	public void setProximity(double proximity) {
		this.proximity = proximity;
	}

	public BlockPos getActionPos() {
		return actionPos;
	}

	public void setActionPos(BlockPos actionPos) {
		this.actionPos = actionPos;
	}
}
