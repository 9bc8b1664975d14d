package com.bradatix.plans.drafter;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.util.DefaultPrettyPrinter;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.datatype.guava.GuavaModule;
import com.bradatix.mod.Coords;
import com.bradatix.mod.ICoords;
import com.bradatix.mod.enums.Direction;
import com.bradatix.mod.item.util.BlockUtil;
import com.bradatix.plans.block.BLOCKS;
import com.bradatix.plans.IContainer;
import com.bradatix.plans.IPlan;
import com.bradatix.plans.IPlanBlock;
import com.bradatix.plans.IResource;
import com.bradatix.plans.ISpawner;
import com.bradatix.plans.Plan;
import com.bradatix.plans.PlanBlock;
import com.bradatix.plans.Resource;
import com.bradatix.plans.Spawner;
import com.bradatix.plans.annotation.Base;
import com.bradatix.plans.annotation.Connector;
import com.bradatix.plans.annotation.Container;
import com.bradatix.plans.annotation.Ground;
import com.bradatix.plans.annotation.Meta;
import com.bradatix.plans.annotation.Version;
import com.bradatix.plans.block.IDraftBlock;
import com.bradatix.plans.connector.ConnectorType;
import com.bradatix.plans.connector.Face;
import com.bradatix.plans.connector.IConnector;
import com.bradatix.plans.drafter.config.DrafterConfig;
import com.bradatix.plans.drafter.config.IDrafterConfig;
import com.bradatix.plans.enums.ContainerType;
import com.bradatix.plans.exception.DraftConnectorNotImplementedException;
import com.bradatix.plans.exception.DraftContainerNotImplementedException;
import com.bradatix.plans.exception.DraftFailedException;
import com.bradatix.plans.exception.DraftMetaNotImplementedException;
import com.bradatix.plans.exception.DraftSpawnerNotImplementedException;
import com.bradatix.plans.exception.InvalidFilenameGeneratorException;
import com.bradatix.plans.exception.InvalidRuleProcessorException;
import com.bradatix.plans.exception.NonBaseBlockException;
import com.bradatix.plans.exception.SizeFailsafeRestrictionExceededException;
import com.bradatix.plans.json.ConditionMixin;
import com.bradatix.plans.json.ConnectorMixin;
import com.bradatix.plans.json.ContainerMixin;
import com.bradatix.plans.json.CoordsMixin;
import com.bradatix.plans.json.PlanBlockMixin;
import com.bradatix.plans.json.ProbabilityMixin;
import com.bradatix.plans.json.ResourceMixin;
import com.bradatix.plans.json.RulesMixin;
import com.bradatix.plans.json.SpawnMixin;
import com.bradatix.plans.json.SpawnerMixin;
import com.bradatix.plans.json.StoreItemMixin;
import com.bradatix.plans.json.StoreMixin;
import com.bradatix.plans.json.SupportMixin;
import com.bradatix.plans.rule.ICondition;
import com.bradatix.plans.rule.IProbability;
import com.bradatix.plans.rule.IRule;
import com.bradatix.plans.rule.ISpawn;
import com.bradatix.plans.rule.ISupport;
import com.bradatix.plans.rule.Rule;
import com.bradatix.plans.rule.Spawn;
import com.bradatix.plans.store.IStore;
import com.bradatix.plans.store.IStoreItem;
import com.bradatix.plans.store.Store;
import com.bradatix.plans.store.StoreItem;

import java.io.File;
import java.io.IOException;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.init.Blocks;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.tileentity.TileEntityMobSpawner;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.GameData;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Version(value="4.0")
public class PlansDrafter implements IPlansDrafter {
	private static final String CONFIG_PATH = "config/plans/drafter/drafter-config.json";
	public static Logger log = LogManager.getLogger("Plans");

	// properties
	private Block baseBlock;		
	private IDrafterConfig config;
	// constructors
	/**
	 * Default constructor. The {@link IPlansDrafter#loadConfig(String)} method
	 * is called with the default config path referenced by the java.io class 
	 * {@link File}.
	 */
	public PlansDrafter() {
		loadConfig();
	}
	
	/**
	 * Constructor that takes a block for an argument. Internal field 
	 * baseBlock is set to this value which is always thought to be the case
	 * and not from the config.  For getting this argument without
	 * supplying in the constructor, see constructor {@link PlansDrafter#PlansDrafter()}.
	 * @param Block baseBlock
	 */
	public PlansDrafter(Block baseBlock) {
		loadConfig();
		// Called after loadConfig so the argument overrides any base block named in the config.
		setBaseBlock(baseBlock);
	}
	
	/**
	 * Constructor that takes a config as an argument. This config is used rather than loading from
	 * a file (see {@link PlansDrafter#PlansDrafter()} constructor).
	 * @param config
	 */
	public PlansDrafter(IDrafterConfig config) {
		setConfig(config);
		// set the base block
		if (config.getBaseBlock() != null) {
			Block block = Block.func_149684_b(config.getBaseBlock().getName());
			setBaseBlock(block);
		}
	}
	
	/**
	 * Constructor that takes a config path. The {@link IPlansDrafter#loadConfig(String)} method
	 * is called with the config path as the argument thus overriding the default
	 * config file path.
	 * @param configPath
	 */
	public PlansDrafter(String configPath) {
		loadConfig(configPath);
	}
	
