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

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Random;
import java.util.stream.Collectors;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Builds an anchor bridge that attaches to a single target realized plan. Only bridge plans whose
 * function is "anchor" (case-insensitive) are loaded.
 */
public class AnchorBridgeBuilder extends AbstractNodeBuilder {
	
	/**
	 * Pairs a connector with a float percent. percentComparator orders these holders by ascending
	 * percent.
	 */
	private class ConnectorHolder {
		float percent = 0;
		IConnector connector;
		
		/**
		 * 
		 * @param percent
		 * @param connector
		 */
		public ConnectorHolder(float percent, IConnector connector) {
			this.percent = percent;
			this.connector = connector;
		}
	}
	
	private static Comparator<ConnectorHolder> percentComparator = new Comparator<ConnectorHolder>() {

		@Override
		public int compare(ConnectorHolder p1, ConnectorHolder p2) {
			if (p1.percent > p2.percent) {
				return 1;
			} 
			return -1;
		}
	};
	
	public AnchorBridgeBuilder(LabyrinthBuilder builder) {
		setLabyrinthBuilder(builder);
	}

	public AnchorBridgeBuilder(LabyrinthBuilder builder, Multimap<String, IPlan> typedList) {
		setLabyrinthBuilder(builder);
		load(typedList);
	}
	
	@Override
	public void load(Multimap<String, IPlan> typedList) {
		// The cast needs the multimap to return a List for each key, as a ListMultimap does. Any
		// other collection type throws ClassCastException here.
		List<IPlan> plans = (List<IPlan>) typedList.get(Type.BRIDGE.name());
		
		// keep only the anchor plans
		List<IPlan> anchors = plans.stream().filter(plan -> plan.getFunction().equalsIgnoreCase("anchor")).collect(Collectors.toList());
		load(anchors);
	}

