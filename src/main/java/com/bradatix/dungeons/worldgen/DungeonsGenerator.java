/*
 * Decides whether to build a dungeon at a position and, if so, builds it. A percentage roll, a
 * biome white/black list check, a y-bounds check and a dry-land surface lookup come first; then a
 * group for the biome, that group's plans, a random pattern, size and horizontal direction are
 * handed to the labyrinth builder. When the builder returns levels, the spawners of every realized
 * plan are removed or swapped for one-time spawner blocks by type and config flags. Each
 * constructor sets the builder and calls init to fill the biome lists that func_180709_b reads.
 */
package com.bradatix.dungeons.worldgen;

import com.bradatix.dungeons.Dungeons;
import com.bradatix.dungeons.block.ModBlocks;
import com.bradatix.dungeons.config.GeneralConfig;
import com.bradatix.dungeons.enums.SpawnerType;
import com.bradatix.dungeons.tileentities.OneTimeSpawnerTileEntity;
import com.bradatix.labyrinths.LabyrinthBuilder;
import com.bradatix.labyrinths.enums.BuildPattern;
import com.bradatix.labyrinths.enums.BuildSize;
import com.bradatix.mod.Coords;
import com.bradatix.mod.ICoords;
import com.bradatix.mod.RandomProbabilityCollection;
import com.bradatix.mod.enums.Alignment;
import com.bradatix.mod.enums.Direction;
import com.bradatix.mod.enums.IEnum;
import com.bradatix.mod.util.WorldUtil;
import com.bradatix.mod.worldgen.BiomeTypeHolder;
import com.bradatix.mod.worldgen.util.WorldGenUtil;
import com.bradatix.plans.IPlan;
import com.bradatix.plans.IRealizedPlan;
import com.bradatix.plans.ISpawner;
import com.bradatix.plans.PlansManager;
import com.bradatix.plans.builder.IPlansBuilder;
import com.bradatix.plans.builder.PlansBuilder;
import com.bradatix.plans.rule.ISpawn;

import java.io.File;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityMobSpawner;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.gen.feature.WorldGenerator;

public class DungeonsGenerator extends WorldGenerator {

	/**
	 * Relative path, resolved in the default constructor against the absolute path of the
	 * process's working directory.
	 */
	private static final String CONFIG_PATH = "mods/dungeons/builder/builder-config.json";

	// data
	public LabyrinthBuilder labyrinthBuilder;
	/**
	 * Filled by init from GeneralConfig; isBiomeAllowed weighs the biome against both lists.
	 */
	private List<BiomeTypeHolder> biomeWhiteList;
	private List<BiomeTypeHolder> biomeBlackList;
	
	/**
	 * Any exception while reading the config file falls back to a default PlansBuilder; a
	 * LabyrinthBuilder failure is only logged, leaving the builder unset, but init still runs.
	 */
	public DungeonsGenerator() {
		String builderConfig = Paths.get(new File("").getAbsolutePath(), CONFIG_PATH).toString();
		IPlansBuilder plansBuilder = null;
		LabyrinthBuilder labyrinthBuilder = null;
		try {
			plansBuilder = new PlansBuilder(builderConfig);
		} catch (Exception e) {
			Dungeons.log.error("An error occurred loading PlansBuilder config. Using default builder:", e);
			// create a default builder
			plansBuilder = new PlansBuilder();
		}
		try {
			labyrinthBuilder = new LabyrinthBuilder(plansBuilder);
			setLabyrinthBuilder(labyrinthBuilder);
		} catch (Exception e) {
			Dungeons.log.error("An error occurred loading LabyrinthBuilder config:", e);
		}
		init();
	}
	
	/**
	 * Here init sits inside the try, so if building the LabyrinthBuilder throws, the biome lists
	 * are left unassigned.
	 */
	public DungeonsGenerator(IPlansBuilder plansBuilder) {
		try {
			setLabyrinthBuilder(new LabyrinthBuilder(plansBuilder));
			init();
		} catch (Exception e) {
			Dungeons.log.error("An error occurred loading LabyrinthBuilder config:", e);
		}
	}
	