	/**
	 * Constructor that takes a block for an argument. Internal field 
	 * baseBlock is set to this value which is always thought to be the case
	 * and not from the config.  For getting this argument without
	 * supplying in the constructor, see constructor {@link PlansDrafter#PlansDrafter(String)}.
	 * @param configPath
	 * @param baseBlock
	 */
	public PlansDrafter(String configPath, Block baseBlock) {
		loadConfig(configPath);
		// Called after loadConfig so the argument overrides any base block named in the config.
		setBaseBlock(baseBlock);
	}
	
	/**
	 * Copy constructor
	 * @param drafter
	 */
	public PlansDrafter(PlansDrafter drafter) {
		// The config reference is shared, not copied, so both drafters see later changes to it.
		setBaseBlock(drafter.getBaseBlock());
		setConfig(drafter.getConfig());
	}
	
// methods
	
	@Override
	public IPlansDrafter loadConfig() {
		// Resolved against the working directory, so the config's location depends on where the
		// process starts.
		String configPath = Paths.get(new File("").getAbsolutePath(), CONFIG_PATH).toString();
		return loadConfig(configPath);
	}
	
	@Override 
	public IPlansDrafter loadConfig(String configPath) {
		IDrafterConfig config = null;
		ObjectMapper mapper = new ObjectMapper();
		mapper.registerModule(new GuavaModule());
		// Allows comments in the config file, which standard JSON does not.
		mapper.configure(JsonParser.Feature.ALLOW_COMMENTS, true);
		// Mixins let Jackson deserialize these interface types into concrete classes. The same
		// mapper later writes the default config.
		mapper.addMixInAnnotations(ICoords.class, CoordsMixin.class);
		mapper.addMixInAnnotations(IConnector.class, ConnectorMixin.class);
		mapper.addMixInAnnotations(IPlanBlock.class, PlanBlockMixin.class);
		mapper.addMixInAnnotations(IResource.class, ResourceMixin.class);
		mapper.addMixInAnnotations(IRule.class, RulesMixin.class);
		mapper.addMixInAnnotations(IProbability.class, ProbabilityMixin.class);
		mapper.addMixInAnnotations(ICondition.class, ConditionMixin.class);
		mapper.addMixInAnnotations(ISupport.class, SupportMixin.class);
		mapper.addMixInAnnotations(ISpawn.class, SpawnMixin.class);
		mapper.addMixInAnnotations(ISpawner.class, SpawnerMixin.class);
		mapper.addMixInAnnotations(IContainer.class, ContainerMixin.class);
		mapper.addMixInAnnotations(IStore.class, StoreMixin.class);
		mapper.addMixInAnnotations(IStoreItem.class, StoreItemMixin.class);
		try {
			log.info(String.format("Loading PlansDrafter Config from %s", configPath));
			config = mapper.readValue(new File(configPath), DrafterConfig.class);
		}
		catch (JsonParseException e) {
			log.error("Unable to parse PlansDrafter Config. Using basic config:", e);
		}
		catch (JsonMappingException e) {
			log.error("Bad mapping in PlansDrafter Config. Usnig basic config:", e);
		}
		catch (IOException e) {
			log.error("Unable to read PlansDrafter Config. Using basic Config:", e);
		}
		// try and create a blank config
		if (config == null) {
			try {
				config = new DrafterConfig();
				
				try {
					// TODO externalize prettyPrint to a boolean
					// right now pretty print is enabled
					DefaultPrettyPrinter prettyPrinter = new DefaultPrettyPrinter();
				    prettyPrinter.indentArraysWith(new DefaultPrettyPrinter.Lf2SpacesIndenter());
				    mapper.configure(JsonParser.Feature.ALLOW_COMMENTS, true);
				    mapper.enable(SerializationFeature.INDENT_OUTPUT);
					mapper.writer(prettyPrinter).writeValue(new File(configPath), config);
				}
				catch(IOException e) {
					log.error("Unable to write PlansDrafter config.");
				}
			}
			catch( InvalidFilenameGeneratorException | InvalidRuleProcessorException e) {
				// Wrapped as unchecked so the constructors calling loadConfig need not declare
				// these exceptions.
				throw new RuntimeException("Unable to create PlansDrafter Config", e);
			}
		}
		setConfig(config);
		// set the base block
		if (config.getBaseBlock() != null) {
			Block block = Block.func_149684_b(config.getBaseBlock().getName());
			setBaseBlock(block);
		}		
		// set a default save to path if not set
		if(config.getSaveTo().isEmpty()) {
			config.setSaveTo(DrafterConfig.DEFAULT_SAVE_TO);
		}
		// return the drafter
		return this;
	}
	
