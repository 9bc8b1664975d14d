package com.bradatix.labyrinths;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Multimap;
import com.bradatix.labyrinths.builder.AnchorBridgeBuilder;
import com.bradatix.labyrinths.builder.BossBuilder;
import com.bradatix.labyrinths.builder.GatewayBuilder;
import com.bradatix.labyrinths.builder.HydraPassageBuilder;
import com.bradatix.labyrinths.builder.INodeBuilder;
import com.bradatix.labyrinths.builder.LevelerBuilder;
import com.bradatix.labyrinths.builder.PassageBuilder;
import com.bradatix.labyrinths.builder.RoomBuilder;
import com.bradatix.labyrinths.builder.SpanBridgeBuilder;
import com.bradatix.labyrinths.config.IBuildConfig;
import com.bradatix.labyrinths.config.PRESET_CONFIGS;
import com.bradatix.labyrinths.enums.BuildPattern;
import com.bradatix.labyrinths.enums.BuildSize;
import com.bradatix.labyrinths.exception.NoSourcePlanConnectorException;
import com.bradatix.mod.ICoords;
import com.bradatix.mod.enums.Direction;
import com.bradatix.mod.util.WorldUtil;
import com.bradatix.plans.IPlan;
import com.bradatix.plans.IRealizedPlan;
import com.bradatix.plans.builder.IPlansBuilder;
import com.bradatix.plans.builder.PlansBuilder;
import com.bradatix.plans.enums.Type;
import com.bradatix.plans.exception.ConstructionFailedException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.world.World;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Builds a labyrinth one level at a time, sending each node type to the INodeBuilder registered
 * for it.
 */
public class LabyrinthBuilder {
	public static Logger log = LogManager.getLogger("Labyrinths");
	
	private IPlansBuilder plansBuilder;
	
	@Deprecated
	private Direction defaultDirection;
	
	/**
	 * build() looks up GATEWAY, ROOM, PASSAGE, HYDRA-PASSAGE, LEVELER and BOSS by key, so those
	 * keys must stay registered.
	 */
	private Map<String, INodeBuilder> nodeBuilderRegistry = new HashMap<String, INodeBuilder>();
	
	public LabyrinthBuilder() {
		setPlansBuilder(new PlansBuilder());
		
		// Both constructors register the builders, so the registry is filled before build() can
		// run.
		registerNodeBuilders();
	}
	
	/**
	 * 
	 * @param builder
	 */
	public LabyrinthBuilder(IPlansBuilder builder) {
		setPlansBuilder(builder);
		
		registerNodeBuilders();
	}

	/**
	 * Register the node builders, keyed by node type.
	 */
	private void registerNodeBuilders() {
		// Registering under an existing key replaces the earlier builder, so callers can swap
		// these defaults after construction.
		registerNodeBuilder(Type.GATEWAY.name(), new GatewayBuilder(this));
		registerNodeBuilder(Type.ROOM.name(), new RoomBuilder(this));
		registerNodeBuilder(Type.PASSAGE.name(), new PassageBuilder(this));
		registerNodeBuilder("HYDRA-PASSAGE", new HydraPassageBuilder(this));
		registerNodeBuilder(Type.LEVELER.name(), new LevelerBuilder(this));
		registerNodeBuilder("ANCHOR", new AnchorBridgeBuilder(this));
		registerNodeBuilder("SPAN", new SpanBridgeBuilder(this));
		registerNodeBuilder(Type.BOSS.name(), new BossBuilder(this));
	}
		
