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

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Builds a passage as a line of sections, each attached to an open connector of the one before.
 * The sections are merged into the first section, which is returned as the whole passage.
 */
public class HydraPassageBuilder extends AbstractNodeBuilder {
	public static Logger log = LogManager.getLogger("LabyrinthBuilder");

	/**
	 * 
	 * @param builder
	 */
	public HydraPassageBuilder(LabyrinthBuilder builder) {
		setLabyrinthBuilder(builder);
	}
	
	/**
	 * 
	 * @param builder
	 * @param typedList
	 */	
	public HydraPassageBuilder(LabyrinthBuilder builder, Multimap<String, IPlan> typedList) {
		setLabyrinthBuilder(builder);
		load(typedList);
	}

	@Override
	public void load(Multimap<String, IPlan> typedList) {
		// The cast holds only when the multimap hands back a List for a key; a Multimap whose get
		// returns some other Collection fails here with ClassCastException.
		List<IPlan> rooms = (List<IPlan>)typedList.get(Type.PASSAGE.name());
		load(rooms);
	}
	
	/**
	 * Builds a passage of sections in a line and merges them into the first section.
	 */
	@Override
	public IRealizedPlan build(World world, Random random, String groupName, IPlan plan, List<IPlan> plans, 
			final List<IRealizedPlan> targetRealizedPlans, final List<IRealizedPlan> collisionRealizedPlans, 
			final int level, IBuildConfig config) 
			throws NoSourcePlanConnectorException {
		
		IRealizedPlan realizedSection = null;
		List<IRealizedPlan> realizedSections = new ArrayList<>();
		IRealizedPlan realizedPlan = null;
		List<IConnector> removalList = new ArrayList<>();
		
		// cache the first section
		IRealizedPlan firstRealizedSection = null;
		IRealizedPlan lastRealizedSection = null;
		IRealizedPlan secondLastRealizedSection = null;

		// build the first section with the room builder
		realizedSection = getLabyrinthBuilder().getNodeBuilderRegistry().get(Type.ROOM.name()).build(world, random, groupName, plan, plans, targetRealizedPlans, collisionRealizedPlans, level, config);

		// If the room builder cannot place the first section, nothing is built and the passage is
		// abandoned.
		if (realizedSection == null) {
			return null;
		}
		
		// cache for return
		firstRealizedSection = realizedSection;
		
		// find open connectors
		// get all the connectors associated with the source node
		List<IConnector> nodeConnectors = findSourceConnectors(random, plan);
		// for each connector found: remove the source 
		for (IConnector c : nodeConnectors) {
			// hunt for the newly placed connectors equivalent and remove
			IConnector usedConnector = realizedSection.findConnectorById(c.getId());
			// Connectors sharing an id with the plan's source connectors are taken off the placed
			// section, so they are not offered as open attach points again.
			realizedSection.getConnectors().remove(usedConnector);
		}
		
		// save the section to the Sections
		realizedSections.add(realizedSection);

		Direction direction = getLabyrinthBuilder().getPlansBuilder().getConfig().getDirection();
		// The length counts the first section, so it is decremented to get the sections still to
		// add. For example, a length of 4 adds three more after the first.
		int length = WorldUtil.randomInt(random, config.getMinPassageLength(), config.getMaxPassageLength());
		LabyrinthBuilder.log.debug("Passage Length=" + length);
		length--;
		
		// A pass in which no target connector fits adds nothing, so the passage can end up shorter
		// than the chosen length.
		for (int i = 0; i < length; i++) {
			// find open connectors
			// get all the connectors associated with the source node
			nodeConnectors = findSourceConnectors(random, plan);
			// get a random connector
			IConnector planConnector = nodeConnectors.get(random.nextInt(nodeConnectors.size()));
			
			// find open connectors in the target realized plan
			List<IConnector> targetConnectors = findTargetConnectors(realizedSection);
			// A section with no open connectors abandons the whole passage with null, even though
			// earlier sections are already built.
			if (targetConnectors == null || targetConnectors.size() == 0) {
				return null;
			}
						
			// check each connector of the source (generic) and target (realized)
			Rotate rotate;
			for (IConnector targetConnector : targetConnectors) {
				// check if connector types match AND are on the same plane
				if (!planConnector.getType().isMatch(targetConnector.getType()) || !planConnector.getDirection().isSamePlane(targetConnector.getDirection().getAlignment())) {
					continue;
				}
				
				// matching connectors found - calculate the rotation of the source to match the target type and alignment.
				rotate = getRotationToTarget(planConnector, targetConnector, realizedSection.getDirection());
				// The direction starts at the plans builder's configured direction and follows
				// each rotation given to the plan.
				direction = direction.rotate(rotate);

				// copy a version of the map that is rotated
				plan = getLabyrinthBuilder().getPlansBuilder().rotateMap(plan, rotate);
				
				// update planConnector's coords
				planConnector = plan.findConnectorById(planConnector.getId());
				
				// need to re-align/calculate the the plan coordinates for world location
				// calculate the world coords for the given source node counterpart's connector
				ICoords planWorldCoords = alignPlanToTarget(planConnector, targetConnector);
						
				// do terrain check
				if (config.isEnableTerrainChecks()) {
					TerrainFlag flag = checkTerrain(world, planWorldCoords, plan, config);
					// A continue inside this switch moves on to the next target connector. EXPOSED
					// and ABOVEGROUND_FAIL20BASE also mark the connector for removal, while
					// FAIL20BASE only skips it.
					switch (flag) {
					case EXPOSED:	
						removalList.add(targetConnector);
						continue;
					case ABOVEGROUND_FAIL20BASE:
						removalList.add(targetConnector);
						continue;
					case FAIL20BASE:
						log.debug("Passage failed <20% base terrain check.");
						continue;
					default: 
						// do water check
						flag = checkWaterTerrain(world, planWorldCoords, plan, config);
						if (flag == TerrainFlag.UNDERWATER) {
							continue;
						}
					}
				}
						
				// check for collision
				BlockPos bp1 = planWorldCoords.toBlockPos();		
				AxisAlignedBB planBB = new AxisAlignedBB(bp1, bp1.func_177971_a(plan.getVec3i()));
				
				// check for collision
				if (getLabyrinthBuilder().getPlansBuilder().collisionCheck(planBB, targetRealizedPlans, realizedSection) || getLabyrinthBuilder().getPlansBuilder().collisionCheck(planBB, collisionRealizedPlans, realizedSection)) {
					continue;
				}

								
				// get the realized section
				IRealizedPlan newRealizedSection = getLabyrinthBuilder().buildPlan(world, random, planWorldCoords, groupName, plan, plans, collisionRealizedPlans, config);
				// a failed build tries the next target connector
				if (newRealizedSection == null) continue;
				
				// shift the realized pieces
				secondLastRealizedSection = lastRealizedSection;
				lastRealizedSection = newRealizedSection;
				
				// update the realizedSection's direction
				newRealizedSection.setDirection(direction);
				
				// find the source's connector and remove (used)
				for (IConnector c : nodeConnectors) {
					// hunt for the newly placed connectors equivalent and remove
					IConnector usedConnector = newRealizedSection.findConnectorById(c.getId());
					newRealizedSection.getConnectors().remove(usedConnector);
				}	
					
				// 	remove the target connector  (used)
				realizedSection.getConnectors().remove(targetConnector);
				
				// remove rest of connectors
				removeConnectors(realizedSection.getConnectors(), removalList);
				
				
				// save the section to the Sections
				realizedSections.add(newRealizedSection);
				
				// set the section for the next iteration (cause they are stacked in a line)
				realizedSection = newRealizedSection;
				
				// build was successful - end the targets loop
				break;
			} // end of targets loop
		} // end of sections loop
		
		// first pass is the room realized plan
		realizedPlan = realizedSections.get(0);
		AxisAlignedBB masterBB = realizedPlan.getBoundingBox();
		
		// update the composite
		for (IRealizedPlan p : realizedSections) {
			// clear connectors from inner connections			
			if (p != firstRealizedSection && p != secondLastRealizedSection && p != lastRealizedSection) {
				p.getConnectors().clear();
			}
			
			// skip the first as this is the composite plan
			if (p == realizedPlan) {
				continue;
			}
			
			// expand the bb
			masterBB = masterBB.func_111270_a(p.getBoundingBox());
			
			// update realized plan data
			realizedPlan.setBoundingBox(masterBB);
			realizedPlan.setCoords(new Coords((int)masterBB.field_72340_a, (int)masterBB.field_72338_b, (int)masterBB.field_72339_c));
			// Sizes are inclusive block counts. For example, a min X of 10 and a max X of 24 give
			// a width of 15.
			realizedPlan.setWidth((int)(masterBB.field_72336_d - masterBB.field_72340_a) + 1);
			realizedPlan.setDepth((int)(masterBB.field_72334_f - masterBB.field_72339_c) + 1);
			realizedPlan.setHeight((int)(masterBB.field_72337_e - masterBB.field_72338_b) + 1);

			// add the connectors/containers/spawners to the first plan
			realizedPlan.getConnectors().addAll(p.getConnectors());
			realizedPlan.getContainers().addAll(p.getContainers());
			realizedPlan.getSpawners().addAll(p.getSpawners());
		}	
		
		// clear all of the targets' connectors
		for (IRealizedPlan p : targetRealizedPlans) {
			p.getConnectors().clear();
		}
		
		// return the new plan
		return realizedPlan;
	}

	@Override
	public IRealizedPlan build(World world, Random random, ICoords coords, Direction direction, String groupName, IBuildConfig config) {
		// Only the plan-based build is supported.
		throw new UnsupportedOperationException();
	}
}