	/** 
	 * @param World world
	 * @param Random random	 used by the predrafted rules; a new Random is created if null
	 * @param BlockPos 	pos
	 * @return
	 * @throws NonBaseBlockException 
	 * @throws DraftFailedException 
	 */
	@Override
	public IPlan draft(World world, Random random, BlockPos pos) throws NonBaseBlockException, DraftFailedException {
		final int AIR_META = 0;
		
		IPlan plan = new Plan();
		// define the incoming block
		IBlockState blockState = null;
		// define the tracking rule map
		Map<String, IRule> blockKeyToRuleMap = new HashMap<>();
		Map<Short, Short> predefinedIdToRuleIdMap = new HashMap<>();
		
		// holds a reference to the plans config of which block is draftable
		boolean isDraftBlock = false;		
		// initialize plan 
		plan.setPlanClass(plan.getClass().getCanonicalName());
		// Reads the Version annotation of the plan's class, so that class must carry it or
		// getAnnotation returns null.
		plan.setPlanVersion(plan.getClass().getAnnotation(Version.class).value());
		plan.getPostProcessBlockNames().addAll(config.getPostProcessBlockNames());
		
		// add predefined stores
		if (config.getPredefinedStores() != null) {
			plan.getStores().putAll(config.getPredefinedStores());			
		}
		
		// process the air block as it is hard coded
		IRule rule = new Rule();
		// Air is registered first so it always owns rule id 0 and predefined rules number from 1.
		rule.setRuleId((short)0);
		rule.setBlock(new PlanBlock(BLOCKS.AIR_BLOCK_NAME, AIR_META));
		blockKeyToRuleMap.put(rule.getBlock().asKey(), rule);
		plan.getRules().put((short) 0, rule);
				
		// verify the incoming position coords (x, y, z) position is the same type as the base block
		blockState = world.func_180495_p(pos);
		// Checked before any scanning, so a wrong start position fails fast with
		// NonBaseBlockException.
		if (!isBaseBlock(blockState)) {
			String message = "Block at starting position was not of the same type as the base block setting.";
			log.error(message);
			throw new NonBaseBlockException(message);
		}
		
		// define the resources map
		Map<String, Resource> resourceMap = new HashMap<>();
		Resource resource = null;
		
		// discover the base rectangle
		IBaseDimensions dimensions = null;
		try {
			// The flood fill records the base layer's bounding box and puts the start one layer
			// above it. A base at y=64 gives drafted layer 0 at y=65. Width and depth come from
			// the box, so gaps in an irregular base are still drafted.
			dimensions = discoverBaseDimensions(world, pos);			
			// set the plan's width & depth
			plan.setWidth(dimensions.getWidth());
			plan.setDepth(dimensions.getDepth());		
			
			// discover the structure height
			int height = discoverHeight(world, dimensions.getStartCoords().toBlockPos(), dimensions.getWidth(), dimensions.getDepth());
			plan.setHeight(height);
		} catch (SizeFailsafeRestrictionExceededException e) {
			throw new DraftFailedException(e);
		}

		if (log.isDebugEnabled()) {
			log.debug(String.format("Plan dimensions calculated as {width=%d, depth=%d, height=%d, located @ %s",
					plan.getWidth(), plan.getDepth(), plan.getHeight(), dimensions.getStartCoords()));
		}
		
		// discover meta data - assumes the meta data is somewhere in the base layer of the structure
		try {
			// Meta is searched one layer below the start coords, which is the base layer itself.
			// isBaseBlock accepts Meta-annotated blocks, so the flood fill already spans them.
			DraftMeta draftMeta = discoverMeta(world, dimensions.getStartCoords().toBlockPos().func_177982_a(0, -1, 0), plan.getWidth(), plan.getDepth());
			if (draftMeta != null) {
				log.info("Copying draftMeta properties to plan");			
				copyMeta(plan, draftMeta);
			}
			else {
				log.debug("Unable to discover Meta");
			}
		} catch (DraftMetaNotImplementedException e) {
			log.error(e);
		}
		
		
		// set all the rules defined in the drafter config
		plan.setLayout(new short[plan.getHeight()][plan.getDepth()][plan.getWidth()]);

		// The rules are copied with copy() before their ids change, so renumbering does not alter
		// the config's predefined rules.
		Map<String, IRule> predefinedRules = new HashMap<>(config.getPredefinedRules());

		// add rules
		// Go thru predefined rules --> if not already in the blockRuleMap, then add it
		
		for (Map.Entry<String, IRule> entry : predefinedRules.entrySet()) {
			IRule preRule = entry.getValue();
			// if not defined in the block rule map, then add it
			Plan.log.debug("Processing predefined rule:" + entry.getKey());
			if (!blockKeyToRuleMap.containsKey(entry.getKey())) {
				// the appropriate ruleId is the size of the block rule map
				Short newId = (short) blockKeyToRuleMap.size();
				// assign the rule with the new id key to the block rule map
				rule = preRule.copy();
				rule.setRuleId(newId);
				if (rule.getBlock() != null) {
					Plan.log.debug(String.format("Adding predefined rule [%s]", rule.getBlock().asKey()));
					blockKeyToRuleMap.put(rule.getBlock().asKey(), rule);
				}
				else {
					Plan.log.debug(String.format("Adding predefined rule by key: [%s]", entry.getKey()));
					blockKeyToRuleMap.put(entry.getKey(), rule);
				}					
				// add to the predefinedId map
				if (rule.getRuleId() != 0) {
					// Maps the rule's id as written in the config to its id in this plan, so the
					// pass below can rewrite referenceIds.
					predefinedIdToRuleIdMap.put(preRule.getRuleId(), newId);
				}
			}
		}
		
		// for each rule in blockKeyToRuleMap, if referencedId is <> null and is contained in map, then the referenceId is mapped to the new rule id
		for (Map.Entry<String, IRule> entry : blockKeyToRuleMap.entrySet()) {
			// Must follow the whole predefined loop, because HashMap iteration order is undefined
			// and a reference can point to a rule added later in that loop. References to ids not
			// in the map are left as they are.
			IRule r = entry.getValue();
			if (r.getReferenceId() != null) {
				if(predefinedIdToRuleIdMap.containsKey(r.getReferenceId())) {
					r.setReferenceId(predefinedIdToRuleIdMap.get(r.getReferenceId()));
				}
			}
		}
		
		// iterate over the rectangle provided
		for (int y = 0; y < plan.getHeight(); y++) {
			for (int z = 0; z < plan.getDepth(); z++) {
				for (int x = 0; x < plan.getWidth(); x++) {
					// set the plan coords
					Coords coords = new Coords(x, y, z);
					// set the BlockPos coords
					BlockPos p = new BlockPos(x + dimensions.getStartCoords().getX(), y + dimensions.getStartCoords().getY(), z + dimensions.getStartCoords().getZ());
					// get the block state @ the position specified
					blockState = world.func_180495_p(p);
					// determine whether block is a draftable block
					isDraftBlock = isDraftBlock(blockState);				
					// set the plan block properties based on block from world
					ResourceLocation blockName = GameData.getBlockRegistry().getNameForObject(blockState.func_177230_c());
					IPlanBlock planBlock = new PlanBlock();
					planBlock.setName(blockName.toString());
					planBlock.setMeta(blockState.func_177230_c().func_176201_c(blockState));
					Plan.log.trace("Processing (world) plan block:" + planBlock);
					// check for ground block
					boolean isGround = checkForGround(blockState, planBlock, isDraftBlock);
					// Every ground block overwrites the offset and the scan climbs in y, so the
					// highest ground block wins. This runs after copyMeta, so a ground block also
					// overrides any vertical offset taken from the meta block.
					if (isGround) {
						// set the plan's vertical offset
						plan.setVerticalOffset(coords.getY());
					}	
					// check for connectors					
					try {
						List<IConnector> connectors = generateConnector(world, p, planBlock, coords, isDraftBlock);					
						if (connectors != null && !connectors.isEmpty()) {
							plan.getConnectors().addAll(connectors);
						}
					} catch (DraftConnectorNotImplementedException e) {
						log.error(e);
					}
					
					// generate a container
					IContainer container = null;
					IStore store = null;
					try {
						container = generateContainer(world, p, planBlock, coords, isDraftBlock);
						if(container!=null) {
							// The id is the count before the add, which numbers containers 0, 1, 2
							// in scan order.
							container.setId(plan.getContainers().size());
							// add the new Container to the plan
							plan.getContainers().add(container);
							
							// TODO this should be moved to a method
							if (container.getName().toLowerCase().contains("minecraft:")) {
								//add an inventory store using the blockpos
								store = generateStore(world, p, planBlock, coords);
								if (store != null) {
									// set the store's ID
									store.setId(plan.getStores().size());
									Plan.log.info("Added Store id:" + store.getId());
									plan.getStores().put(store.getId(), store);
								}
							}
						}						
					} catch (DraftContainerNotImplementedException e) {
						log.error(e);
					}
					
					// check for spawners				
					ISpawner spawner = null;
					try {
						spawner = generateSpawner(world, p, planBlock, coords, isDraftBlock);
						if (spawner != null) {
							plan.getSpawners().add(spawner);
						}
					} catch (DraftSpawnerNotImplementedException e) {
						log.error(e);
					}					
					
					// Runs after connector, container and spawner detection, so those see the
					// block actually in the world, while the layout rule and the resource count
					// use the possibly substituted block.
					planBlock  = applyPredraftedRule(world, random, planBlock);
					// determine the ruleId to set for the block
					rule = generateRule(blockKeyToRuleMap, planBlock);
					// add updated tracking map to the plan's map
					if (!plan.getRules().containsKey(rule.getRuleId())) {
						plan.getRules().put(rule.getRuleId(), rule);
					}
					
					// get the rule id from the tracking map
					plan.getLayout()[y][z][x] = rule.getRuleId();
					
					// if a container and a store were both generated, link the two
					if (container != null && store != null) {
						container.setStoreId(store.getId());
						container.setRuleId(rule.getRuleId());
					}					
					// link the store id to the rule
					if (store != null) {
						// A rule is shared by every cell with the same block key. With several
						// chests of one key, the rule keeps the id of the last store found.
						rule.setStoreId(store.getId());
					}
					
					// check if resource counting is enabled
					if (config.isEnableResources()) {					
						// Resources are counted by block name only, so different metas of one
						// block share a count. Air is counted too.
						if(resourceMap.containsKey(planBlock.getName())) {
							resource = resourceMap.get(planBlock.getName());
						}
						else {
							resource = new Resource(planBlock.getName(), 0);
							resourceMap.put(planBlock.getName(), resource);
						}
						// increment quantity
						resource.setQuantity(resource.getQuantity() + 1);
					}
				}
			}
		}

		// copy the resources to the plan
		plan.getResources().addAll(resourceMap.values());
		// return the plan
		return plan;
	}