	/**
	 * Attaches the plan only when there is exactly one target realized plan. With a null or empty
	 * list or more than one target, it returns null without building. It throws when the plan has no
	 * source connectors. It returns null when the target has no connectors or no connector passes
	 * every check.
	 */
	@Override
	public IRealizedPlan build(World world, Random random, String groupName, IPlan plan, List<IPlan> plans,
			List<IRealizedPlan> targetRealizedPlans, List<IRealizedPlan> collisionRealizedPlans, int level,
			IBuildConfig config) throws NoSourcePlanConnectorException {
		IRealizedPlan realizedPlan = null;
		// reference the source connector
		IConnector sourceDoorConnector = null;
		// reference the target connector
		IConnector targetDoorConnector = null;
		
		// test the number of target plans
		if (targetRealizedPlans != null && targetRealizedPlans.size() == 1) {			
			// find plan's source connectors
			List<IConnector> nodeConnectors = findSourceConnectors(random, plan);
			if (nodeConnectors != null && nodeConnectors.size() != 0) {
				// select one source connector as the primary
				IConnector nodeConnector = nodeConnectors.get(random.nextInt(nodeConnectors.size()));
				// grab the target realized plan
				IRealizedPlan targetRealizedPlan = targetRealizedPlans.get(0);
				// the plan's direction follows each rotation it is given
				Direction direction = getLabyrinthBuilder().getPlansBuilder().getConfig().getDirection();
				// get the target plan's connectors
				if (targetRealizedPlan.getConnectors() != null && targetRealizedPlan.getConnectors().size() != 0) {	
					// iterate thru connectors
					for (IConnector targetConnector : targetRealizedPlan.getConnectors()) {
						// is the node's type the same as the target's type?
						if (nodeConnector.getType().isMatch(targetConnector.getType())) {
							// test if source connector faces the same plane as the target connector
							if (!nodeConnector.getDirection().isSamePlane(targetConnector.getDirection().getAlignment())) {
								// Connectors on different planes can't be lined up by rotation, so
								// this target connector is skipped.
								continue;
							}
							
							// figure out rotation to Target
							Rotate rotate = getRotationToTarget(nodeConnector, targetConnector, targetRealizedPlan.getDirection());						
							// rotate the direction
							direction = direction.rotate(rotate);
							// rotate the plan to target
							plan = getLabyrinthBuilder().getPlansBuilder().rotateMap(plan, rotate);
							// re-reference the connector (in case stale)
							nodeConnector = plan.findConnectorById(nodeConnector.getId());
							// align the two connectors together
							ICoords planWorldCoords = alignPlanToTarget(nodeConnector, targetConnector);
							
							// source connector in world coords
							sourceDoorConnector= nodeConnector.copy();
							// Connector coords are relative to the plan. Adding the plan's world
							// origin gives the world position used for the door space.
							sourceDoorConnector.setCoords(sourceDoorConnector.getCoords().add(planWorldCoords));
							
							// grab the target connector
							targetDoorConnector = targetConnector.copy();
							
							
							// check the block below the node connector
							ICoords nodeConnectorWorldCoords = planWorldCoords.add(nodeConnector.getCoords());
							// Y is taken from the plan origin, not the connector, so the probe is
							// the block just below the plan's base level.
							BlockPos blockPos = new BlockPos(nodeConnectorWorldCoords.getX(), planWorldCoords.getY() - 1, nodeConnectorWorldCoords.getZ());
							IBlockState state = world.func_180495_p(blockPos);
							
							// skip this target connector if there is no support below
							if (state.func_177230_c().isAir(state, world, blockPos)) {									
								LabyrinthBuilder.log.debug("No support under target connector.");
								// Skipping here leaves the plan rotated. The next candidate
								// computes its rotation from the re-referenced, already-rotated
								// node connector, so rotations build on each other, and so does
								// the direction.
								continue;
							}
							
							// Only underwater placement is rejected here. No height-bounds or
							// ground-cover check is made for anchors.
							TerrainFlag flag = checkWaterTerrain(world, planWorldCoords, plan, config);
							if (flag == TerrainFlag.UNDERWATER) {
								continue;
							} 
							
							// check for room collisions
							BlockPos bp1 = planWorldCoords.toBlockPos();
							// The collision box runs from the plan's world origin out by the
							// plan's size vector.
							AxisAlignedBB nodeBB = new AxisAlignedBB(bp1,
									bp1.func_177971_a(plan.getVec3i()));
								
							// only check on the realized rooms from the current level or collisions will happen in room only areas
							if (getLabyrinthBuilder().getPlansBuilder().collisionCheck(nodeBB, targetRealizedPlans, targetRealizedPlan)) {
								continue; // on to the next targetConnector
							}
							
							// check for dungeon collisions
							if (getLabyrinthBuilder().getPlansBuilder().collisionCheck(nodeBB, collisionRealizedPlans, targetRealizedPlan)) {
								continue; // on to the next targetConnector
							}
							
							// remove the source connector
							plan.getConnectors().remove(nodeConnector);
							// build the next plan
							realizedPlan = getLabyrinthBuilder().buildPlan(world, random, planWorldCoords, groupName, plan, getPlans(), collisionRealizedPlans, config);
							realizedPlan.setDirection(direction);
							
							// search the realized node plan for the usedConnector and subsequently remove it
							IConnector usedConnector = realizedPlan.findConnectorById(nodeConnector.getId());
							// The joined pair is removed from both plans so neither offers it to
							// later attachments.
							realizedPlan.getConnectors().remove(usedConnector);
							targetRealizedPlan.getConnectors().remove(targetConnector);
							
							// for the connectors of both plans, process their doorspace
							if (targetDoorConnector != null && targetDoorConnector.getCoords() != null) {
								// add a door space at the target connector
								getLabyrinthBuilder().getPlansBuilder().doorSpace(world, random, targetDoorConnector.getCoords(), targetDoorConnector);
							}
							if (targetConnector != null && targetConnector.getCoords() != null) {
								// add a door space at the realized plan's source connector
								getLabyrinthBuilder().getPlansBuilder().doorSpace(world, random, sourceDoorConnector.getCoords(), sourceDoorConnector);
							}
							// break out of the loop
							break;
						}
					} // end of inner loops
					
					// realizedPlan is non-null only if some target connector passed every check.
					// Shuffling changes which connector later builders try first.
					if (realizedPlan != null) {
						Collections.shuffle(realizedPlan.getConnectors());
						updateCounts(plan);
					}
					
				} else {
					// A target with no connectors means nothing can attach, which yields null
					// rather than an exception.
					return null;
				}
			} else {
				// A plan with no source connectors is reported to the caller as an error.
				throw new NoSourcePlanConnectorException();
			}
		}
		return realizedPlan;
	}
	
	@Override
	public IRealizedPlan build(World world, Random random, ICoords coords, Direction direction, String groupName,
			IBuildConfig config) {
		throw new UnsupportedOperationException();
	}
	
}