	public DungeonsGenerator(LabyrinthBuilder builder) {
		setLabyrinthBuilder(builder);
		init();
	}
 
	/**
	 * Replaces both lists on every call, so calling it again reloads them from the current config
	 * instead of appending; 5 is only a starting capacity.
	 */
	public void init() {
		biomeWhiteList = new ArrayList<BiomeTypeHolder>(5);
		biomeBlackList = new ArrayList<BiomeTypeHolder>(5);
		
		// load the biome lists
		WorldGenUtil.loadBiomeApprovalList(GeneralConfig.generalDungeonBiomeWhiteList, biomeWhiteList);
		WorldGenUtil.loadBiomeApprovalList(GeneralConfig.generalDungeonBiomeBlackList, biomeBlackList);
	}
	
	@Override
	public boolean func_180709_b(World worldIn, Random random, BlockPos blockPos) {
		boolean isGenerated = false;
		// nextInt(100) yields 0..99, and rolls at or above dungeonGenProbability are rejected, so a
		// probability of 50 lets 50 of 100 rolls through.
		ICoords coords = new Coords(blockPos);
		
		// skip generation if the roll exceeds the generation probability
		if (random.nextInt(100) >= GeneralConfig.dungeonGenProbability) {
			return false;
		}

		// check the biome against the white and black lists
		Biome biome = worldIn.func_180494_b(blockPos);
		// The same biome name later selects the dungeon group, so it must match the category keys
		// the dungeons manager uses.
		Dungeons.log.debug("Current biome:" + biome.func_185359_l());
		
		if (!WorldGenUtil.isBiomeAllowed(biome, biomeWhiteList, biomeBlackList)) {
			Dungeons.log.debug(String.format("[%s] is not a valid biome.", biome.func_185359_l()));
			return false;
		}

		// check the y bounds
		if (!WorldUtil.isValidY(coords)) {
			Dungeons.log.debug(String.format("[%d] is not a valid y value.", coords.getY()));
			return false;
		}
		
		// check that the spawn point is a valid dry land surface coord
		ICoords spawnCoords = WorldUtil.getDryLandSurfaceCoords(worldIn, coords);
		// A null result means no dry land surface was found near the coords, so nothing is built.
		if (spawnCoords == null) {
			Dungeons.log.debug(String.format("Not a valid surface @ %s", coords));
			return false;
		}
		
		
		// 1. get groupName by biome name
		List<String> groupNames = Dungeons.dungeonsManager.getGroupNameByCategory("dungeon", biome.func_185359_l());
		for (String s : groupNames) {
			Dungeons.log.debug("GroupName:" + s);
		}
		// Uniform pick among the matching groups; the manager must return at least one name, since
		// nextInt(0) throws IllegalArgumentException.
		String groupName = groupNames.get(random.nextInt(groupNames.size()));
		Dungeons.log.debug("Using GroupName:" + groupName);
		
		// 2. get the plans for the group
		List<IPlan> plans = PlansManager.getInstance().getByGroup(groupName);
		
		// 3. randomly determine the type of build
		BuildPattern pattern = BuildPattern.values()[random.nextInt(BuildPattern.values().length)];
		
		// 5. randomly determine the size of the build
		BuildSize size = BuildSize.values()[random.nextInt(BuildSize.values().length)];
		
		// 6. randomly determine the direction of the build
		Map<String, IEnum> directions = Direction.NORTH.getValuesByAlignment(Alignment.HORIZONTAL);
		// The chosen direction depends on the iteration order of the returned map; with four
		// horizontal entries nextInt(4) picks index 0 to 3.
		Direction direction = (Direction) directions.values().toArray()[random.nextInt(directions.size())];
		Dungeons.log.debug("Build dungeon is direction:" + direction);
		// 7. build it
		Map<Integer, List<IRealizedPlan>> realizedDungeon = getLabyrinthBuilder().build(worldIn, random, spawnCoords, plans, groupName, direction, pattern, size);
		
		// Success means the builder produced at least one level; spawners are processed only then,
		// after the blocks exist in the world.
		if (realizedDungeon != null && realizedDungeon.size() > 0) {
			isGenerated = true;
			Dungeons.log.info(String.format("CHEATER! A %s %s Dungeon generated @ %s", size, pattern, spawnCoords));
			processSpawners(worldIn, random, realizedDungeon);
		}
		
		return isGenerated;
	}
	
