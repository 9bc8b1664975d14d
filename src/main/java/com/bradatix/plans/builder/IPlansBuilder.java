package com.bradatix.plans.builder;

import com.bradatix.mod.ICoords;
import com.bradatix.mod.enums.Direction;
import com.bradatix.mod.enums.Rotate;
import com.bradatix.plans.IPlan;
import com.bradatix.plans.IPlanBlock;
import com.bradatix.plans.IRealizedPlan;
import com.bradatix.plans.builder.config.IBuilderConfig;
import com.bradatix.plans.connector.IConnector;
import com.bradatix.plans.exception.ConstructionFailedException;

import java.util.List;
import java.util.Random;

import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.world.World;

/**
 * Places plans into a world, singly or as a chain starting from a first plan. Rotation of plans,
 * blocks and connectors happens around 0,0 and needs translating back during building. Start
 * coordinates can be shifted horizontally or vertically to avoid overlap, and collisionCheck tests
 * a box against plans already realized. Config comes from loadConfig or setConfig.
 */
public interface IPlansBuilder {
	// TODO add buildMagic: this might actually be leavesBuilder...?
	
	/**
	 * 
	 * @return a reference to this builder with the Config loaded.
	 */
	IPlansBuilder loadConfig();

	/**
	 * 
	 * @param configFileName
	 * @return a reference to this builder with the Config loaded.
	 */
	IPlansBuilder loadConfig(String configFileName);
	
	/**
	 * Builds a Plan.
	 * @param world
	 * @param realRandom - an instance of Random not constructed by Mojang.
	 * @param coords - the coordinates at which to build the IPlan.
	 * @param plan - the Plan to build.
	 * @throws ConstructionFailedException 
	 */
	IRealizedPlan build(final World world, final Random realRandom, final ICoords coords, final IPlan plan) throws ConstructionFailedException;
	
	/**
	 * Builds a Plan.
	 * @param world
	 * @param realRandom - an instance of Random not constructed by Mojang.
	 * @param coords - the coordinates at which to build the IPlan.
	 * @param plan - the Plan to build.
	 * @param doorDirection - the Direction the door is facing.
	 * @throws ConstructionFailedException 
	 */
	IRealizedPlan build(final World world, final Random realRandom, final ICoords coords, final IPlan plan, final Direction doorDirection) throws ConstructionFailedException;
	/**
	 * Builds a set of Plans.
	 * @param world
	 * @param realRandom - an instance of Random not constructed by Mojang.
	 * @param coords - the coordinates at which to build the Set.
	 * @param plan - the first Plan in the Set to build.
	 * @param plans - a list of any other Plans in the Set to build.
	 * @throws ConstructionFailedException 
	 */
	IRealizedPlan buildSet(final World world, final Random realRandom, final ICoords coords, final IPlan plan, final List<IPlan> plans) throws ConstructionFailedException;
	/**
	 * Builds a set of Plans.
	 * @param world
	 * @param realRandom - an instance of Random not constructed by Mojang.
	 * @param coords - the coordinates at which to build the Set.
	 * @param plan - the first Plan in the Set to build.
	 * @param plans - a list of any other Plans in the Set to build.
	 * @param doorDirection - the Direction the door is facing.
	 * @throws ConstructionFailedException 
	 */
	IRealizedPlan buildSet(final World world, Random realRandom, final ICoords coords, final IPlan plan, final List<IPlan> plans, final Direction doorDirection) throws ConstructionFailedException;
	/**
	 * Builds a set of Plans.
	 * @param world
	 * @param realRandom - an instance of Random not constructed by Mojang.
	 * @param coords - the coordinates at which to build the Set.
	 * @param entrancePlan - the first Plan in the Set to build.
	 * @param plans - a list of any other Plans in the Set to build.
	 * @param doorDirection - the Direction the door is facing.
	 * @param realOutputPlans - a list of the real Plans that were built.
	 * @return the last realized plan built or null upon failure to build.
	 * @throws ConstructionFailedException 
	 */
	IRealizedPlan buildSet(final World world, Random realRandom, final ICoords coords, final IPlan entrancePlan, final List<IPlan> plans, final Direction doorDirection, final List<IRealizedPlan> realOutputPlans) throws ConstructionFailedException;

	/**
	 * 
	 * @return the builder config.
	 */
	IBuilderConfig getConfig();

	/**
	 * 
	 * @param config
	 */
	void setConfig(IBuilderConfig config);
	
	/**
	 * Rotates the informant plan so it can be built. Note: the rotation occurs around the 0,0 coordinates and must be translated back into location during
	 * the build process. Note: this method will instruct the PlanBlocks to rotate as well.
	 * @param plan - the plan to rotate.
	 * @param Rotate - the rotation to apply.
	 */	
	IPlan rotateMap(IPlan plan, Rotate Rotate);
	
	/**
	 * Rotates the informant PlanBlock so the can be built.
	 * @param planBlock - the PlanBlock to rotate.
	 * @param rotate - the rotation - Rotate to rotate.
	 * @return a new PlanBlock that has the ICoords and Direction rotate by the given degrees.
	 */
	IPlanBlock rotateBlock(IPlanBlock planBlock, Rotate rotate);
	
	/**
	 * 
	 * @param plan
	 * @param rotate
	 * @return the rotated connectors.
	 */
	List<IConnector> rotateConnectors(IPlan plan, Rotate rotate);

	/**
	 * 
	 * @param newCoords
	 * @param doorDirection
	 * @return the corrected start ICoords.
	 */
	ICoords suppressXZOverlap(ICoords newCoords, Direction doorDirection);
	
	/**
	 * When building plans, the plan may be overbuilt and the build may need to be rebuild at an offset to produce a better build.
	 * @return the corrected start ICoords.
	 */
	ICoords suppressYOverlap(ICoords newCoords, Direction doorDirection);
	
	/**
	 * 
	 * @param buildBB
	 * @return true if collision is found, false if no collision.
	 */
	boolean collisionCheck(final AxisAlignedBB buildBB, final List<IRealizedPlan> realPlans, final IRealizedPlan checkRealPlan);
	
	/**
	 * Calculates the bounding box for the connector.
	 * @param availableConnector
	 * @return the connector's bounding box.
	 */
	AxisAlignedBB getConnectorBoundingBox(IConnector availableConnector);
	
	/**
	 * Clears a 2x1x1 area for the dimensions, extending from the connector.
	 * @param world
	 * @param random
	 * @param coords
	 * @param connector - the IConnector used to build the following component.
	 */
	void doorSpace(World world, Random random, ICoords coords, IConnector connector);


}
