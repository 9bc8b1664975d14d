package com.bradatix.labyrinths.builder;

import com.google.common.collect.Multimap;
import com.bradatix.labyrinths.LabyrinthBuilder;
import com.bradatix.labyrinths.config.IBuildConfig;
import com.bradatix.labyrinths.enums.TerrainFlag;
import com.bradatix.labyrinths.exception.NoSourcePlanConnectorException;
import com.bradatix.mod.ICoords;
import com.bradatix.mod.enums.Direction;
import com.bradatix.mod.enums.Rotate;
import com.bradatix.plans.IPlan;
import com.bradatix.plans.IRealizedPlan;
import com.bradatix.plans.connector.IConnector;
import com.bradatix.plans.enums.Type;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Builds boss, chamber and vault plans by attaching them to the first target realized plan that
 * has a fitting connector.
 */
public class BossBuilder extends AbstractNodeBuilder {

	public BossBuilder(LabyrinthBuilder builder) {
		setLabyrinthBuilder(builder);
	}

	public BossBuilder(LabyrinthBuilder builder, Multimap<String, IPlan> typedList) {
		setLabyrinthBuilder(builder);
		load(typedList);
	}
	
	@Override
	public void load(Multimap<String, IPlan> typedList) {
		// All three types go into one pool. Each cast needs the multimap to return a List for that
		// key.
		List<IPlan> plans = (List<IPlan>) typedList.get(Type.BOSS.name());
		load(plans);
		plans = (List<IPlan>) typedList.get(Type.CHAMBER.name());
		load(plans);
		plans = (List<IPlan>) typedList.get(Type.VAULT.name());
		load(plans);
	}

	
	
	@Override
	public IRealizedPlan build(World world, Random random, ICoords coords, Direction direction, String groupName, IBuildConfig config) {
		// Boss plans are only placed against existing plans, never at free coordinates.
		throw new UnsupportedOperationException();
	}

