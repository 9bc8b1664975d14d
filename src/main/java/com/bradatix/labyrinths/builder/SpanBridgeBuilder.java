package com.bradatix.labyrinths.builder;

import com.google.common.collect.Multimap;
import com.bradatix.labyrinths.LabyrinthBuilder;
import com.bradatix.labyrinths.config.IBuildConfig;
import com.bradatix.labyrinths.enums.TerrainFlag;
import com.bradatix.labyrinths.exception.NoSourcePlanConnectorException;
import com.bradatix.mod.Coords;
import com.bradatix.mod.ICoords;
import com.bradatix.mod.enums.Direction;
import com.bradatix.mod.enums.Rotate;
import com.bradatix.mod.util.WorldUtil;
import com.bradatix.plans.IPlan;
import com.bradatix.plans.IRealizedPlan;
import com.bradatix.plans.connector.IConnector;
import com.bradatix.plans.enums.Type;

import java.util.List;
import java.util.Random;
import java.util.stream.Collectors;

import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Builds a bridge as a chain of "span" plans, each attached to a free connector on the previous
 * node, and merges every span into the first one built.
 */
public class SpanBridgeBuilder extends AbstractNodeBuilder {
	
	/**
	 * No plans are loaded here; load must be called separately.
	 */
	public SpanBridgeBuilder(LabyrinthBuilder builder) {
		super();
		setLabyrinthBuilder(builder);
	}

	public SpanBridgeBuilder(LabyrinthBuilder builder, Multimap<String, IPlan> plans) {
		super();
		setLabyrinthBuilder(builder);
		load(plans);
	}	
		
	/**
	 * Keeps only BRIDGE plans whose function is "span", ignoring case. The cast requires the
	 * multimap to return a List for that key.
	 */
	@Override
	public void load(Multimap<String, IPlan> plans) {
		// load the bridge plans
		List<IPlan> bridgePlans = (List<IPlan>) plans.get(Type.BRIDGE.name());
		
		// extract spans
		List<IPlan> spanPlans = bridgePlans.stream()
				.filter(p -> {
					return (p.getFunction().equalsIgnoreCase("span"));
				})
				.collect(Collectors.toList());
		
		load(spanPlans);
	}

	/**
	 * Spans are only placed off an existing target node, so this entry point is not supported.
	 */
	@Override
	public IRealizedPlan build(World world, Random random, ICoords coords, Direction direction, String groupName,
			IBuildConfig config) {
		throw new UnsupportedOperationException();
	}

