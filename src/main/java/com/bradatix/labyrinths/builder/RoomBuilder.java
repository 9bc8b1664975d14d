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
 * Attaches a room to a connector of an already realized plan. If the base terrain check fails, an
 * anchor, span and anchor bridge is built instead.
 */
public class RoomBuilder extends AbstractNodeBuilder {

	public RoomBuilder(LabyrinthBuilder builder) {
		setLabyrinthBuilder(builder);
	}

	public RoomBuilder(LabyrinthBuilder builder, Multimap<String, IPlan> typedList) {
		setLabyrinthBuilder(builder);
		load(typedList);
	}

	@Override
	public void load(Multimap<String, IPlan> typedList) {
		// As with any cast, this needs the multimap to return a List.
		List<IPlan> plans = (List<IPlan>) typedList.get(Type.ROOM.name());
		load(plans);
	}

	public void resetLevelCount() {
		// no-op
	}
	
	@Override
	public IRealizedPlan build(World world, Random random, ICoords coords, Direction direction, String groupName, IBuildConfig config) {
		throw new UnsupportedOperationException();
	}
	
	/**
	 * One random source connector is used for the whole call. Target plans are tried in an order
	 * shuffled in place, which also reorders the caller's list. Throws
	 * NoSourcePlanConnectorException when the plan has no source connectors, and returns null when
	 * no target fits.
	 */
	@Override
	public IRealizedPlan build(World world, Random random, String groupName, IPlan plan, List<IPlan> plans, List<IRealizedPlan> targetRealizedPlans, 
			List<IRealizedPlan> collisionRealizedPlans, int level, IBuildConfig config) throws NoSourcePlanConnectorException {

		IRealizedPlan realizedPlan = null;
		List<IConnector> removalList = new ArrayList<>(); // a list that tracks the connectors that should be removed from the target section (plan)
		boolean isNodeMarkedForRemoval = false;
		boolean isAnchorBridgeFlag = false;

		IConnector sourceDoorConnector = null;
		IConnector targetDoorConnector = null;
		
		List<IConnector> nodeConnectors = findSourceConnectors(random, plan);
		if (nodeConnectors == null || nodeConnectors.size() == 0) {
			throw new NoSourcePlanConnectorException();
		}
		else { // node connectors found
			// get a random source connector from ROOM plan
			IConnector nodeConnector = nodeConnectors.get(random.nextInt(nodeConnectors.size()));
			// the plan's direction follows each rotation it is given
			Direction direction = getLabyrinthBuilder().getPlansBuilder().getConfig().getDirection();

			// shuffle the targets to pick a random target plan
			Collections.shuffle(targetRealizedPlans);
			for (IRealizedPlan targetRealizedPlan : targetRealizedPlans) {
				if (targetRealizedPlan.getConnectors() == null || targetRealizedPlan.getConnectors().size() == 0) {
					LabyrinthBuilder.log.debug("TargetRealizedPlan has no connectors: " + targetRealizedPlan);
					continue;
				}

				for (IConnector targetConnector : targetRealizedPlan.getConnectors()) {
					// Reset for each target connector so one candidate's bridge and removal
					// decisions never carry over to the next.
					isAnchorBridgeFlag = false;
					isNodeMarkedForRemoval = false;

					// get the connectors and try and match them up
					if (nodeConnector.getType().isMatch(targetConnector.getType()) && (nodeConnector.getDirection().isSamePlane(targetConnector.getDirection().getAlignment()) )) {
						// calculate the rotation to the target
						Rotate rotate = getRotationToTarget(nodeConnector, targetConnector, targetRealizedPlan.getDirection());
						// rotate the plan
						direction = direction.rotate(rotate);
						// The rotated plan replaces plan, so later attempts start from it, with
						// the connector looked up again by id.
						plan = getLabyrinthBuilder().getPlansBuilder().rotateMap(plan, rotate);

						//reset the source connector
						nodeConnector = plan.findConnectorById(nodeConnector.getId());

						// calculate the target coords (aligned with the node connector)
						ICoords planWorldCoords = alignPlanToTarget(nodeConnector, targetConnector);

						// Source connector coords are relative to the plan. Adding the plan's
						// world coords gives the door's world position: (0,1,4) with the plan at
						// (100,64,200) becomes (100,65,204).
						sourceDoorConnector = nodeConnector.copy();
						sourceDoorConnector.setCoords(sourceDoorConnector.getCoords().add(planWorldCoords));
						targetDoorConnector = targetConnector.copy();
						
						// first check if the plan fits in the size of the labyrinth
						TerrainFlag boundsFlag = checkTerrainBounds(planWorldCoords, plan.getHeight(), config);
						// Bounds are checked even when terrain checks are off.
						if (boundsFlag == TerrainFlag.ABOVE_TOP_BOUNDS || boundsFlag == TerrainFlag.BELOW_BOTTOM_BOUNDS) {
							continue;
						}

						// terrain check
						if (config.isEnableTerrainChecks()) {
							TerrainFlag flag = checkTerrain(world, planWorldCoords, plan, config);
							// FAIL20BASE and FAIL50BASE lead to a bridge. ABOVEGROUND_FAIL75BASE
							// still builds, but the room keeps no connectors. The two cases that
							// continue skip this connector and queue it for removal. All other
							// cases go on to the water check.
							switch(flag) {
							case FAIL20BASE:
								isAnchorBridgeFlag = true;
								break;
							case EXPOSED:
								removalList.add(targetConnector);
								continue;
							case ABOVEGROUND_FAIL20BASE:
								removalList.add(targetConnector);
								continue;
							case ABOVEGROUND_FAIL75BASE:
								isNodeMarkedForRemoval = true;
								break;
							case FAIL50BASE:
								isAnchorBridgeFlag = true;
								break;
							default:
								break;
							}
							// test for "underwater" 
							flag = checkWaterTerrain(world, planWorldCoords, plan, config);
							if (flag == TerrainFlag.UNDERWATER) continue;
						}

						BlockPos bp1 = planWorldCoords.toBlockPos();
						AxisAlignedBB nodeBB = new AxisAlignedBB(bp1, bp1.func_177971_a(plan.getVec3i()));

						// collision detection
						if (getLabyrinthBuilder().getPlansBuilder().collisionCheck(nodeBB, targetRealizedPlans, targetRealizedPlan)) {
							LabyrinthBuilder.log.debug("Room collided with REALIZED (current level) plans");
							continue;
						}
						if (getLabyrinthBuilder().getPlansBuilder().collisionCheck(nodeBB, collisionRealizedPlans, targetRealizedPlan)) {
							LabyrinthBuilder.log.debug("Room collided with COLLISION (previous levels) plans");
							continue;
						}

						if (isAnchorBridgeFlag) {
							// build an anchored bridge
							if (LabyrinthBuilder.log.isDebugEnabled()) {
								LabyrinthBuilder.log.debug(String.format("Anchor Bridge Flag is set. Attempt to build anchor bridge for plans %s @ %s", targetRealizedPlan, targetRealizedPlan.getCoords()));
							}

							// build the anchor
							// force the TargetRealizedPlans into a list with only the target connector list
							List<IRealizedPlan> anchorTargetList = new ArrayList<>();
							// The anchor builder gets a copy of the target plan holding only this
							// connector. It can attach nowhere else, and the real target plan is
							// not touched.
							IRealizedPlan anchorTargetPlan = targetRealizedPlan.copy();
							anchorTargetPlan.getConnectors().clear();
							anchorTargetPlan.getConnectors().add(targetConnector.copy());
							anchorTargetList.add(anchorTargetPlan);

							// Collision checks cover previous levels, this level and each bridge
							// piece as it is added.
							List<IRealizedPlan> allCollisions = new ArrayList<>(collisionRealizedPlans);
							allCollisions.addAll(targetRealizedPlans);
							realizedPlan = getLabyrinthBuilder().getNodeBuilderRegistry().get("ANCHOR").build(world, random, groupName, anchorTargetList, 
									allCollisions, level, config);
							if (realizedPlan == null) {
								LabyrinthBuilder.log.debug("Unable to build Anchor Bridge.");
								removalList.add(targetConnector);
								continue;
							}
							IRealizedPlan realizedBridge = realizedPlan;
							allCollisions.add(realizedPlan);
							anchorTargetList.clear();
							anchorTargetList.add(realizedPlan.copy());

							// build the first span
							realizedPlan = getLabyrinthBuilder().getNodeBuilderRegistry().get("SPAN").build(world, random, groupName, anchorTargetList, 
									allCollisions, level, config);
							if (realizedPlan == null) {
								LabyrinthBuilder.log.debug("Unable to build SPAN Bridge, breaking out of enclosing it.");
								realizedPlan = realizedBridge;
								// This break leaves the connector loop at once. The target
								// connector stays on the target plan, and the lone anchor is
								// returned.
								break;
							}
							realizedBridge.add(realizedPlan);
							allCollisions.add(realizedPlan);
							anchorTargetList.clear();
							anchorTargetList.add(realizedPlan.copy());

							// build the second anchor. If anchor is null then return realizedBridge as final.
							realizedPlan = getLabyrinthBuilder().getNodeBuilderRegistry().get("ANCHOR").build(world, random, groupName, anchorTargetList, 
									allCollisions, level, config);
							// If the second anchor fails, the anchor and span built so far are
							// still returned.
							if (realizedPlan == null) {
								LabyrinthBuilder.log.debug("Unable to build ANCHOR Bridge.");
								removalList.add(targetConnector);
							}
							else {
								realizedBridge.add(realizedPlan);
							}
							
							// the bridge is the final realized plan
							realizedPlan = realizedBridge;
						}
						else {
							plan.getConnectors().remove(nodeConnector);

							// build the plan at the given coords
							realizedPlan = getLabyrinthBuilder().buildPlan(world, random, planWorldCoords, groupName, plan, getPlans(), collisionRealizedPlans, config);

							// A failed build returns at once. No further targets are tried and the
							// removal list is not applied.
							if (realizedPlan == null) {
								return null;
							}

							realizedPlan.setDirection(direction);
							// remove the source connector from the new realized section
							IConnector usedConnector = realizedPlan.findConnectorById(nodeConnector.getId());
							realizedPlan.getConnectors().remove(usedConnector);

							// clear the door connectors into the target realized plan										
							if (targetDoorConnector != null && targetDoorConnector.getCoords() != null) {
								getLabyrinthBuilder().getPlansBuilder().doorSpace(world, random, targetDoorConnector.getCoords(), targetDoorConnector);
							}
							
							// clear the door connectors into the realized room
							if (targetConnector != null && targetConnector.getCoords() != null) {
								getLabyrinthBuilder().getPlansBuilder().doorSpace(world, random, sourceDoorConnector.getCoords(), sourceDoorConnector);
							}
						}

						// remove the target connector from the realized plan
						targetRealizedPlan.getConnectors().remove(targetConnector);

						// a node marked for removal gets no further connectors
						if (isNodeMarkedForRemoval) {
							realizedPlan.getConnectors().clear();
						}

						// now that you have a realized plan exit the loop
						break;
					}
				}

				// Runs after every target plan, whether or not anything was built there.
				removeConnectors(targetRealizedPlan.getConnectors(), removalList);
				if (realizedPlan != null) {
					Collections.shuffle(realizedPlan.getConnectors());
					// Bridges do not count toward the level draw bias.
					if (!isAnchorBridgeFlag) {
						// update counts for the next level to more accurately identify level draw bias
						updateCounts(plan);
					}
					return realizedPlan;
				}
			}
		}
		// Always null here, because any built plan is returned inside the loop.
		return realizedPlan;
	}
}
