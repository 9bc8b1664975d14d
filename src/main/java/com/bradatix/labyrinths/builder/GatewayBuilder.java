/*
 * Builds gateway plans at a caller-given position rather than attaching them to existing plans.
 * The typed plan map supplies the gateway plans, and each coordinate-based build takes the next
 * plan from the masters, checks the surface if terrain checks are enabled, then builds it and
 * shuffles its connectors. Both connector-based build overloads throw
 * UnsupportedOperationException.
 */
package com.bradatix.labyrinths.builder;

import com.google.common.collect.Multimap;
import com.bradatix.labyrinths.LabyrinthBuilder;
import com.bradatix.labyrinths.config.IBuildConfig;
import com.bradatix.labyrinths.exception.NoSourcePlanConnectorException;
import com.bradatix.mod.ICoords;
import com.bradatix.mod.enums.Direction;
import com.bradatix.mod.util.WorldUtil;
import com.bradatix.plans.IPlan;
import com.bradatix.plans.IRealizedPlan;
import com.bradatix.plans.enums.Type;

import java.util.Collections;
import java.util.List;
import java.util.Random;

import net.minecraft.world.World;

public class GatewayBuilder extends AbstractNodeBuilder {
	
	public GatewayBuilder(LabyrinthBuilder builder) {
		setLabyrinthBuilder(builder);
	}

	public GatewayBuilder(LabyrinthBuilder builder, Multimap<String, IPlan> typedList) {
		setLabyrinthBuilder(builder);
		load(typedList);
	}
	
	@Override
	public void load(Multimap<String, IPlan> typedList) {
		// The cast needs the multimap to return a List for this key; any other collection type
		// fails here with ClassCastException.
		List<IPlan> rooms = (List<IPlan>) typedList.get(Type.GATEWAY.name());
		load(rooms);
	}

	@Override
	public IRealizedPlan build(World world, Random random, ICoords coords, Direction direction, String groupName, IBuildConfig config) {
		IRealizedPlan realizedPlan = null;
		try {			
			// select the next gateway plan
			IPlan plan = getMasters().next();
			// Terrain checks test the plan's width by depth footprint against the configured
			// minimum ground and air percentages; turning them off skips this test.
			if (config.isEnableTerrainChecks()
					&& !WorldUtil.isValidAboveGroundBase(world, coords, plan.getWidth(), plan.getDepth(), config.getMinGroundPercent(), config.getMinAirPercent())) {
				// no room here, abort mission
				if (LabyrinthBuilder.log.isDebugEnabled()) {
					LabyrinthBuilder.log.debug(String.format("Surface area does not meet ground/air criteria @ %s", coords));
				}
				
				return null;
			}

			// build the gateway plan
			realizedPlan = getLabyrinthBuilder().buildPlan(world, random, coords, groupName, plan, getPlans(), direction, null, config);
			if (realizedPlan != null) {
				// Shuffling randomizes the order in which later builders, which scan connectors in
				// list order, try to attach to this gateway.
				Collections.shuffle(realizedPlan.getConnectors());
			}
		} catch (Exception e) {
			LabyrinthBuilder.log.error("Error building gateway:", e);
		}
		return realizedPlan;
	}

	@Override
	public IRealizedPlan build(World world, Random random, String groupName, List<IRealizedPlan> targetRealizedPlans, List<IRealizedPlan> collisionRealizedPlans,
			int level, IBuildConfig config) throws NoSourcePlanConnectorException {
		throw new UnsupportedOperationException();
	}

	@Override
	public IRealizedPlan build(World world, Random random, String groupName, IPlan plan, List<IPlan> plans,
			List<IRealizedPlan> targetRealizedPlans, List<IRealizedPlan> collisionRealizedPlans, int level, IBuildConfig config)
			throws NoSourcePlanConnectorException {
		throw new UnsupportedOperationException();
	}
	
}
