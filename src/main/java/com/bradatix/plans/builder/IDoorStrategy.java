/*
 * Contract for opening a doorway for a plan at given coordinates, returning success.
 */
package com.bradatix.plans.builder;

import com.bradatix.mod.ICoords;
import com.bradatix.plans.IPlan;

import net.minecraft.world.World;

public interface IDoorStrategy {

	boolean door(World world, ICoords coords, IPlan plan);
}