	/**
	 * Removes or replaces the spawners of the realized dungeon according to their type and the config.
	 * @param world
	 * @param random
	 * @param realizedDungeon
	 */
	private void processSpawners(World world, Random random, Map<Integer, List<IRealizedPlan>> realizedDungeon) {
		// Reused by every branch below; each branch reassigns them from the current spawner before
		// use.
		ICoords coords = null;
		BlockPos pos = null;
		
		// Levels are fetched by integer key 0 to size-1, so the builder's map must use contiguous
		// keys from 0; a map keyed {0, 2} would make get(1) return null.
		for (int level = 0; level < realizedDungeon.size(); level++) {
			Dungeons.log.debug("Processing Spawners on level: " + level);
			List<IRealizedPlan> realizedLevel = realizedDungeon.get(level);
			for (IRealizedPlan plan : realizedLevel) {
				if (plan == null) {
					Dungeons.log.debug("Plan is null for some reason.");
					continue;
				}
				Dungeons.log.debug("Processing Spawners in plan:" + plan.getName());
				// scan and process the spawn info
				for (ISpawner spawner : plan.getSpawners()) {
					Dungeons.log.debug("Found spawner of type:" + spawner.getType());
					// A null, empty or VANILLA type counts as vanilla and is removed only when
					// vanilla spawners are disabled; when they are enabled such spawners fall
					// through both later checks untouched.
					if ((spawner.getType() == null || spawner.getType().equals("") || spawner.getType().trim().toUpperCase().equals(SpawnerType.VANILLA.name())) && !GeneralConfig.enableVanillaSpawners) {
						Dungeons.log.debug("Vanilla spawners not enablled... removing @" + spawner.getCoords());
						// get the coord
						coords = spawner.getCoords();
						pos = coords.toBlockPos();
						TileEntity te = world.func_175625_s(pos);
						// Work happens only when a mob spawner tile entity is actually at the
						// recorded coords; otherwise the position is left as it is.
						if (te != null && te instanceof TileEntityMobSpawner) {
							world.func_175713_t(pos);
							world.func_175698_g(pos);
						}
					}
					else if (spawner.getType() != null && spawner.getType().trim().toUpperCase().equalsIgnoreCase(SpawnerType.ONE_TIME.name())) {
						Dungeons.log.debug("Processing ONE TIME spawner @ " + spawner.getCoords());
						// nuke the vanilla spawner for an opt-in spawner
						// get the coord
						coords = spawner.getCoords();
						pos = coords.toBlockPos();
						TileEntity te = world.func_175625_s(pos);
						if (te != null && te instanceof TileEntityMobSpawner) {
							world.func_175713_t(pos);
							world.func_175698_g(pos);
							// replace the blocks with the OneTimeSpawnerTE
							if (GeneralConfig.enableOneTimeSpawners) {
								Dungeons.log.debug("One time spawners are ENABLED.");
								// The placed block must create a OneTimeSpawnerTileEntity at pos,
								// because the next lines read it back and cast it.
								world.func_175656_a(pos, ModBlocks.oneTimeSpawnerBlock.func_176223_P());
								// get list of spawns
								RandomProbabilityCollection<ISpawn> spawns = new RandomProbabilityCollection<>(spawner.getSpawns());
								// get a randomly selected ISpawn from the collection
								ISpawn spawn =  spawns.next(); 
								Dungeons.log.debug("Using spawn:" + spawn);
									
								// get the OneTimeSpawnerTE
								OneTimeSpawnerTileEntity opste = (OneTimeSpawnerTileEntity) world.func_175625_s(pos);
								// set the action position of the one time spawner
								opste.setActionPos(pos);
								// The same name drives the rate lookup below and is what the tile
								// entity later spawns.
								opste.getSpawns().add(spawn.getName());
								Dungeons.log.debug("Adding One time spawner for mob:" + spawn.getName());
								
								// create a default min & max
								int minSpawnRate = 1; int maxSpawnRate = 2;
								// obtain min and max settings from general config
								switch(spawn.getName()) {
								// Matching is exact and case-sensitive; for example a spawn named
								// "zombie" matches no case and keeps the defaults 1 and 2.
								case "Zombie":
									minSpawnRate = GeneralConfig.minZombieSpawnRate;
									maxSpawnRate = GeneralConfig.maxZombieSpawnRate;
									break;
								case "Skeleton":
									minSpawnRate = GeneralConfig.minSkeletonSpawnRate;
									maxSpawnRate = GeneralConfig.maxSkeletonSpawnRate;
									break;
								case "Spider":
									minSpawnRate = GeneralConfig.minSpiderSpawnRate;
									maxSpawnRate = GeneralConfig.maxSpiderSpawnRate;
									break;
								case "CaveSpider":
									minSpawnRate = GeneralConfig.minCaveSpiderSpawnRate;
									maxSpawnRate = GeneralConfig.maxCaveSpiderSpawnRate;
									break;
								case "Witch":
									minSpawnRate = GeneralConfig.minWitchSpawnRate;
									maxSpawnRate = GeneralConfig.maxWitchSpawnRate;
									break;
								case "Creeper":
									minSpawnRate = GeneralConfig.minCreeperSpawnRate;
									maxSpawnRate = GeneralConfig.maxCreeperSpawnRate;
									break;
								}
								// The rates are stored as given by the config; nothing here checks
								// that min is at most max.
								opste.setMinSpawns(minSpawnRate);
								opste.setMaxSpawns(maxSpawnRate);
							}
						}
						else {
							// Reached for ONE_TIME spawners whose position holds no tile entity or
							// one of another class.
							Dungeons.log.debug("ONE TIME spawner has no TE or not of class TEMobSpawner");
							if (te != null) Dungeons.log.debug("Actually of class:" + te.getClass().getCanonicalName());
						}
					}
					else if (spawner.getType() != null && spawner.getType().trim().toUpperCase().equals(SpawnerType.BOSS.name())){
						// get the coord
						coords = spawner.getCoords();
						// Type matching for BOSS trims and upper-cases first, so " boss " also
						// lands here.
						pos = coords.toBlockPos();
						TileEntity te = world.func_175625_s(pos);
						if (te != null && te instanceof TileEntityMobSpawner) {
							world.func_175713_t(pos);
							world.func_175698_g(pos);
							
							// With boss spawners disabled the vanilla spawner is still cleared and
							// nothing replaces it.
							if (GeneralConfig.enableBossSpawners) {
								world.func_175656_a(pos, ModBlocks.oneTimeSpawnerBlock.func_176223_P());
								// get the OneTimeSpawnerTE
								OneTimeSpawnerTileEntity opste = (OneTimeSpawnerTileEntity) world.func_175625_s(pos);
								
								// Boss spawners are fixed at exactly one spawn, ignoring the
								// per-mob rates used for ONE_TIME spawners.
								opste.setMinSpawns(1);
								opste.setMaxSpawns(1);
								
								RandomProbabilityCollection<ISpawn> spawns = new RandomProbabilityCollection<>(spawner.getSpawns());
								opste.getSpawns().add(spawns.next().getName());
							}
						}
					}
				}
			}
		}
	}
	
	/*
	 * Getters and Setters
	 */
	public LabyrinthBuilder getLabyrinthBuilder() {
		return labyrinthBuilder;
	}

	/**
	 * Called by the constructors; func_180709_b reads the builder through the getter when
	 * building.
	 */
	public void setLabyrinthBuilder(LabyrinthBuilder labyrinthBuilder) {
		this.labyrinthBuilder = labyrinthBuilder;
	}
}