	/**
	 * 
	 * @param world
	 * @param random
	 * @param coords
	 * @param plans
	 * @param groupName
	 * @param direction
	 * @param config
	 * @return
	 */
	public Map<Integer, List<IRealizedPlan>> build(World world, Random random, ICoords coords, List<IPlan> plans, String groupName, Direction direction, IBuildConfig config) {
				
		// sort the plans by nodeType
		Multimap<String, IPlan> planTypeList = ArrayListMultimap.create();
		for(IPlan plan : plans) {
			if (plan.getType() != null) {
				// Types are trimmed and upper-cased, so " room" and "Room" share one key; plans
				// with a null type are left out.
				planTypeList.put(plan.getType().trim().toUpperCase(), plan);
				if (log.isDebugEnabled()) log.debug(String.format("Adding plan to planTypeList [%s]-->[%s]", plan.getType().trim().toUpperCase(), plan.getName()));
			}
		}

		// load the node builder registry with the multimap
		for (Map.Entry<String, INodeBuilder> entry : getNodeBuilderRegistry().entrySet()) {
			// Unloading before loading makes each call start the builders from this call's plans
			// only.
			entry.getValue().unload();
			entry.getValue().load(planTypeList);
		}

		List<IRealizedPlan> realizedLabyrinth = new ArrayList<>();
		Map<Integer, List<IRealizedPlan>> tempLabyrinth = new HashMap<>();
		
		// Number of levels above the gateway; each one gets its own buildLevel pass.
		int levels = WorldUtil.randomInt(random, config.getMinLevels(), config.getMaxLevels());
		log.debug("Levels=" + levels);
		
		// A null direction falls back to the plans builder's configured direction.
		if (direction == null) {
			log.debug("Direction was null, using default:" + this.getPlansBuilder().getConfig().getDirection());
			direction = this.getPlansBuilder().getConfig().getDirection();
		}
		log.debug("Using the direction to build laybrinth:" + direction);
		
		// build the gateway
		IRealizedPlan realizedPlan = null;
		// Any exception or a null gateway ends the whole build with null, because level 1 starts
		// from the gateway.
		try {
			realizedPlan = getNodeBuilderRegistry().get(Type.GATEWAY.name()).build(world, random, coords, direction, groupName, config);
		}
		catch(Exception e) {
			log.debug("Unable to build gateway for groupName:" + groupName);
			return null;
		}
		
		if (realizedPlan == null) {
			return null;
		}
		
		realizedLabyrinth.add(realizedPlan);
		// Key 0 maps to realizedLabyrinth itself, so that entry also gains every plan added to
		// realizedLabyrinth later.
		tempLabyrinth.put(0, realizedLabyrinth);
		
		// start a loop to generate levels
		for (int level = 0; level < levels; level++) {
			log.debug("Building Level " + (level+1));
			// realizedPlan is the gateway for level 1 and the previous level's leveler after that.
			List<IRealizedPlan> realizedLevel = buildLevel(world, random, realizedPlan, realizedLabyrinth, groupName, level+1, config);
			realizedLabyrinth.addAll(realizedLevel);
			tempLabyrinth.put(level+1, realizedLevel);
			
			// Every level except the last ends with a leveler; the last gets the boss room. With
			// levels = 3, levels 1 and 2 get levelers and level 3 gets the boss.
			if (level < (levels-1) ) {
				try {
					// build the leveling mechanism that connects to the next level
					realizedPlan = getNodeBuilderRegistry().get(Type.LEVELER.name()).build(world, random, groupName, realizedLevel, realizedLabyrinth, level+1, config);		
					if (realizedPlan == null) {
						log.warn("Unable to build leveler.");
						// A missing leveler ends the build early and returns the levels finished
						// so far.
						return tempLabyrinth;
					}
					realizedLabyrinth.add(realizedPlan);
					tempLabyrinth.get(level+1).add(realizedPlan);
				}
				catch(NoSourcePlanConnectorException e ) {
					log.warn(String.format("Leveler source Plan [%s] does not contain any connectors:", e));
					return tempLabyrinth;
				}
				
				// reset all of the builders' level counts after a level has been completed
				for (INodeBuilder builder : getNodeBuilderRegistry().values()) {
					// Counts are cleared only between levels, so each builder's per-level limits
					// start again on the next level.
					builder.getLevelCount().clear();
				}
			}
			
			// at the top level, place a treasure room / boss area
			else if (level == (levels-1)) {
				log.debug("Building Boss/Treasure room.");
				// use the previous levels realized plans
				try {
					realizedPlan = getNodeBuilderRegistry().get(Type.BOSS.name()).build(world, random, groupName, realizedLevel, realizedLabyrinth, level+1, config);
					// A null boss result is only logged; it does not end the build the way a
					// missing leveler does.
					if (realizedPlan == null) {
						log.warn("Unable to build boss room.");
					}
				}
				catch(NoSourcePlanConnectorException e ) {
					log.warn(String.format("Boss source Plan [%s] does not contain any connectors:", e));
					return tempLabyrinth;
				}
				
				// add it to the realized labyrinth
				realizedLabyrinth.add(realizedPlan);
				tempLabyrinth.get(level+1).add(realizedPlan);
			}
		}
		// If levels is 0, the map holds only key 0.
		return tempLabyrinth;	
	}
		
