package com.bradatix.labyrinths.builder;

import com.google.common.collect.Multimap;
import com.bradatix.labyrinths.ILabyrinth;
import com.bradatix.labyrinths.LabyrinthBuilder;
import com.bradatix.labyrinths.config.IBuildConfig;
import com.bradatix.labyrinths.enums.TerrainFlag;
import com.bradatix.labyrinths.exception.NoSourcePlanConnectorException;
import com.bradatix.mod.Coords;
import com.bradatix.mod.ICoords;
import com.bradatix.mod.RandomProbabilityCollection;
import com.bradatix.mod.enums.Alignment;
import com.bradatix.mod.enums.Direction;
import com.bradatix.mod.enums.Rotate;
import com.bradatix.mod.util.WorldUtil;
import com.bradatix.plans.IPlan;
import com.bradatix.plans.IRealizedPlan;
import com.bradatix.plans.connector.ConnectorType;
import com.bradatix.plans.connector.IConnector;
import com.bradatix.plans.enums.Function;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public abstract class AbstractNodeBuilder implements INodeBuilder {

	private LabyrinthBuilder labyrinthBuilder;

	/*
	 * master (non-component) plans as a probability collection, and all loaded plans.
	 */
	private RandomProbabilityCollection<IPlan> masters = new RandomProbabilityCollection<>();
	private List<IPlan> plans = new ArrayList<>();

	/*
	 * build counts per plan id
	 */
	// TODO refactor to getMaxGen, setMaxGen, incrementMaxGen
	private ConcurrentMap<Integer, AtomicInteger> labyrinthCount = new ConcurrentHashMap<>();
	// TODO refactor to getMaxLevelGen, setMaxLevelGen, incrementMaxLevelGen
	private ConcurrentMap<Integer, AtomicInteger> levelCount = new ConcurrentHashMap<>();

	@Override
	public IRealizedPlan build(World world, Random random, String groupName, List<IRealizedPlan> targetRealizedPlans, List<IRealizedPlan> collisionRealizedPlans, int level, IBuildConfig config) throws NoSourcePlanConnectorException {

		// test if this node is available (e.g. has a valid plan list) to process
		if (!isNodeAvailable()) {
			return null;
		}

		List<IPlan> tempList = null;
		IPlan plan = null;

		// select a master
		while (true) {
			// Rejected plans are dropped from tempList and the masters are rebuilt from it, so
			// next() draws only from the narrowed set. The narrowed masters stay in place after
			// this call until reload() rebuilds them.
			plan = getMasters().next();
			// test if within start/stop level
			if (checkLevelPermission(level, plan)) {
				break;
			}
			// remove the plan from the master list for this build operation
			if (tempList == null) {
				// Built once per call from the current masters, so each rejection shrinks the same
				// list.
				tempList = new ArrayList<>(getMasters().getMap().values());
			}
			
			// the rejected plan is the last one left
			if (tempList.size() <= 1) {
				// no suitable master plans available on this level
				return null;
			}
			else {
				tempList.remove(plan);
				// repopulate the master/collections with available spawnable plans
				if (LabyrinthBuilder.log.isDebugEnabled()) {
					LabyrinthBuilder.log.debug(String.format("Plan not permitted on level [%d]. New plan size: %d", level, tempList.size()));
				}
				getMasters().clear();
				getMasters().add(tempList);
			}
		}

		// The chosen master is built with the full plan list, not the narrowed one, so component
		// plans stay available.
		return build(world, random, groupName, plan, getPlans(), targetRealizedPlans, collisionRealizedPlans, level, config);
	}

	@Override
	public boolean isNodeAvailable() {
		// A null or empty masters collection means nothing can be drawn, and build() returns null.
		if (getMasters() == null || getMasters().size() == 0) {
			return false;
		}
		return true;
	}

	@Override
	public abstract void load(Multimap<String, IPlan> plans);

	@Override
	public void load(List<IPlan> plans) {
		// filter the master plans
		List<IPlan> masters = plans.stream().filter(p -> !p.isSetComponent()).collect(Collectors.toList());
		
		// add to the plans list
		if (plans != null) {
			getPlans().addAll(plans);
		}
		
		// add to the masters list
		if (masters != null) {
			getMasters().add(masters);
		}

		// initialize the build count for the masters
		// the integer is the plan's id
		for (IPlan plan : masters) {
			// Counters start at zero for every master, so a repeated load resets their build
			// budgets.
			getLevelCount().put(plan.getId(), new AtomicInteger(0));
			getLabyrinthCount().put(plan.getId(), new AtomicInteger(0));
		}
	}

	@Override
	public void reload() {
		// clear plans
		getMasters().clear();

		// load all the plans as probability collection
		// shouldn't modify the plans list, it is used for replenishing the active masters list when all 
		// available masters have spawned their max
		for (IPlan plan : getPlans()) {
			LabyrinthBuilder.log.debug("Reloading plan: " + plan.getName());
			// is it okay to add this plan to the master list
			boolean isOkToAdd = false;

			ILabyrinth lab = (ILabyrinth)plan;
			// check labyrinth/branch max spawn. If max branch spawn is not set, then true, or if the # is < max then true, otherwise false
			getLabyrinthCount().putIfAbsent(lab.getId(), new AtomicInteger(0));
			if (lab.getMaxLabyrinthGen() < 1 || getLabyrinthCount().get(lab.getId()).get() < lab.getMaxLabyrinthGen()) {
				isOkToAdd = true;
			}

			// if allowed by the labyrinth count, check the level max spawn
			if (isOkToAdd) {
				getLevelCount().putIfAbsent(lab.getId(), new AtomicInteger(0));
				// The level cap is checked only after the labyrinth cap passes. Either cap being
				// reached keeps the plan out of the masters.
				if (lab.getMaxLevelGen() >= 1 && getLevelCount().get(lab.getId()).get() >= lab.getMaxLevelGen()) {
					isOkToAdd = false;
				}
				else { isOkToAdd = true; }
				// TODO if all masters have exceeded the current max, reset their counts
			}
			
			// only non-component plans are added to the masters
			if (isOkToAdd && !lab.isSetComponent()) {
				// Only non-component plans that passed both caps become drawable masters.
				getMasters().add(plan.getProbability(), plan);
			}
		}
	}

	@Override
	public void unload() {
		// clean up plans list
		getPlans().clear();
		// clean up masters
		getMasters().clear();
		// clean the level/gen max counts & maps
		getLevelCount().clear();
		// Clearing the counters means a later load starts every plan's build budget from zero.
		getLabyrinthCount().clear();
	}

	/**
	 * Finds the source connectors of the plan among the unrestricted connector types (PLUG, SOCKET, PLUG_SOCKET).
	 * For plans with function ENTRANCE, ASCENDER, DESCENDER, PASSAGE or SPAN, only copies of the connectors named 'entrance'
	 * are returned; otherwise all unrestricted connectors are returned.
	 * 
	 * @param random
	 * @param plan
	 * @return
	 */
	public static List<IConnector> findSourceConnectors(Random random, IPlan plan) {
		// Names are matched after trimming and lower-casing, so " Entrance " also matches.
		final String ENTRANCE_NAME = "entrance";

		final ConnectorType[] unrestricted = { ConnectorType.PLUG, ConnectorType.SOCKET, ConnectorType.PLUG_SOCKET };
		List<ConnectorType> unrestrictedList = Arrays.asList(unrestricted);

		// filter the connectors to the unrestricted types
		List<IConnector> connectors = plan.getConnectors().stream().filter(c -> unrestrictedList.contains(c.getType()))
				.collect(Collectors.toList());
		List<IConnector> result = new ArrayList<>();

		// evaluate the plan function to determine which strategy to use
		Function function = Function.NONE;

		if (plan.getFunction() != null && !plan.getFunction().equals("")) {
			// Matching is case-insensitive. A name with no Function constant makes valueOf throw
			// IllegalArgumentException.
			function = Function.valueOf(plan.getFunction().trim().toUpperCase());
		}

		// if function == none -> return all connectors
		if (function == Function.NONE) {
			// These are the plan's own connector objects. Only the entrance branch returns copies.
			result.addAll(connectors);
		}
		// if function within [ENTRANCE, ASCENDER, DESCENDER, PASSAGE, SPAN]
		// return connectors.filterName(ENTRANCE_NAME)
		else if (function == Function.ENTRANCE || function == Function.ASCENDER || function == Function.DESCENDER
				|| function == Function.PASSAGE || function == Function.SPAN) {

			// check if this connector is named 'entrance'
			for (IConnector c : connectors) {
				if (c.getName().trim().toLowerCase().equals(ENTRANCE_NAME)) {
					result.add(c.copy());
				}
			}
		}
		else {
			result.addAll(connectors);
		}
		return result;
	}

	/**
	 * Finds the 'exit' connectors among the unrestricted connector types (PLUG, SOCKET, PLUG_SOCKET).
	 * If none are found, the 'alternate-exit' / 'alt-exit' connectors are returned instead.
	 * Returns null if the plan is null or has no connectors.
	 * 
	 * @param plan
	 * @return
	 */
	public static List<IConnector> findTargetConnectors(IRealizedPlan plan) {
		// Null means the plan has no connectors at all. An empty list means it has connectors but
		// none usable as exits.
		if (plan == null || plan.getConnectors() == null || plan.getConnectors().size() == 0) {
			return null;
		}
		final String EXIT_NAME = "exit";
		final String ALT_EXIT_NAME = "alternate-exit";
		final String ALT_EXIT_NAME2 = "alt-exit";

		List<IConnector> result = new ArrayList<>();
		List<IConnector> alternates = new ArrayList<>();
		ConnectorType[] unrestricted = { ConnectorType.PLUG, ConnectorType.SOCKET, ConnectorType.PLUG_SOCKET };
		List<ConnectorType> unrestrictedList = Arrays.asList(unrestricted);

		// filter the connectors to the unrestricted types
		List<IConnector> connectors = plan.getConnectors().stream().filter(c -> unrestrictedList.contains(c.getType()))
				.collect(Collectors.toList());

		for (IConnector c : connectors) {
			String name = c.getName().trim().toLowerCase();
			
			if (name.equals(EXIT_NAME)) {
				result.add(c.copy());
			} else if (name.equals(ALT_EXIT_NAME) || name.equals(ALT_EXIT_NAME2)) {
				alternates.add(c.copy());
			}
		} 
		
		// if no valid exits have been found, then use alternates
		if (result.size() == 0) {
			// Alternates are used only when no plain 'exit' exists. Either way the results are
			// copies.
			result.addAll(alternates);
		}

		return result;
	}

	/**
	 * Remove the connectors from the source list
	 * 
	 * @param source
	 * @param remove
	 */
	public static void removeConnectors(List<IConnector> source, List<IConnector> remove) {
		if (source == null || source.isEmpty() || remove == null || remove.isEmpty()) {
			return;
		}
		for (IConnector c : remove) {
			if (LabyrinthBuilder.log.isDebugEnabled()) {
				LabyrinthBuilder.log.debug(String.format("Removing connector [%s] that was marked for removal.", c.getName()));
			}
			// List.remove drops only the first element equal to c, so duplicates in source keep
			// one fewer copy per entry.
			source.remove(c);
			// TODO would need to match on the coords or the points plans as well?
		}
	}

	/**
	 * This is a Positive Delta.
	 * 
	 * @param connector
	 * @param targetWorldConnector
	 * @return
	 */
	public ICoords alignPlanToTarget(IConnector connector, IConnector targetWorldConnector) {
		// find the difference between the aligning connector and the original source connector
		ICoords worldCoords = targetWorldConnector.getCoords().delta(connector.getCoords());

		// check allow overlap or not
		if (!targetWorldConnector.isAllowOverlap()) {
			// Overlap suppression depends on the target connector's alignment. Other alignments
			// keep the raw delta.
			if (targetWorldConnector.getDirection().getAlignment() == Alignment.HORIZONTAL) {
				worldCoords = getLabyrinthBuilder().getPlansBuilder().suppressXZOverlap(worldCoords, targetWorldConnector.getDirection());
			} else if (targetWorldConnector.getDirection().getAlignment() == Alignment.VERTICAL) {
				worldCoords = getLabyrinthBuilder().getPlansBuilder().suppressYOverlap(worldCoords, targetWorldConnector.getDirection());
			}
		}
		return worldCoords;

	}

	/**
	 * Checks the terrain conditions to determine if there is too little solid base below the coords area or too much air (greater than 2 y) and
	 * not suitable for this plan.
	 * 
	 * @param world
	 * @param coords
	 * @param plan
	 * @param config
	 * @return
	 */
	public static TerrainFlag checkTerrain(World world, ICoords coords, IPlan plan, IBuildConfig config) {
		// Value returned by getDifferenceWithSurface when the surface difference can't be found.
		final int INVALID_YDIFF = -255;
		// check terrain for percentage of surface that is solid base
		float percentSolid = WorldUtil.getSolidBasePercent(world, coords, plan.getWidth(), plan.getDepth());

		if (LabyrinthBuilder.log.isDebugEnabled()) {
			// Integer division: a plan 9 wide and 7 deep samples the top at x+4, z+3.
			LabyrinthBuilder.log.debug("Getting diff for mid-coords @" + new Coords(coords.getX() + (plan.getWidth() / 2), coords.getY() + plan.getHeight(),
					coords.getZ() + (plan.getDepth() / 2)));
		}
		// get the difference between the plan's top mid-coords and the local surface
		// TODO change to using WorldUtils.getSurface
		int yDiff = WorldUtil.getDifferenceWithSurface(world, new Coords(coords.getX() + (plan.getWidth() / 2),
				coords.getY() + plan.getHeight(), coords.getZ() + (plan.getDepth() / 2)));

		// check if the surface difference could not be determined
		if (yDiff == INVALID_YDIFF) {
			return TerrainFlag.UNKNOWN_FAIL;
		}

		// test if y + height > seaLevel
		if (coords.getY() + plan.getHeight() > config.getSeaLevel()) {
			// test for the diff > 2, if so the plan's top is above the surface
			if (yDiff < -2) {
				return TerrainFlag.EXPOSED;
			}
			if (percentSolid < 20) {
				return TerrainFlag.ABOVEGROUND_FAIL20BASE;
			}
			if (percentSolid < 75) {
				return TerrainFlag.ABOVEGROUND_FAIL75BASE;
			}
		} else {
			if (percentSolid < 20) {
				return TerrainFlag.FAIL20BASE;
			}
			if (percentSolid < 50) {
				return TerrainFlag.FAIL50BASE;
			}
		}
		return TerrainFlag.PASS;
	}

	/**
	 * Checks the terrain conditions to determine if there is too much water at the plan's corners and center and not suitable for this plan.
	 * 
	 * @param world
	 * @param coords
	 * @param plan
	 * @param config
	 * @return
	 */
	public static TerrainFlag checkWaterTerrain(World world, ICoords coords, IPlan plan, IBuildConfig config) {
		// check if the far corner is at least 80% above water
		ICoords c = coords.add(plan.getWidth(), 0, plan.getDepth());
		// Five points are sampled: the far corner, the two side corners, the centre and the origin
		// corner. The first point reading below 80 ends the check.
		float percent = WorldUtil.getAboveWaterPercent(world, c, 5);
		if (percent < 80.0f) {
			return TerrainFlag.UNDERWATER;
		}

		// test direction 1
		c = coords.add(0, 0, plan.getDepth());
		percent = WorldUtil.getAboveWaterPercent(world, c, 5);
		if (percent < 80.0f) {
			return TerrainFlag.UNDERWATER;
		}
		// test direction 2
		c = coords.add(plan.getWidth() / 2, 0, plan.getDepth() / 2);
		percent = WorldUtil.getAboveWaterPercent(world, c, 5);
		if (percent < 80.0f) {
			return TerrainFlag.UNDERWATER;
		}
		// test direction 3
		c = coords.add(plan.getWidth(), 0, 0);
		percent = WorldUtil.getAboveWaterPercent(world, c, 5);
		if (percent < 80.0f) {
			return TerrainFlag.UNDERWATER;
		}
		// test direction 4
		percent = WorldUtil.getAboveWaterPercent(world, coords, 5);
		if (percent < 80.0f) {
			return TerrainFlag.UNDERWATER;
		}

		return TerrainFlag.PASS;
	}

	/**
	 * Check that the terrain surface at coords is within build config bounds. Check that coords.y + height is within build config bounds.
	 * 
	 * @param coords the top-left corner of the plan's position
	 * @param height the height of the plan
	 * @param config
	 * @return TerrainFlag whether the terrain is below, above, or within bounds. The BELOW/ABOVE are prioritized as COORDS has top priority,
	 *         coords+height has next priority.
	 */
	public static TerrainFlag checkTerrainBounds(ICoords coords, int height, IBuildConfig config) {
		// The bottom check comes first and is inclusive. With min 10, a y of 10 fails.
		if (coords.getY() <= config.getMinYSpawn()) {
			LabyrinthBuilder.log.debug("Labyrinth plan bottom is below min y threshold: " + coords.getY());
			return TerrainFlag.BELOW_BOTTOM_BOUNDS;
		}
		// With max 100, a plan at y 90 and 11 high reaches 101 and fails.
		if (coords.getY() + height > config.getMaxYSpawn()) {
			LabyrinthBuilder.log.debug("Labyrinth plan top is above max y threshold: " + coords.getY());
			return TerrainFlag.ABOVE_TOP_BOUNDS;
		}
		return TerrainFlag.PASS;
	}

	/**
	 * 
	 * @param connector
	 * @param targetConnector
	 * @param targetPlanDirection
	 * @return
	 */
	public Rotate getRotationToTarget(IConnector connector, IConnector targetConnector, Direction targetPlanDirection) {
		Rotate rotate = Rotate.NO_ROTATE;

		if (targetConnector.getDirection().getAlignment() == Alignment.HORIZONTAL) {
			// Horizontal links rotate by connector facing. Vertical links rotate by the plan
			// direction relative to the configured direction. Any other alignment gets NO_ROTATE.
			rotate = connector.rotationToConnect(targetConnector);
		}
		else if (targetConnector.getDirection().getAlignment() == Alignment.VERTICAL) {
			// the plandirection is the rotation of the world coords (relative to spawner)
			rotate = WorldUtil.getRotation(targetPlanDirection, getLabyrinthBuilder().getPlansBuilder().getConfig().getDirection());
		}
		return rotate;
	}

	/**
	 * Check if the new coords and plan overlap with any existing plans.
	 * 
	 * @param coords
	 * @param plan
	 * @param collisionPlans
	 * @param exceptionPlan
	 * @return
	 */
	public boolean checkCollisions(ICoords coords, IPlan plan, List<IRealizedPlan> collisionPlans, IRealizedPlan exceptionPlan) {
		// check for plan to plan collisions
		BlockPos bp1 = coords.toBlockPos();
		// The box starts at coords and is sized by the plan's Vec3i.
		AxisAlignedBB nodeBB = new AxisAlignedBB(bp1, bp1.func_177971_a(plan.getVec3i()));

		// run collision check
		if (getLabyrinthBuilder().getPlansBuilder().collisionCheck(nodeBB, collisionPlans, exceptionPlan)) {
			// True means a collision was found.
			return true;
		}

		// run collision check
		if (getLabyrinthBuilder().getPlansBuilder().collisionCheck(nodeBB, collisionPlans, exceptionPlan)) {
			return true;
		}
		return false;
	}

	/**
	 * 
	 * @param level
	 * @param plan
	 * @return
	 */
	public boolean checkLevelPermission(int level, IPlan plan) {
		boolean isGood = true;
		LabyrinthBuilder.log.debug("Checking level permission on plan: " + plan.getName());
		ILabyrinth lab = (ILabyrinth) plan;
		// check start / end
		if(lab.getGenOnLevel() == null) {
			// A plan with no level settings may be built on any level.
			return true;
		}
		// The start/end range applies only when either bound is above 0. Both bounds are
		// inclusive.
		if (lab.getGenOnLevel().getStart() > 0 || lab.getGenOnLevel().getEnd() >0) {
			isGood = false;
			if (level >= lab.getGenOnLevel().getStart() && level <= lab.getGenOnLevel().getEnd()) {
				isGood = true;
			}
		}
		// check levels
		if (lab.getGenOnLevel().getLevels() != null && lab.getGenOnLevel().getLevels().size() != 0) {
			// without a start/end range, only a listed level permits the plan
			if (lab.getGenOnLevel().getStart() <= 0 && lab.getGenOnLevel().getEnd() <= 0) isGood = false;
			if (lab.getGenOnLevel().getLevels().contains(level)) {
				isGood = true;
			}
			return isGood;
		}
		return isGood;
	}
	
	/**
	 * Updates the count of successful builds of this plan
	 * 
	 */
	public void updateCounts(IPlan plan) {
		ILabyrinth lab = (ILabyrinth)plan;
		boolean needsReloading = false;
		
		// Counters move only for plans with a cap above 0; uncapped plans are never counted here.
		if (lab.getMaxLevelGen() > 0) {
			getLevelCount().putIfAbsent(lab.getId(), new AtomicInteger(0));
			int count = getLevelCount().get(lab.getId()).incrementAndGet();
			if (count >= lab.getMaxLevelGen()) {
				// With maxLevelGen 3, the third build sets the count to 3 and triggers a reload
				// that drops the plan.
				needsReloading = true;
			}
		}
		if (lab.getMaxLabyrinthGen() > 0) {
			getLabyrinthCount().putIfAbsent(lab.getId(), new AtomicInteger(0));
			int count = getLabyrinthCount().get(lab.getId()).incrementAndGet();
			if (count >= lab.getMaxLabyrinthGen()) {
				needsReloading = true;
			}
		}
		
		// reload the masters list if this plan has met or exceeded one of its max counts
		if (needsReloading) {
			// Rebuilds the masters from all loaded plans, so any narrowing done in build() is
			// undone here too.
			reload();
		}
	}

	/**
	 * @return the labyrinthBuilder
	 */
	@Override
	public LabyrinthBuilder getLabyrinthBuilder() {
		return labyrinthBuilder;
	}

	/**
	 * @param labyrinthBuilder the labyrinthBuilder to set
	 */
	@Override
	public void setLabyrinthBuilder(LabyrinthBuilder labyrinthBuilder) {
		this.labyrinthBuilder = labyrinthBuilder;
	}

	/**
	 * @return the plans
	 */
	@Override
	public List<IPlan> getPlans() {
		return plans;
	}

	/**
	 * @param plans the plans to set
	 */
	@Override
	public void setPlans(List<IPlan> plans) {
		this.plans = plans;
	}

	/**
	 * @return the masters
	 */
	@Override
	public RandomProbabilityCollection<IPlan> getMasters() {
		return masters;
	}

	/**
	 * @param masters the masters to set
	 */
	@Override
	public void setMasters(RandomProbabilityCollection<IPlan> masters) {
		this.masters = masters;
	}

	/**
	 * @return the labyrinthCount
	 */
	@Override
	public ConcurrentMap<Integer, AtomicInteger> getLabyrinthCount() {
		return labyrinthCount;
	}

	/**
	 * @param labyrinthCount the labyrinthCount to set
	 */
	@Override
	public void setLabyrinthCount(ConcurrentMap<Integer, AtomicInteger> labyrinthCount) {
		this.labyrinthCount = labyrinthCount;
	}

	/**
	 * @return the levelCount
	 */
	@Override
	public ConcurrentMap<Integer, AtomicInteger> getLevelCount() {
		return levelCount;
	}

	/**
	 * @param levelCount the levelCount to set
	 */
	@Override
	public void setLevelCount(ConcurrentMap<Integer, AtomicInteger> levelCount) {
		this.levelCount = levelCount;
	}
}
