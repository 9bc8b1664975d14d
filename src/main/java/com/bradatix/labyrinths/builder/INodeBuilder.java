/*
 * Declares what every labyrinth node builder provides. Plans are loaded either by type key from a
 * multimap or as a list, and the build methods then realize a plan against target and collision
 * plans that are already placed. A builder keeps a reference to its LabyrinthBuilder, its plans
 * and masters, and per-labyrinth and per-level counters.
 */
package com.bradatix.labyrinths.builder;

import com.google.common.collect.Multimap;
import com.bradatix.labyrinths.LabyrinthBuilder;
import com.bradatix.labyrinths.config.IBuildConfig;
import com.bradatix.labyrinths.exception.NoSourcePlanConnectorException;
import com.bradatix.mod.ICoords;
import com.bradatix.mod.RandomProbabilityCollection;
import com.bradatix.mod.enums.Direction;
import com.bradatix.plans.IPlan;
import com.bradatix.plans.IRealizedPlan;

import java.util.List;
import java.util.Random;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.world.World;

public interface INodeBuilder {
		
	/**
	 * Both builders in this document throw UnsupportedOperationException here, so callers must use
	 * the plan-based overload.
	 */
	public IRealizedPlan build(World world, Random random, ICoords coords, Direction direction, String groupName, IBuildConfig config);
	
	/**
	 * Joins one of the plan's connectors to an open connector on a target plan. The shown builders
	 * return null when nothing fits.
	 */
	public IRealizedPlan build(World world, Random random, String groupName, IPlan plan, List<IPlan> plans, 
			List<IRealizedPlan> targetRealizedPlans, List<IRealizedPlan> collisionRealizedPlans, int level, IBuildConfig config) throws NoSourcePlanConnectorException;
	
	public IRealizedPlan build(World world, Random random, String groupName, List<IRealizedPlan> targetRealizedPlans, List<IRealizedPlan> collisionRealizedPlans, int level, IBuildConfig config) throws NoSourcePlanConnectorException;
	
	/**
	 * The shown builders read the plans stored under their own Type name and pass them to
	 * load(List).
	 */
	public void load(Multimap<String, IPlan> typedList);

	public void load(List<IPlan> plans);	
	
	public void reload();

	public void unload();

	/**
	 * @return the labyrinthBuilder
	 */
	public LabyrinthBuilder getLabyrinthBuilder();

	/**
	 * @param labyrinthBuilder the labyrinthBuilder to set
	 */
	public void setLabyrinthBuilder(LabyrinthBuilder labyrinthBuilder);
	
	/**
	 * 
	 * @return the plans
	 */
	List<IPlan> getPlans();
	
	/**
	 * 
	 * @param plans
	 */
	void setPlans(List<IPlan> plans);	
	
	/**
	 * @return the masters
	 */
	RandomProbabilityCollection<IPlan> getMasters();

	/**
	 * @param masters the masters to set
	 */
	void setMasters(RandomProbabilityCollection<IPlan> masters);
	
	/**
	 * Each counter is an AtomicInteger inside a ConcurrentMap, so updates to it are atomic.
	 */
	ConcurrentMap<Integer, AtomicInteger> getLabyrinthCount();
	
	void setLabyrinthCount(ConcurrentMap<Integer, AtomicInteger> labyrinthCount);

	ConcurrentMap<Integer, AtomicInteger> getLevelCount();

	void setLevelCount(ConcurrentMap<Integer, AtomicInteger> levelCount);

	boolean isNodeAvailable();
}