	/**
	 * Cycle thru attributes from DraftMeta and copy them the plan
	 * @param plan
	 * @param draftMeta
	 */
	private void copyMeta(IPlan plan, DraftMeta draftMeta) {
		plan.setName(draftMeta.getName());
		plan.setDescription(draftMeta.getDescription());
		plan.setCreator(draftMeta.getCreator());
		plan.setCreateDate(draftMeta.getCreateDate());
		plan.setVersion(draftMeta.getVersion());
		plan.setGroupName(draftMeta.getGroupName());
		plan.setSetName(draftMeta.getSetName());
		plan.setSetMaster(draftMeta.isSetMaster());
		plan.setSetComponent(draftMeta.isSetComponent());
		plan.setWeight(draftMeta.getWeight());		
		plan.setCategory(draftMeta.getCategory());
		plan.setType(draftMeta.getType());
		plan.setFunction(draftMeta.getFunction());
		plan.setSize(draftMeta.getSize());
		plan.setProbability(draftMeta.getProbability());	
		plan.setVerticalOffset(draftMeta.getVerticalOffset());
		plan.setFillDown(draftMeta.getFillDown());
		plan.setFillOut(draftMeta.getFillOut());
	}
	
	/**
	 * Check if the block being drafted is the draftable block
	 * @param blockState
	 * @return
	 */
	public boolean isDraftBlock(IBlockState blockState) {
		
		if (blockState.func_177230_c() instanceof IDraftBlock) {
				return true;
		}			
		return false;
	}
	
