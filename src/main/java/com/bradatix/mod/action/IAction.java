package com.bradatix.mod.action;

import com.bradatix.mod.ICoords;

import java.util.Random;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * A named action that a block or tile entity runs at a position, with parameters of its own.
 */
public interface IAction {
	void execute();

	void execute(World world, Random random, ICoords coords, Object... params);

	void execute(World world, Random random, BlockPos pos, Object... params);

	String getName();

	void setName(String name);
}
