package com.bradatix.mod.block;

import com.bradatix.mod.action.IAction;

/**
 * A block whose tile entity runs the block's action when a player comes within its proximity.
 */
public interface IProximityActionBlock {
	double getProximity();

	IAction getAction();
}
