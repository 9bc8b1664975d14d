package com.bradatix.labyrinths.builder;

import com.google.common.collect.Multimap;
import com.bradatix.labyrinths.Labyrinth;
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Builds a passage of plan sections.
 *
 */
public class PassageBuilder extends AbstractNodeBuilder {

	// logger
	public static Logger log = LogManager.getLogger("LabyrinthBuilder");
		
	public PassageBuilder(LabyrinthBuilder builder) {
		setLabyrinthBuilder(builder);
	}
	
	public PassageBuilder(LabyrinthBuilder builder, Multimap<String, IPlan> typedList) {
		setLabyrinthBuilder(builder);
		load(typedList);
	}
	
	@Override
	public void load(Multimap<String, IPlan> typedList) {
		// The cast only works when the multimap returns lists, as a ListMultimap does. Any other
		// multimap throws ClassCastException here.
		List<IPlan> rooms = (List<IPlan>) typedList.get(Type.PASSAGE.name());

		// filter plan lists
		load(rooms);
	}
	
	/**
	 * Builds a room through the ROOM node builder, then chains passage sections out of it and
	 * merges them all into the first one. Returns null if the room cannot be placed or if a
	 * section has no target connectors.
	 */
	@Override
	public IRealizedPlan build(World world, Random random, String groupName, IPlan plan, List<IPlan> plans, 
			List<IRealizedPlan> targetRealizedPlans,
			List<IRealizedPlan> collisionRealizedPlans,
			int level,
			IBuildConfig config) throws NoSourcePlanConnectorException {

		IRealizedPlan realizedSection = null;
		List<IRealizedPlan> realizedSections = new ArrayList<>();
		IRealizedPlan realizedPlan = null;
		List<IConnector> removalList = new ArrayList<>(); // a list that tracks the connectors that should be removed from the target section (plan)
		int length = 0;
		
		// we build the room and then the passage forward out of the room
		// reuse the room node builder
		realizedSection = getLabyrinthBuilder().getNodeBuilderRegistry().get(Type.ROOM.name())
				.build(world, random, groupName, plan, plans, targetRealizedPlans, collisionRealizedPlans, level, config);
		if (realizedSection == null) {
			// nothing could be built
			return null;
		}
		
		// find all the node connectors
		List<IConnector> nodeConnectors = findSourceConnectors(random, plan);
		// remove the source connectors from the realized section
		for (IConnector c : nodeConnectors) {
			// Sections join through their source connectors, so those connectors are dropped here
			// and never offered as attachment points.
			IConnector usedConnector = realizedSection.findConnectorById(c.getId());
			realizedSection.getConnectors().remove(usedConnector);
		}
		
		// finally add the realized section to the list of realized sections
		realizedSections.add(realizedSection);
		
		// the section plan's direction, which follows each rotation it is given
		Direction direction = getLabyrinthBuilder().getPlansBuilder().getConfig().getDirection();
		
		// create passage of at least x sections in length
		length = WorldUtil.randomInt(random, config.getMinPassageLength(), config.getMaxPassageLength());
		// reduce the length by 1 because we have already provisioned one length in the build room
		length = length -1;
		// This counts attempts, not sections. An iteration where no target connector passes every
		// check adds nothing and keeps realizedSection. A roll of 1 gives zero iterations and a
		// lone room.
		for (int i = 0; i < length; i++) {
			// reset the source connectors
			nodeConnectors = findSourceConnectors(random, plan);
			// get a random source connector from node plan
			IConnector planConnector = nodeConnectors.get(random.nextInt(nodeConnectors.size()));
			
			// get the list of target connector. Shuffle the list to get a random target connector.
			List<IConnector> targetConnectors = findTargetConnectors(realizedSection);
			// A dead end makes the whole build return null, not the sections placed so far.
			if (targetConnectors == null || targetConnectors.size() == 0) {
				Labyrinth.log.debug("Target connectors in plan are null or size 0: " + realizedSection.getName());
				return null;
			}
			Collections.shuffle(targetConnectors);
			
			for (IConnector targetConnector : targetConnectors ) {
	
				if (planConnector.getType().isMatch(targetConnector.getType())
						&& (planConnector.getDirection().isSamePlane(targetConnector.getDirection().getAlignment()))
							) {
					LabyrinthBuilder.log.debug("Selected target connector:" + targetConnector);
					// get the distance to do the rotation
					Rotate rotate = getRotationToTarget(planConnector, targetConnector, realizedSection.getDirection());
					// rotate the section plan
					direction = direction.rotate(rotate);
					// The rotated plan replaces plan, so later iterations start from this
					// orientation. The connector is looked up again by id in that plan.
					plan = getLabyrinthBuilder().getPlansBuilder().rotateMap(plan, rotate);
					// set the selected source connector from the new node plan
					planConnector = plan.findConnectorById(planConnector.getId());
					
					// align the plan to target connector
					ICoords planWorldCoords = alignPlanToTarget(planConnector, targetConnector);
			
					if (config.isEnableTerrainChecks()) {
						TerrainFlag flag = checkTerrain(world, planWorldCoords, plan, config);
						// A continue in this switch moves on to the next target connector, while
						// the final break only leaves the switch. EXPOSED and
						// ABOVEGROUND_FAIL20BASE also queue the connector for removal. Only
						// unlisted flags reach the water check.
						switch(flag) {
						case FAIL20BASE:
							log.debug("Passage failed <20% base terrain check.");
							continue;
						case EXPOSED:
							removalList.add(targetConnector);
							continue;
						case ABOVEGROUND_FAIL20BASE:
							removalList.add(targetConnector);
							continue;
						default:
							// test for "underwater" 
							flag = checkWaterTerrain(world, planWorldCoords, plan, config);
							if (flag == TerrainFlag.UNDERWATER) continue;

							break;
						}
					}

					// create a bounding box at the new coords and of the size of the selected plan
					BlockPos bp1 = planWorldCoords.toBlockPos();
					AxisAlignedBB planBB = new AxisAlignedBB(bp1, bp1.func_177971_a(plan.getVec3i()));
		
					// collision detection
					if (getLabyrinthBuilder().getPlansBuilder().collisionCheck(planBB, targetRealizedPlans, realizedSection)) {
						LabyrinthBuilder.log.debug("Room collided with REALIZED (current level) plans");
						continue;
					}
					if (getLabyrinthBuilder().getPlansBuilder().collisionCheck(planBB, collisionRealizedPlans, realizedSection)) {
						LabyrinthBuilder.log.debug("Room collided with COLLISION (previous levels) plans");
						continue;
					}
					IRealizedPlan newRealizedSection = getLabyrinthBuilder().buildPlan(world, random, planWorldCoords, groupName, plan, plans, collisionRealizedPlans, config);
					// a failed build tries the next target connector
					if (newRealizedSection == null) continue;

					// assign the rotated direction to the new section
					newRealizedSection.setDirection(direction);
					
					// remove all connectors that match the source
					for (IConnector c : nodeConnectors) {
						IConnector usedConnector = newRealizedSection.findConnectorById(c.getId());
						newRealizedSection.getConnectors().remove(usedConnector);
					}

					// remove the target connector from the previous section
					realizedSection.getConnectors().remove(targetConnector);
					// remove all the connectors in the removal list from the previous section
					removeConnectors(realizedSection.getConnectors(), removalList);

					realizedSections.add(newRealizedSection);
					
					// assign the new section to the existing section variable for next pass
					realizedSection = newRealizedSection;
					// Each iteration uses only the first target connector that passes every check.
					break;
				}
	
			}
		}
		// merge all realized sections into the first one
		realizedPlan = realizedSections.get(0);

		AxisAlignedBB masterBB = realizedPlan.getBoundingBox();
		// expand the master bounding box by the other realized sections
		for (IRealizedPlan p : realizedSections) {
			// don't re-add the same bb
			if (p == realizedPlan) continue;
			// Coords and size are recomputed from the growing box on each pass, so they are final
			// only after the last section.
			masterBB = masterBB.func_111270_a(p.getBoundingBox());
			// set the new info into the master plan
			realizedPlan.setBoundingBox(masterBB);
			// set the new coords
			realizedPlan.setCoords(new Coords((int)masterBB.field_72340_a, (int)masterBB.field_72338_b, (int)masterBB.field_72339_c));
			// Box bounds are inclusive block positions, hence the +1. A min x of 10 and a max x of
			// 19 give a width of 10.
			realizedPlan.setWidth((int)( masterBB.field_72336_d - masterBB.field_72340_a) + 1);
			realizedPlan.setDepth((int)( masterBB.field_72334_f - masterBB.field_72339_c) + 1);
			realizedPlan.setHeight((int)( masterBB.field_72337_e - masterBB.field_72338_b) + 1);
			
			// add the connectors from the realized plans to the master realized plans;
			realizedPlan.getConnectors().addAll(p.getConnectors());
			// Containers and spawners join the first section, as connectors do, so the caller gets
			// one plan.
			realizedPlan.getContainers().addAll(p.getContainers());
			realizedPlan.getSpawners().addAll(p.getSpawners());
		}
		
		// set all the target plans to have no connectors left
		for (IRealizedPlan p : targetRealizedPlans) {
			// Every target plan loses all of its connectors, not just the one used, so nothing
			// attaches to them afterwards.
			p.getConnectors().clear();
		}

		// return the merged section
		return realizedPlan;
	}

	@Override
	public IRealizedPlan build(World world, Random random, ICoords coords, Direction direction, String groupName, IBuildConfig config) {
		// throw an unsupported exception
		throw new UnsupportedOperationException();
	}	
}