	/**
	 * Build a labyrinth based on preset build configs.
	 * 
	 * @param world
	 * @param random
	 * @param coords
	 * @param plans
	 * @param groupName
	 * @param direction
	 * @param pattern
	 * @param size
	 * @return
	 */
	public Map<Integer, List<IRealizedPlan>> build(World world, Random random, ICoords coords, List<IPlan> plans, String groupName, Direction direction, BuildPattern pattern, BuildSize size) {
		
		IBuildConfig config = null;
		
		// build the config
		switch(pattern) {
			case KNOT:
				// create the config
				switch (size) {
				case SMALL:			
					config = PRESET_CONFIGS.SMALL_KNOT;
					break;
				case MEDIUM:
					config = PRESET_CONFIGS.MEDIUM_KNOT;
					break;
				case LARGE:
					config = PRESET_CONFIGS.LARGE_KNOT;
					break;
				case VAST:
					config = PRESET_CONFIGS.VAST_KNOT;
					break;
				default:
					config = PRESET_CONFIGS.MEDIUM_KNOT;
					break;
				}
				break;
			case HYDRA:
				switch (size) {
				case SMALL:
					config = PRESET_CONFIGS.SMALL_HYDRA;
					break;
				case MEDIUM:
					config = PRESET_CONFIGS.MEDIUM_HYDRA;
					break;
				case LARGE:
					config = PRESET_CONFIGS.LARGE_HYDRA;
					break;
				case VAST:
					config = PRESET_CONFIGS.VAST_HYDRA;
					break;
				default:
					config = PRESET_CONFIGS.MEDIUM_HYDRA;
					break;
				}
				break;
			case SPRAWL:
				switch (size) {
				case SMALL:			
					config = PRESET_CONFIGS.SMALL_SPRAWL;
					break;
				case MEDIUM:
					config = PRESET_CONFIGS.MEDIUM_SPRAWL;
					break;
				case LARGE:
					config = PRESET_CONFIGS.LARGE_SPRAWL;
					break;
				case VAST:
					config = PRESET_CONFIGS.VAST_SPRAWL;
					break;
				default:
					config = PRESET_CONFIGS.MEDIUM_SPRAWL;
					break;
				}
				break;	
			default:
				config = PRESET_CONFIGS.MEDIUM_KNOT;
				break;
		}		

		return build(world, random, coords, plans, groupName,  direction, config);
	}
	
