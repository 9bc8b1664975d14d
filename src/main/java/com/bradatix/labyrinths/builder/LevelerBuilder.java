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
 * Places one leveler plan against the first target plan that has a fitting open connector.
 */
public class LevelerBuilder extends AbstractNodeBuilder {

	/**
	 * 
	 * @param builder
	 */
	public LevelerBuilder(LabyrinthBuilder builder) {
		setLabyrinthBuilder(builder);
	}

	/**
	 * 
	 * @param builder
	 * @param typedList
	 */
	public LevelerBuilder(LabyrinthBuilder builder, Multimap<String, IPlan> typedList) {
		setLabyrinthBuilder(builder);
		load(typedList);
	}

	@Override
	public void load(Multimap<String, IPlan> typedList) {
		// Same cast as in the other builders; it needs the multimap to return a List for the
		// LEVELER key.
		List<IPlan> rooms = (List<IPlan>) typedList.get(Type.LEVELER.name());
		load(rooms);
	}

	@Override
	public IRealizedPlan build(World world, Random random, ICoords coords, Direction direction, String groupName, IBuildConfig config) {
		throw new UnsupportedOperationException();
	}

	@Override
	public IRealizedPlan build(World world, Random random, String groupName, IPlan plan, List<IPlan> plans,
			List<IRealizedPlan> targetRealizedPlans, List<IRealizedPlan> collisionRealizedPlans, int level,
			IBuildConfig config) throws NoSourcePlanConnectorException {
		LabyrinthBuilder.log.debug("Building leveler plan:" + plan.getName());

		IRealizedPlan realizedPlan = null;
		List<IConnector> removalList = new ArrayList<>();
		IConnector sourceDoorConnector = null;
		IConnector targetDoorConnector =null;
		
		// find connectors
		List<IConnector> nodeConnectors = findSourceConnectors(random, plan);
		// A plan without source connectors is an error here rather than a null result.
		if (nodeConnectors == null || nodeConnectors.size() == 0) {
			throw new NoSourcePlanConnectorException();
		}
		// get a random node connector
		IConnector nodeConnector = nodeConnectors.get(random.nextInt(nodeConnectors.size()));
				
		// check each target realized plan(connectors) for collisions
		Rotate rotate;
		for (IRealizedPlan targetRealizedPlan : targetRealizedPlans) {
			if (targetRealizedPlan.getConnectors() == null || targetRealizedPlan.getConnectors().size() == 0) {
				continue;
			}
			for (IConnector targetConnector : targetRealizedPlan.getConnectors()) {
				// check if connector types match AND are on the same plane

				if (!nodeConnector.getType().isMatch(targetConnector.getType()) || !nodeConnector.getDirection().isSamePlane(targetConnector.getDirection().getAlignment())) {
					continue;
				}
					
				// matching connectors found - calculate the rotation of the source to match the target type and alignment.
				rotate = getRotationToTarget(nodeConnector, targetConnector, targetRealizedPlan.getDirection());
				Direction direction = getLabyrinthBuilder().getPlansBuilder().getConfig().getDirection().rotate(rotate);
				
				// copy a version of the map that is rotated
				plan = getLabyrinthBuilder().getPlansBuilder().rotateMap(plan, rotate);

				// update nodeConnector's coords
				nodeConnector = plan.findConnectorById(nodeConnector.getId());
				
				// need to re-align/calculate the the plan coordinates for world location
				// calculate the world coords for the given source node counterpart's connector
				ICoords roomWorldCoords = alignPlanToTarget(nodeConnector, targetConnector);
				
				// make copy of the 2 door connectors                                    
				sourceDoorConnector = nodeConnector.copy();
				// The source copy is moved into world space by adding the placement origin.
				sourceDoorConnector.setCoords(sourceDoorConnector.getCoords().add(roomWorldCoords));
				targetDoorConnector = targetConnector.copy();
				
				// check to see if the plan is too high or low for the terrain bounds
				TerrainFlag boundsFlag = checkTerrainBounds(roomWorldCoords, plan.getHeight(), config);
				// Bounds are checked first. A plan that is too high or too low skips the connector
				// without marking it for removal.
				if (boundsFlag == TerrainFlag.ABOVE_TOP_BOUNDS || boundsFlag == TerrainFlag.BELOW_BOTTOM_BOUNDS) {
					continue;
				}
				
				// do terrain check
				if (config.isEnableTerrainChecks()) {
					TerrainFlag flag = checkTerrain(world, roomWorldCoords, plan, config);
					// Unlike the passage builder, FAIL20BASE is not handled here. It falls through
					// to the water check like any other flag.
					switch (flag) {
					case EXPOSED:
						removalList.add(targetConnector);
						continue;
					case ABOVEGROUND_FAIL20BASE:
						removalList.add(targetConnector);
						continue;
					default:
						// do water check
						flag = checkWaterTerrain(world, roomWorldCoords, plan, config);
						if (flag == TerrainFlag.UNDERWATER) {
							continue;
						}
					}
				}
				
				// check for collision
				BlockPos bp1 = roomWorldCoords.toBlockPos();	
				AxisAlignedBB nodeBB = new AxisAlignedBB(bp1, bp1.func_177971_a(plan.getVec3i()));
				if (getLabyrinthBuilder().getPlansBuilder().collisionCheck(nodeBB , targetRealizedPlans, targetRealizedPlan) || getLabyrinthBuilder().getPlansBuilder().collisionCheck(nodeBB , collisionRealizedPlans, targetRealizedPlan)) {
					continue;
				}
				
				// remove the used connector from the plan
				plan.getConnectors().remove(nodeConnector);
			
				// we have found a good match (realized plan & connector) -> build the plan
				realizedPlan = getLabyrinthBuilder().buildPlan(world, random, roomWorldCoords, groupName, plan, getPlans(), collisionRealizedPlans, config);
				// check if build was successful
				if (realizedPlan == null) {
					// A failed build returns at once, so the connectors marked on this target are
					// not removed.
					return null;
				}
				// update the realizedSection's direction
				realizedPlan.setDirection(direction);
				// find the source's connector and remove (used)
				for (IConnector c : nodeConnectors) {
					// hunt for the newly placed connectors equivalent and remove
					IConnector usedConnector = realizedPlan.findConnectorById(c.getId());
					realizedPlan.getConnectors().remove(usedConnector);
				}	
				
				targetRealizedPlan.getConnectors().remove(targetConnector);
				
				// clear door space at the target and source connectors
				if (targetDoorConnector != null && targetDoorConnector.getCoords() != null) {
				getLabyrinthBuilder().getPlansBuilder().doorSpace(world, random, targetDoorConnector.getCoords(), targetDoorConnector);
				}
				if (targetConnector != null && targetConnector.getCoords() != null) {
					getLabyrinthBuilder().getPlansBuilder().doorSpace(world, random, sourceDoorConnector.getCoords(), sourceDoorConnector);
				}
				// build was successful - end the targets loop
				break;
			} // end of targets loop

			// remove the invalid connectors, whether or not the build succeeded
			removeConnectors(targetRealizedPlan.getConnectors(), removalList);
			
			if (realizedPlan != null) {
				// randomize the connector order
				Collections.shuffle(realizedPlan.getConnectors());
				// update the count
				updateCounts(plan);
				break;
			}
			
		} // end of realized plans loop
		
		
		// return the new plan
		return realizedPlan;

	}

	
}
