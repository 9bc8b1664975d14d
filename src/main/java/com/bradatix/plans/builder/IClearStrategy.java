/*
 * Contract for clearing the space a plan will occupy at given coordinates, returning success.
 */
package com.bradatix.plans.builder;

import com.bradatix.mod.ICoords;
import com.bradatix.plans.IPlan;

import net.minecraft.world.World;

public interface IClearStrategy {

	public boolean clear(World world, ICoords coords, IPlan plan);
}