	/**
	 * 
	 * @param world
	 * @param random
	 * @param realizedStartPlan
	 * @param realizedLabyrinth
	 * @param groupName
	 * @param level
	 * @param config
	 * @return
	 */
	public List<IRealizedPlan> buildLevel(World world, Random random, IRealizedPlan realizedStartPlan, List<IRealizedPlan> realizedLabyrinth, String groupName, int level, IBuildConfig config) {
		// initialize the level list
		List<IRealizedPlan> realizedLevel = new ArrayList<IRealizedPlan>();
						
		// A null random is replaced, so callers may pass none.
		if (random == null) {
			random = new Random();
		}
		
		// Every builder call on this level gets this growing list, which starts with a copy of the
		// start plan and gains each new node.
		List<IRealizedPlan> targetRealizedPlans = new ArrayList<IRealizedPlan>();

		// add the realized start plan
		targetRealizedPlans.add(realizedStartPlan.copy());
		
		// Rooms, passages and nodes are each drawn separately from the config's min/max ranges.
		int rooms = WorldUtil.randomInt(random, config.getMinRooms(), config.getMaxRooms());
		int passages = WorldUtil.randomInt(random, config.getMinPassages(), config.getMaxPassages());
		int nodes = WorldUtil.randomInt(random, config.getMinNodes(), config.getMaxNodes());
				
		// Number of rooms built in a row before a passage is due. With ratio 2 and passages left,
		// the order is R, R, P, R, R, P.
		int roomPassageRatio = config.getRoomPassageRatio();		
		

		log.debug(config);
			
		log.debug(String.format("Number of rooms=%d; passages=%d; nodes=%d; ratio=%d", rooms, passages, nodes, roomPassageRatio));

		int roomCount = 0, passageCount = 0, nodeCount = 0, ratioCount = 0;
		// Iterations are capped at nodes, and counting stops once rooms + passages nodes are
		// counted. An iteration that hits NoSourcePlanConnectorException uses up an index without
		// counting anything.
		for (int i = 0; i < nodes; i++) {
			
			IRealizedPlan realizedNodePlan = null;

			// stop once we've hit the node max
			if (nodeCount >= nodes) {
				break;
			}

			// stop once we hit the minimum room or passage counts
			if ((nodeCount >= rooms + passages)) { 
				break;
			}
				
			// create a room if rooms remain and either the ratioCount is under the ratio or no more passages are available
			if (roomCount < rooms && (ratioCount < roomPassageRatio || passageCount >= passages)) {
					
				try {
					realizedNodePlan = getNodeBuilderRegistry().get(Type.ROOM.name()).build(world, random, groupName, targetRealizedPlans, realizedLabyrinth, level, config);
				}
				catch(NoSourcePlanConnectorException e ) {
					log.warn(String.format("Room source Plan [%s] does not contain any connectors:", e));
					// A connector failure skips every counter, so a later iteration can try the
					// room again.
					continue;
				}

				if (realizedNodePlan == null && log.isDebugEnabled()) {
					log.debug(String.format("Node Index [%d]/[%d]: realizedNodePlan (Room) is NULL", i, nodes));
				}
				
				// A null room still counts toward roomCount and the ratio run.
				roomCount++;
				ratioCount++;
			}
			else if (passageCount < passages) {
				try {
					// HYDRA configs use the separate hydra-passage builder.
					if (config.getPattern() == BuildPattern.HYDRA) {
						realizedNodePlan = getNodeBuilderRegistry().get("HYDRA-PASSAGE").build(world, random, groupName, targetRealizedPlans, realizedLabyrinth, level, config);
					}
					else {
						realizedNodePlan = getNodeBuilderRegistry().get(Type.PASSAGE.name()).build(world, random, groupName, targetRealizedPlans, realizedLabyrinth, level, config);
					}
				}
				catch(NoSourcePlanConnectorException e ) {
					log.warn(String.format("Passage source Plan [%s] does not contain any connectors:", e));
					continue;
				}
				if (realizedNodePlan == null && log.isDebugEnabled()) {
					log.debug(String.format("Node Index [%d]/[%d]: realizedNodePlan (Passage) is NULL", i, nodes));
				}

				passageCount++;
				// Each passage starts a new run of rooms.
				ratioCount = 0;
			}
			
			// Counted even when the builder returned null.
			nodeCount++;
			if (realizedNodePlan != null) {
				// Only non-null nodes join the shared list; the level list gets a separate copy()
				// of each.
				targetRealizedPlans.add(realizedNodePlan);
				// make a copy of the plan and added to the level list
				realizedLevel.add(realizedNodePlan.copy());
			}
			else {
				if (log.isDebugEnabled()) log.debug(String.format("Node Index [%d]/[%d]: realizedNodePlan is NULL.", i, nodes));
			}
			if (realizedLevel == null) {
				log.debug("realizedLevel is NULL.");
			}
		}	
		return realizedLevel;
	}
	
	/**
	 * 
	 * @param world
	 * @param random
	 * @param coords
	 * @param groupName
	 * @param plans
	 * @param direction
	 * @param collisionPlans
	 * @return
	 */
	public IRealizedPlan buildPlan(World world, Random random, ICoords coords, String groupName, IPlan plan, 
			List<IPlan> plans, Direction direction, List<IRealizedPlan> collisionPlans, IBuildConfig config) {
		// A set master is built together with its set members, any other plan on its own. A
		// ConstructionFailedException is logged and gives null.
		IRealizedPlan realizedPlan = null;
		
		// if this is the start of a set, then build the set - which is comprised of all subsequent passage remainder plans
		if (plan.isSetMaster()) {
			// retrieve the set name to narrow down the list (random if more than one exists)
			String setName = (String) plan.getSetName().toArray()[random.nextInt(plan.getSetName().size())];
			// One of the master's set names is picked at random; a master with no set names makes
			// nextInt(0) throw. Masters are left out of the members.
			List<IPlan> filteredRooms = filterGroupSet(plans, groupName, setName, false);

			try {
				// Only this path uses direction and collisionPlans; the single-plan build does not
				// take them.
				realizedPlan = this.getPlansBuilder().buildSet(world, random, coords, plan, filteredRooms, direction, collisionPlans);
			} catch (ConstructionFailedException e) {
				log.error("Error building room set:", e);
			}	
		}
		// else, build a non-set room
		else {
			try {
				realizedPlan = this.getPlansBuilder().build(world, random, coords, plan);
			} catch (ConstructionFailedException e) {
				log.error("Error building room:", e);
			}	
		}
		
		if (realizedPlan != null) {
			log.debug("Built Plan @ " + realizedPlan.getCoords());
		}
		
		return realizedPlan;
	}