	/**
	 * Returns the merged plan, or null if the target list is rejected, the target has no connectors, a
	 * build fails, or no span fits at all.
	 */
	@Override
	public IRealizedPlan build(World world, Random random, String groupName, IPlan plan, List<IPlan> plans,
			List<IRealizedPlan> targetRealizedPlans, List<IRealizedPlan> collisionRealizedPlans, int level, IBuildConfig config) throws NoSourcePlanConnectorException {
		IRealizedPlan realizedPlan = null;
		IRealizedPlan masterRealizedPlan = null;
		AxisAlignedBB masterBB = null;
		
		// Only one target node is accepted; it is the starting point of the chain.
		if (targetRealizedPlans == null || targetRealizedPlans.size() != 1) {
			// TODO need to throw exception	
			LabyrinthBuilder.log.debug("targetRealizedPlans have more than 1 target.");
			return null;
		}

		IRealizedPlan prevNodePlan = targetRealizedPlans.get(0);
		// the plan's direction follows each rotation it is given
		Direction rotationDirection = getLabyrinthBuilder().getPlansBuilder().getConfig().getDirection();
		
		// Each pass places at most one span. The loop ends on the first pass that places none.
		do {
			// Reset so that a pass where every target connector is rejected ends the loop.
			realizedPlan = null;
			
			// get the remaining target connectors from prev node
			if (prevNodePlan.getConnectors() == null || prevNodePlan.getConnectors().size() == 0) {
				LabyrinthBuilder.log.debug("targetRealizedPlans doesn't have any connectors.");
				// the spans built so far, or null when none is
				return masterRealizedPlan;
			}
			
			// find a random src connector on the plan
			List<IConnector> srcConnectors = findSourceConnectors(random, plan);
			if (srcConnectors == null || srcConnectors.size() == 0) {
				throw new NoSourcePlanConnectorException();
			}
			// One source connector is chosen at random per pass and tried against every target
			// connector.
			IConnector srcConnector = srcConnectors.get(random.nextInt(srcConnectors.size()));
			// search for alignment of a connector
			IConnector connector = null;
			for (IConnector c : prevNodePlan.getConnectors()) {			
				if (srcConnector.getType().isMatch(c.getType()) && srcConnector.getDirection().isSamePlane(c.getDirection().getAlignment())) {	
					
					// found connector for rotation
					connector = c;
			
					// compute rotation
					Rotate rotate = getRotationToTarget(srcConnector, connector, prevNodePlan.getDirection());
					rotationDirection = rotationDirection.rotate(rotate);
					
					// clone the plan and rotate the give plan
					plan = getLabyrinthBuilder().getPlansBuilder().rotateMap(plan, rotate);
					
					// we couln't clone but referenced the connector before map/plan rotation. We have to reload it by id now after the rotation.
					srcConnector = plan.findConnectorById(srcConnector.getId());
					
					// Align the plan to target connector
					ICoords planWorldCoords = alignPlanToTarget(srcConnector, connector);

					// 1. check that the base is mostly over air (skip if more than 50% is solid)
					float percentSolid = WorldUtil.getSolidBasePercent(world, planWorldCoords, plan.getWidth(), plan.getDepth());
					// More than 50% solid means the span would not cross a gap, so the next target
					// connector is tried.
					if (percentSolid > 50.0F) {
						LabyrinthBuilder.log.debug("Base > 50% @" + planWorldCoords);
						continue;
					}
					
					// 2. check that there are no collisions with previous plans
					BlockPos bp1 = planWorldCoords.toBlockPos();
					AxisAlignedBB planBB = new AxisAlignedBB(bp1, bp1.func_177971_a(plan.getVec3i()));
					if (getLabyrinthBuilder().getPlansBuilder().collisionCheck(planBB, targetRealizedPlans, prevNodePlan)) {
						LabyrinthBuilder.log.debug("Span collided with targetRealizedPlans");
						continue;
					}
					if (getLabyrinthBuilder().getPlansBuilder().collisionCheck(planBB, collisionRealizedPlans, prevNodePlan)) {
						LabyrinthBuilder.log.debug("Span collided with collisionRealizedPlans");
						continue;
					}

					// 3. check if it is underwater
					TerrainFlag waterFlag = checkWaterTerrain(world, planWorldCoords, plan, config);
					if (waterFlag == TerrainFlag.UNDERWATER) {
						continue;
					}
					
					
					// build the plan
					realizedPlan = getLabyrinthBuilder().buildPlan(world, random, planWorldCoords, groupName, plan, getPlans(), collisionRealizedPlans, config);
					// Aborts the whole bridge, even when earlier spans were already built in the
					// world.
					if (realizedPlan == null) {
						return null;
					}
					realizedPlan.setDirection(rotationDirection);
					
					// remove the src node connectors from the realized plan connectors list
					for(IConnector src : srcConnectors) {
						// Every candidate source connector is removed, not only the one used. They
						// are looked up by id because the realized plan holds its own connector
						// objects.
						IConnector realizedRemoveConnector = realizedPlan.findConnectorById(src.getId());				
						realizedPlan.getConnectors().remove(realizedRemoveConnector);
						LabyrinthBuilder.log.debug("Removed connector by id:" + src.getId());
					}		
					// remove the target node connector from the list
					// TODO instead of the connector on the prev node (same object) --> use the one created during the rotation of the node (rotated object).
					prevNodePlan.getConnectors().remove(connector);
					// Only the first target connector that passes all checks is used in a pass.
					break;
				}
			}
			// TODO this will add in incremental boundingboxes. ==> needs to be all at once.
			if (realizedPlan != null) {
				AxisAlignedBB bb = realizedPlan.getBoundingBox();
				// The first span becomes the result, and later spans are folded into it.
				if (masterRealizedPlan == null) {
					masterRealizedPlan = realizedPlan;
					masterBB = bb;
				}
				else {
					// grow the master bounding box
					masterBB = masterBB.func_111270_a(bb);
					
					// this is some shenanigans required to account for adding on to masterRealizedPlan created from the first child.
					// update the masterBox state					
					masterRealizedPlan.setBoundingBox(masterBB);
					// The merged plan's origin and size are recomputed from the grown box so they
					// cover every span.
					masterRealizedPlan.setCoords(new Coords((int)masterBB.field_72340_a, (int)masterBB.field_72338_b, (int)masterBB.field_72339_c));
					masterRealizedPlan.setWidth((int)(masterBB.field_72336_d - masterBB.field_72340_a) +1);
					masterRealizedPlan.setDepth((int)(masterBB.field_72334_f - masterBB.field_72339_c) +1);
					masterRealizedPlan.setHeight((int)(masterBB.field_72337_e - masterBB.field_72338_b) +1);

					// add the connectors
					masterRealizedPlan.getConnectors().addAll(realizedPlan.getConnectors());
					
					// add the containers
					masterRealizedPlan.getContainers().addAll(realizedPlan.getContainers());
					
					// add the spawners
					masterRealizedPlan.getSpawners().addAll(realizedPlan.getSpawners());
				}
				LabyrinthBuilder.log.debug(String.format("Span bounding box: %s", masterBB));

				// The caller's list is modified here, so later spans are collision-checked against
				// this one.
				collisionRealizedPlans.add(realizedPlan);
			}
			
			// make this span the new node
			prevNodePlan = realizedPlan;			
		} while (realizedPlan != null);
		
		// Null when not even one span could be placed off the starting node.
		return masterRealizedPlan;			
	}
}
