package com.bradatix.plans.builder;

import com.bradatix.mod.ICoords;
import com.bradatix.plans.IPlan;
import com.bradatix.plans.rule.IRule;

import java.util.Map;
import java.util.Random;

import net.minecraft.world.World;

/**
 * Supply updates to blocks based on their surroundings
 */
public interface IUpdateStrategy {
	
	/**
	 * Keys are coordinates within the plan at coords; each value is the rule to apply there.
	 */
	public Map<ICoords, IRule> update(World world, Random random, ICoords coords, IPlan plan);

}