	/**
	 * 
	 * @param world
	 * @param random
	 * @param coords
	 * @param groupName
	 * @param plan
	 * @param plans
	 * @param collisionPlans
	 * @return
	 */
	public IRealizedPlan buildPlan(World world, Random random, ICoords coords, String groupName, IPlan plan, List<IPlan> plans, List<IRealizedPlan> collisionPlans, IBuildConfig config) {
		// Passes a null direction on to the set-building path.
		return buildPlan(world, random, coords, groupName, plan, plans, null, collisionPlans, config);
	}
	
	/**
	 * 
	 * @param list
	 * @param group
	 * @param set
	 * @param includeMaster
	 * @return
	 */
	public List<IPlan> filterGroupSet(List<IPlan> list, String group, String set, boolean includeMaster) {
		// create a new list with only the plans in the group and set
		List<IPlan> newList = new ArrayList<IPlan>();
		// Always returns a new list; an empty input gives an empty list.
		for (IPlan p: list) {
			// A plan must match both group and set, and set masters are kept only when
			// includeMaster is true.
			if (p.getGroupName().contains(group) && p.getSetName().contains(set)
					&& (includeMaster || !p.isSetMaster())) {
				newList.add(p);
			}
		}
		return newList;
	}
	
	/**
	 * 
	 * @param key
	 * @param builder
	 * @return
	 */
	public boolean registerNodeBuilder(String key, INodeBuilder builder) {
		boolean result = false;
		try {
			// Returns false only if the map throws; an existing entry for the key is replaced.
			if (getNodeBuilderRegistry().containsKey(key)) {
				getNodeBuilderRegistry().remove(key);
			}
			getNodeBuilderRegistry().put(key, builder);
			result = true;
		} catch (Exception e) {
			log.error(String.format("An error occurred registering builder with key [%s]:", key), e);
		}
		return result;

	}
	
	/**
	 * 
	 * @param key
	 * @return
	 */
	public boolean unregisterNodeBuilder(String key) {
		boolean result = false;
		try {
			// Returns false when nothing was registered under the key.
			if (getNodeBuilderRegistry().containsKey(key)) {
				getNodeBuilderRegistry().remove(key);
				result = true;
			}
		}
		catch (Exception e) {
			log.error(String.format("An error occurred unregistering builder with key [%s]:", key), e);
		}
		
		return result;
	}
	
	/**
	 * @return the builderRegistry
	 */
	public Map<String, INodeBuilder> getNodeBuilderRegistry() {
		// Returns the live map, so changes made through it affect later builds.
		return nodeBuilderRegistry;
	}
	
	/**
	 * @param builderRegistry
	 */
	@SuppressWarnings("unused")
	private void setNodeBuilderRegistry(Map<String, INodeBuilder> builderRegistry) {
		this.nodeBuilderRegistry = builderRegistry;
	}
	
	/**
	 * @return the plansBuilder
	 */
	public IPlansBuilder getPlansBuilder() {
		return plansBuilder;
	}

	/**
	 * @param plansBuilder the plansBuilder to set
	 */
	public void setPlansBuilder(IPlansBuilder plansBuilder) {
		this.plansBuilder = plansBuilder;
	}

	/**
	 * @return the direction of the plans builder's config
	 */
	@Deprecated
	public Direction getDefaultDirection() {
		return this.getPlansBuilder().getConfig().getDirection();
	}

	/**
	 * @param defaultDirection
	 *            the defaultDirection to set
	 */
	@Deprecated
	public void setDefaultDirection(Direction defaultDirection) {
		this.defaultDirection = defaultDirection;
	}
}