	/**
	 * Check if the block being drafted is the base block
	 * @param blockState
	 * @return
	 */
	public boolean isBaseBlock(IBlockState blockState) {
		return isBaseBlock(blockState.func_177230_c());
	}
	
	/**
	 * Check if the block being drafted is the base block
	 * @param block
	 * @return
	 */
	public boolean isBaseBlock(Block block) {
		// Meta-annotated blocks always count as base so a meta block can sit inside the base
		// layer. The Base annotation counts only when no base block is set.
		if ((getBaseBlock() != null && getBaseBlock() == block) || 
				(block.getClass().isAnnotationPresent(Meta.class))) {
			return true;
		}
		else if (getBaseBlock() == null) {
			if (block.getClass().isAnnotationPresent(Base.class) ||
					(block.getClass().isAnnotationPresent(Meta.class))) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Generates a list of connectors for the given IPlanBlock. IPlanBlocks for blocks 
	 * that are not connector blocks will return an empty list.
	 * @param world
	 * @param pos
	 * @param planBlock
	 * @param coords
	 * @param isDraftBlock
	 * @return
	 * @throws DraftConnectorNotImplementedException
	 */
	public List<IConnector> generateConnector(World world, BlockPos pos, IPlanBlock planBlock, Coords coords, boolean isDraftBlock) throws DraftConnectorNotImplementedException {
		List<IConnector> connectors = new ArrayList<>();
		// check if the block is defined in the configs predefined connectors
		if (config.getConnectors().containsKey(planBlock.asKey()) && config.getConnectors().get(planBlock.asKey()) != null) {
			List<IConnector> cons = config.getConnectors().get(planBlock.asKey());
			for (IConnector c : cons) {
				IConnector ccopy = c.copy();
				// always set the coords of the connector
				ccopy.setCoords(coords);
				connectors.add(ccopy);
			}
			return connectors;
		}
		else if (isDraftBlock && world.func_180495_p(pos).func_177230_c().getClass().isAnnotationPresent(Connector.class)) {
			TileEntity te = world.func_175625_s(pos);
			if (te != null) {
				
				IDraftConnector cte = null;
				try {
					cte = (IDraftConnector)te;
				}
				catch(ClassCastException e) {
					throw new DraftConnectorNotImplementedException("Block can not be drafted.", e);
				}
				
				// check if connectors are null
				if (cte.getConnectors() == null) {
					return new ArrayList<>();
				}
				
				for (IConnector c : cte.getConnectors() ) {
					IConnector connector = c.copy();
					// fill in defaults for null properties
					if (c.getName() == null || c.getName().equals("")) {
						connector.setName("NO NAME WAS FOUND.");
					}
					if (c.getDirection() == null) {
						connector.setDirection(Direction.NORTH);
					}
					if (c.getType() == null) {
						connector.setType(ConnectorType.PLUG_SOCKET);
					}
					if (c.getFace() == null) {
						connector.setFace(Face.EXTERIOR);
					}
					// set the coords
					connector.setCoords(coords.copy());
					// add the connector to the connectors
					connectors.add(connector);
				}
			}
		}
		
		return connectors;
	}
	
	/**
	 * 
	 * @param world
	 * @param pos
	 * @param planBlock
	 * @param coords
	 * @param isDraftBlock
	 * @return
	 * @throws DraftSpawnerNotImplementedException
	 */
	public ISpawner generateSpawner(World world, BlockPos pos, IPlanBlock planBlock, Coords coords, boolean isDraftBlock) throws DraftSpawnerNotImplementedException {
		ISpawner spawner = null;
		ISpawner newSpawner = null;
		
		// check config blocks for a spawner
		if (config.getSpawners().containsKey(planBlock.asKey())) {
			spawner = config.getSpawners().get(planBlock.asKey());
			if (spawner != null) {
				newSpawner = new Spawner(spawner);
				newSpawner.setCoords(coords.copy());
				return newSpawner;
			}
		}
		
		// check instance of block with spawner annotation
		if (isDraftBlock && world.func_180495_p(pos).func_177230_c().getClass().isAnnotationPresent(com.bradatix.plans.annotation.Spawner.class)) {
			TileEntity te = world.func_175625_s(pos);
			if (te != null) {
				
				IDraftSpawner ste = null;
				try {
					ste = (IDraftSpawner)te;
				}
				catch(ClassCastException e) {
					throw new DraftSpawnerNotImplementedException("Block can not be drafted.", e);
				}
				
				// check if spawn list is null
				if (ste.getSpawns() == null || ste.getSpawns().isEmpty()) {
					return null;
				}
				newSpawner = new Spawner();
				newSpawner.setCoords(new Coords(coords));
				newSpawner.getSpawns().addAll(ste.getSpawns());
				return newSpawner;
			}
		}

		// check instance of Spawner themselves
		else if (world.func_180495_p(pos).func_177230_c() == Blocks.field_150474_ac) {
			// The cast assumes this block's tile entity is a TileEntityMobSpawner.
			TileEntityMobSpawner tems = (TileEntityMobSpawner) world.func_175625_s(pos);
			Entity entity = tems.func_145881_a().func_184994_d();
			String entityName = EntityList.func_75621_b(entity);
			newSpawner = new Spawner();
			newSpawner.setCoords(coords.copy());
			// adds a basic spawn from the spawner
			newSpawner.getSpawns().add(new Spawn(entityName, 0, 100));
		}
		return newSpawner;
	}
	
	
	/**
	 * Note - Vanilla containers are instanceof IInventory.
	 * @param BlockPos pos
	 */
	public IContainer generateContainer(World world, BlockPos pos, IPlanBlock planBlock, Coords coords, boolean isDraftBlock) throws DraftContainerNotImplementedException {
		IContainer container = null;
		IContainer newContainer = null;
		IBlockState blockState = world.func_180495_p(pos);
		
		// check config blocks for a container
		// NOTE containers should be singleton and configured with irule in order to work correctly
		if (config.getContainers().containsKey(planBlock.asKey())) {
			log.debug("Containers found key: " + planBlock.asKey());
			container = config.getContainers().get(planBlock.asKey());
			if (container != null) {
				newContainer = container.copy();
				newContainer.setCoords(coords.copy());
				return newContainer;
			}
		}
		
		// check instances of block with container annotation
		if (isDraftBlock && 
				blockState.func_177230_c().getClass().isAnnotationPresent(Container.class)) {
			TileEntity te = world.func_175625_s(pos);
			if (te != null) {
				
				IDraftContainer ste = null;
				try {
					ste = (IDraftContainer)te;
				}
				catch(ClassCastException e) {
					throw new DraftContainerNotImplementedException("Block can not be drafted.", e);
				}
				
				newContainer = new com.bradatix.plans.Container();
				newContainer.setCoords(coords.copy());
				newContainer.setName(ste.getName());
				newContainer.setType(ste.getType());
				newContainer.setStoreId(ste.getStoreId());		

			}
		}
		
		// check for a vanilla container - CAN inspect IInventory but can't be predefined.
		else if (blockState.func_177230_c() instanceof BlockContainer) {
			TileEntity te = world.func_175625_s(pos);
			if (te != null && te instanceof IInventory ) {
				newContainer = new com.bradatix.plans.Container();
				newContainer.setCoords(coords.copy());
				newContainer.setName(BlockUtil.getNameFromBlockState(blockState));
				newContainer.setType(ContainerType.VANILLA.name());				
			}
		}
		
		// default - returns null
		return newContainer;
	}
	
	/**
	 * 
	 * @param world
	 * @param pos
	 * @param planBlock
	 * @param coords
	 * @return
	 */
	public IStore generateStore(World world, BlockPos pos, IPlanBlock planBlock, Coords coords) {
		IStore store = null;
		TileEntity te = world.func_175625_s(pos);
		// Only chests produce stores. Other inventories give a container with no store.
		if (te != null && te instanceof TileEntityChest && te instanceof IInventory) {
			store = new Store();
			TileEntityChest inventory = (TileEntityChest) te;
			for( int i = 0; i < inventory.func_70302_i_(); i++) {
				// add the items the store
				ItemStack stack = inventory.func_70301_a(i);
				// Empty slots are skipped, and each slot keeps its index. A slot 3 holding 16
				// items becomes slot 3 with min 1 and max 16.
				if (stack != null) {
					// create a new stackItem
					IStoreItem storeItem = new StoreItem();
					storeItem.setName(stack.func_77977_a());
					// TODO the log contents need to expand the entire chest - shulker boxes, quivers, etc.
					storeItem.setMinQuantity(1);
					storeItem.setMaxQuantity(stack.field_77994_a);
					storeItem.setSlot (i);
					storeItem.setDamage(stack.func_77952_i());
					store.getItems().add(storeItem);
				}			
			}
		}
		return store;
	}
	
	/**
	 * Check if the passed block needs to perform one of the predefined pre-drafted rule. Conditions:
	 * 		1) pre-drafted rule is for this block:meta
	 * 		2) pre-drafted rule has one more more probabilities, then evaluate
	 * 	NOTE Will not chain multiple pre-drafted rules. As soon as 1 rule is used, returns.
	 * @param World world
	 * @param Random random	
	 * @param IPlanBlock planBlock	the current block to try and perform the action on
	 * @return IPlanBlock
	 */
	public IPlanBlock applyPredraftedRule(World world, Random random, IPlanBlock planBlock) {
		// A null Random is replaced per call, so results only repeat when the caller passes a
		// seeded Random.
		if(random == null) {
			random = new Random();
		}
		IPlanBlock newBlock = null;
		if (getConfig() != null && getConfig().getPredraftedRules() != null) {	
			// declare
			IRule predraftedRule = null;	
			// check if predraft rule was requested
			if (!getConfig().getPredraftedRules().containsKey(planBlock.asKey())) {
	    		// return same affected block as was passed to build target block
	    		return planBlock;
	    	}
			// get the predraft rule
			predraftedRule = getConfig().getPredraftedRules().get(planBlock.asKey());
	    	log.debug("Found predrafted rule: " + predraftedRule);
	    	// decide which block have been affected
	    	if (predraftedRule.getProbability() != null && predraftedRule.getProbability().size() > 0) {
		    	for (IProbability prob : predraftedRule.getProbability()) {
	    			// Probabilities are percentages tried in order, and the first success stops
	    			// the loop. With a value of 30, rolls 0 to 29 succeed, which is 30 of 100. A
	    			// value of 100 or more always succeeds and 0 or less never does. A failure
	    			// keeps the loop going, so when all fail the last fail block tried is the one
	    			// kept.
	    			if (random.nextInt(100) < prob.getValue()) {
	    				newBlock = prob.getSuccessBlock();
	    				break;
	    			}
	    			else {
	    				// on failure, select the fail block
	    				if (prob.getFailBlock()!= null) {
		    				newBlock = prob.getFailBlock();
	    				}
	    				else {
	    					// TODO configurable block for a block set as null
	    					newBlock = new PlanBlock(BLOCKS.NULL_BLOCK_NAME, 0);
	    				}
	    			}
		    	}
			}
			// if no probabilities, use the predefined rule's block
			if (newBlock == null) {
				// Reached only when no probability matched a block, for example when the list is
				// empty or null. The rule's own block is then used unconditionally.
				newBlock = predraftedRule.getBlock();
			}			
		}
		// return new BLOCK to be assigned to the target block
		return newBlock;
	}
	
	/**
	 * The map is mutated. An unseen key gets the next dense id, its size, and later lookups reuse
	 * that rule.
	 */
	public IRule generateRule(Map<String, IRule> ruleMap, IPlanBlock planBlock) {
		IRule rule = null;
		// check if the tracking rule map contains the entry
		if (!ruleMap.containsKey(planBlock.asKey())) {
			rule = new Rule();
			rule.setRuleId((short)ruleMap.size());
			rule.setBlock(planBlock);
			ruleMap.put(planBlock.asKey(), rule);
		} else {
			// get the rule that exists for the block key
			rule = ruleMap.get(planBlock.asKey());
		}
		return rule;
	}
	
	/**
	 * Discover the base of the structure 
	 * @param world
	 * @param pos
	 * @return
	 * @throws SizeFailsafeRestrictionExceededException 
	 * @throws NonBaseBlockException 
	 */
	public IBaseDimensions discoverBaseDimensions(World world, BlockPos pos) throws SizeFailsafeRestrictionExceededException, NonBaseBlockException {
		Queue<BlockPos> queue = new LinkedList<>();
		Map<BlockPos, BlockPos> marked = new HashMap<>();
		int minX = pos.func_177958_n();
		int maxX = pos.func_177958_n();
		int minZ = pos.func_177952_p();
		int maxZ = pos.func_177952_p();
		
		// verify is base block
		if (!isBaseBlock(world.func_180495_p(pos)) ) {
			throw new NonBaseBlockException();
		}
		
		int blockCount = 0;
		// add the start position
		queue.add(pos);
		// Breadth-first flood fill over the four horizontal neighbours on the start's y. Diagonal
		// contact does not join two base areas. The marked map acts as the visited set.
		while(queue.isEmpty() == false) {
			// remove peek
			BlockPos bp = queue.remove();
			// mark the peek'd position on the queue
			marked.put(bp, bp);
			// set x & z
			if (bp.func_177958_n() < minX) {
				minX = bp.func_177958_n();
			}
			if (bp.func_177958_n() > maxX) {
				maxX = bp.func_177958_n();
			}
			if (bp.func_177952_p() < minZ) {
				minZ = bp.func_177952_p();
			}
			if (bp.func_177952_p() > maxZ) {
				maxZ = bp.func_177952_p();
			}
			
			// check size fail safe
			if ((maxX - minX + 1) > getConfig().getFailsafe().getXsize()) {
				throw new SizeFailsafeRestrictionExceededException("x-axis failsafe size restriction was exceeded.");
			}
			if ((maxZ - minZ + 1) > getConfig().getFailsafe().getZsize()) {
				throw new SizeFailsafeRestrictionExceededException("z-axis failsafe size restriction was exceeded.");
			}
			
			BlockPos neighbor;
			// check (x+1, y, z)
			neighbor = bp.func_177982_a(1, 0, 0);
			// if is <base block>
			if (isBaseBlock(world.func_180495_p(neighbor))) {
				// check if the neighbor is already marked
				if (!marked.containsKey(neighbor)) {
					// check if in queue
					if (!queue.contains(neighbor)) {
						queue.add(neighbor);
					}
				}
			}
			// check (x-1, y, z)
			neighbor = bp.func_177982_a(-1, 0, 0);
			// if is <base block>
			if (isBaseBlock(world.func_180495_p(neighbor))) {
				// check if the neighbor is already marked
				if (!marked.containsKey(neighbor)) {
					// check if in queue
					if (!queue.contains(neighbor)) {
						queue.add(neighbor);
					}
				}
			}
			// check (x, y, z+1)
			neighbor = bp.func_177982_a(0, 0, 1);
			// if is <base block>
			if (isBaseBlock(world.func_180495_p(neighbor))) {
				// check if the neighbor is already marked
				if (!marked.containsKey(neighbor)) {
					// check if in queue
					if (!queue.contains(neighbor)) {
						queue.add(neighbor);
					}
				}
			}
			// check (x, y, z-1)
			neighbor = bp.func_177982_a(0, 0, -1);
			// if is <base block>
			if (isBaseBlock(world.func_180495_p(neighbor))) {
				// check if the neighbor is already marked
				if (!marked.containsKey(neighbor)) {
					// check if in queue
					if (!queue.contains(neighbor)) {
						queue.add(neighbor);
					}
				}
			}			
			blockCount++;
		}		
		
		log.info(String.format("minx=%d, maxx=%d, minz=%d, maxz=%d", minX, maxX, minZ, maxZ));
		log.info(String.format("block count=%d", blockCount));
		// get the new coordinate for the base rectangle
		IBaseDimensions dimensions = new BaseDimensions();
		// The bounding box is inclusive: minX 10 and maxX 14 give width 5.
		dimensions.setWidth(maxX - minX + 1);
		dimensions.setDepth(maxZ - minZ + 1);
		dimensions.setStartCoords(new Coords(minX, pos.func_177956_o()+1, minZ));
		
		return dimensions;
	}

	/**
	 * Check the structure vertically by starting at y = 0 and checking the horizontal layer
	 * until an empty layer is found (i.e. all air blocks). If a block other than air or the
	 * base block is found, the y axis count is incremented.
	 * @param pos
	 * @param width
	 * @param depth
	 * @return
	 */
	public int discoverHeight(World world, BlockPos pos, int width, int depth) {
		int height;
		// Counts layers upward until one holds only air or base blocks, stopping at the world
		// height of 256. A start at y=65 with blocks in layers 0 to 2 and an empty layer 3 gives
		// 3. A start at y=250 gives at most 6.
		for (height = 0; (height + pos.func_177956_o()) < 256; height++) {
			if (checkHorizontalAxisForAir(world, pos, width, depth, height)) {
				return height;
			}
		}
		
		return height;
	}
	
	/**
	 * Inspect the given layer (the base layer, one below the first drafted layer) for a DraftMeta block.
	 * @param world
	 * @param pos - assumed to be at the base layer
	 * @param width
	 * @param depth
	 * @return
	 */
	public DraftMeta discoverMeta(World world, BlockPos pos, int width, int depth) throws DraftMetaNotImplementedException {
		
		// The row-by-row scan returns the first Meta block it finds, so any others in the base
		// layer are ignored.
		for( int z = 0; z < depth; z++) {
			for ( int x = 0; x < width; x++) {
				BlockPos checkPos = new BlockPos(x + pos.func_177958_n(), pos.func_177956_o(), z + pos.func_177952_p());
				IBlockState blockState = world.func_180495_p(checkPos);
				// using block specific code ...
				if (isDraftBlock(blockState)) {
					if (blockState.func_177230_c().getClass().isAnnotationPresent(Meta.class)) {
						log.debug("Meta annotation is present");
						IDraftMeta meta = null;
						// get TE
						try {
							meta = (IDraftMeta)world.func_175625_s(checkPos);
						}
						catch(ClassCastException e) {
							throw new DraftMetaNotImplementedException("Meta can not be discovered.", e);
						}
						
						DraftMeta draftMeta = new DraftMeta();
						draftMeta.setName(meta.getName());
						draftMeta.setDescription(meta.getDescription());
						draftMeta.setCreator(meta.getCreator());
						draftMeta.setCreateDate(meta.getCreateDate());
						draftMeta.setVersion(meta.getVersion());
						draftMeta.setGroupName(meta.getGroupName());
						draftMeta.setSetName(meta.getSetName());
						draftMeta.setSetMaster(meta.isSetMaster());
						draftMeta.setSetComponent(meta.isSetComponent());
						draftMeta.setBiome(meta.getBiome());
						draftMeta.setCategory(meta.getCategory());
						draftMeta.setType(meta.getType());
						draftMeta.setFunction(meta.getFunction());
						draftMeta.setSize(meta.getSize());
						draftMeta.setWeight(meta.getWeight());
						draftMeta.setProbability(meta.getProbability());	
						draftMeta.setFillDown(meta.getFillDown());
						draftMeta.setFillOut(meta.getFillOut());
						draftMeta.setVerticalOffset(meta.getVerticalOffset());
						return draftMeta;
					}
				}
			}
		}
		return null;
	}
	
	/**
	 * 
	 * @param IBlockState blockState
	 * @param IPlanBlock planBlock
	 * @param boolean isDraftBlock
	 * @return
	 */
	public boolean checkForGround(IBlockState blockState, IPlanBlock planBlock, boolean isDraftBlock) {
		// check from built-in block references
		if (config.getGroundBlock() != null) {
			IPlanBlock groundBlock = config.getGroundBlock();
			// A configured ground block matches any block, draftable or not. The annotation below
			// counts only for draft blocks.
			if (planBlock.equals(groundBlock)) {
				return true;
			}
		}
		// check for ground annotation
		if (isDraftBlock && blockState.func_177230_c().getClass().isAnnotationPresent(Ground.class)) {
			return true;
		}
		return false;
	}
	
	/**
	 * 
	 * @param yOffset
	 * @return
	 */
	private boolean checkHorizontalAxisForAir(World world, BlockPos pos, int width, int depth, int yOffset) {
		for(int z = 0; z < depth; z++) {
			for(int x = 0; x < width; x++) {
				BlockPos p = new BlockPos(x + pos.func_177958_n(), yOffset + pos.func_177956_o(), z + pos.func_177952_p());
				IBlockState blockState = world.func_180495_p(p);
				// Base blocks count as empty here as well, so a layer made only of base blocks
				// ends the height count.
				if (!(blockState.func_177230_c() == Blocks.field_150350_a || isBaseBlock(blockState))) {
					return false;
				}
			}
		}
		return true;
	}

	
// getters/setters
	public Block getBaseBlock() {
		return baseBlock;
	}
	/**
	 * Setting null turns on the Base and Meta annotation fallback in isBaseBlock.
	 */
	public void setBaseBlock(Block baseBlock) {
		this.baseBlock = baseBlock;
	}	

	@Override
	public IDrafterConfig getConfig() {
		return config;
	}

	@Override
	public void setConfig(IDrafterConfig config) {
		// Replacing the config does not recompute baseBlock or the default saveTo path that
		// loadConfig sets.
		this.config = config;
	}	
}