	/**
	 * Targets are tried in list order and their connectors in shuffled order. The first successful
	 * build is returned; otherwise the result is null. Each target's connector list is shuffled in
	 * place. It throws when the plan has no source connectors.
	 */
	@Override
	public IRealizedPlan build(World world, Random random, String groupName, IPlan plan,
			List<IPlan> plans, List<IRealizedPlan> targetRealizedPlans,
			List<IRealizedPlan> collisionRealizedPlans, int level, IBuildConfig config)
			throws NoSourcePlanConnectorException {
		IRealizedPlan realizedPlan = null;
		// Rejected target connectors are collected here and removed after the loop. Removing them
		// inside the for-each would throw ConcurrentModificationException.
		List<IConnector> removalList = new ArrayList<>();
		// reference the source connector
		IConnector sourceDoorConnector = null;
		// reference the target connector
		IConnector targetDoorConnector = null;
		
		// find plan's source connectors
		List<IConnector> nodeConnectors = findSourceConnectors(random, plan);
			
		if (nodeConnectors != null && nodeConnectors.size() != 0) {				
			// select one source connector as the primary
			IConnector nodeConnector = nodeConnectors.get(random.nextInt(nodeConnectors.size()));
			// the plan's direction follows each rotation it is given
			Direction direction = getLabyrinthBuilder().getPlansBuilder().getConfig().getDirection();

			// iterate thru the target rooms
			for (IRealizedPlan targetRealizedPlan : targetRealizedPlans) {
				
				// get the target plan's connectors
				if (targetRealizedPlan.getConnectors() != null && targetRealizedPlan.getConnectors().size() != 0) {	
					// shuffle the connectors
					Collections.shuffle(targetRealizedPlan.getConnectors());
					
					// iterate thru connectors
					for (IConnector targetConnector : targetRealizedPlan.getConnectors()) {
						// is the node's type the same as the target's type?
						if (nodeConnector.getType().isMatch(targetConnector.getType())) {
							// test if source connector faces the same plane as the target connector
							if (nodeConnector.getDirection().isSamePlane(targetConnector.getDirection().getAlignment())) {
								
								// STEP 1: figure out rotation to Target
								Rotate rotate = getRotationToTarget(nodeConnector, targetConnector, targetRealizedPlan.getDirection());						
								// STEP 2: rotate the direction
								direction = direction.rotate(rotate);
								// STEP 3: rotate the plan to target
								plan = getLabyrinthBuilder().getPlansBuilder().rotateMap(plan, rotate);
								// re-reference the connector (in case stale)
								nodeConnector = plan.findConnectorById(nodeConnector.getId());

								// STEP 4: align the two connectors together
								ICoords roomWorldCoords = alignPlanToTarget(nodeConnector, targetConnector);

								// source connector in world coords
								sourceDoorConnector= nodeConnector.copy();
								// Converts the source connector to world coordinates for its door
								// space.
								sourceDoorConnector.setCoords(sourceDoorConnector.getCoords().add(roomWorldCoords));
								targetDoorConnector = targetConnector.copy();

								
								// STEP 5: check the plan
								// check if the new plan is OK to be built
								TerrainFlag boundsFlag = checkTerrainBounds(roomWorldCoords, plan.getHeight(), config);
								// handle too high or too low
								if (boundsFlag == TerrainFlag.ABOVE_TOP_BOUNDS || boundsFlag == TerrainFlag.BELOW_BOTTOM_BOUNDS) {	
									// A height out of bounds only skips this connector; it stays
									// on the target for later builds.
									continue;
								}
								// check the terrain across the footprint of the room
								if (config.isEnableTerrainChecks()) {
									TerrainFlag flag = checkTerrain(world, roomWorldCoords, plan, config);
									// EXPOSED and ABOVEGROUND_FAIL20BASE also drop the target
									// connector so later builds don't retry it. FAIL20BASE and
									// FAIL50BASE only skip it.
									switch (flag) {
									case EXPOSED:
										// remove the target room's connector
										removalList.add(targetConnector);
										continue;
									case ABOVEGROUND_FAIL20BASE:
										// remove the target room's connector
										removalList.add(targetConnector);
										continue;
									case FAIL20BASE:
									case FAIL50BASE:
										continue;
									// The water check runs only here. With terrain checks
									// disabled, underwater placement is not tested.
									default:
										// check whether the plan would be underwater
										flag = checkWaterTerrain(world, roomWorldCoords, plan, config);
										if (flag == TerrainFlag.UNDERWATER) {
											continue;
										}
										break;
									}
								}
								
								// STEP 6: check collision with realized plans of this level
								// check for room collisions
								BlockPos bp1 = roomWorldCoords.toBlockPos();
								// The collision box runs from the room's world origin out by the
								// plan's size vector.
								AxisAlignedBB nodeBB = new AxisAlignedBB(bp1,
										bp1.func_177971_a(plan.getVec3i()));
								
								// only check on the realized rooms from the current level or collisions will happen in room only areas
								if (getLabyrinthBuilder().getPlansBuilder().collisionCheck(nodeBB, targetRealizedPlans, targetRealizedPlan)) { 
									LabyrinthBuilder.log.debug("Boss Room collided with level plan.");
									continue; // on to the next targetConnector
								}
								
								// check for dungeon collisions
								if (getLabyrinthBuilder().getPlansBuilder().collisionCheck(nodeBB, collisionRealizedPlans, targetRealizedPlan)) {
									LabyrinthBuilder.log.debug("Boss Room collided with dungeon plan.");
									continue; // on to the next targetConnector
								}
								

								// STEP 7: build the plan
								// remove the source connector
								plan.getConnectors().remove(nodeConnector);
								
								// build the plan
								realizedPlan = getLabyrinthBuilder().buildPlan(world, random, roomWorldCoords, groupName, plan, getPlans(), collisionRealizedPlans, config);
								// The direction comes from the configured direction turned by the
								// same rotation as the plan.
								realizedPlan.setDirection(direction);
								
								// search the realized plan for the usedConnector and subsequently remove it
								IConnector usedConnector = realizedPlan.findConnectorById(nodeConnector.getId());								
								// The used connector is removed from the built plan so later
								// builds can't attach to it again.
								realizedPlan.getConnectors().remove(usedConnector);
								
								// STEP 8: remove the target room's connector
								targetRealizedPlan.getConnectors().remove(targetConnector);
								
								// for the connectors of both plans, process their doorspace
								if (targetDoorConnector != null && targetDoorConnector.getCoords() != null) {
									getLabyrinthBuilder().getPlansBuilder().doorSpace(world, random, targetDoorConnector.getCoords(), targetDoorConnector);
								}
								if (targetConnector != null && targetConnector.getCoords() != null) {
									getLabyrinthBuilder().getPlansBuilder().doorSpace(world, random, sourceDoorConnector.getCoords(), sourceDoorConnector);
								}
								
								
								// break out of the loop
								break;
								
							}
						}
					} // end processing all targets connectors
					
					// clean up the connectors
					removeConnectors(targetRealizedPlan.getConnectors(), removalList);
					
					// check if the room was built and finalize
					if (realizedPlan != null) {
						// shuffle connectors - prepare for next build process
						Collections.shuffle(realizedPlan.getConnectors());
						// Returns on the first success, after cleanup, so later target plans are
						// neither shuffled nor changed.
						return realizedPlan;
					}
				} // end processing all connectors of the target
					
			} // end processing target plans
		} else {
			throw new NoSourcePlanConnectorException();
		}		
		// Reached only when no target plan had a usable connector, so the result is null.
		return realizedPlan;
	}

}
