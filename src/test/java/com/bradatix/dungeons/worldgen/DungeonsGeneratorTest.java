/*
 * Loads the mod once with a config pointing at the shipped plans. It then runs the registered
 * dungeon generator on a fresh plains world and scans the area for tile entities, to check which
 * spawners the dungeon holds. The generator and config are static, so state set in initialize and
 * changed by the test is shared across the class.
 */
package com.bradatix.dungeons.worldgen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bradatix.dungeons.CommonProxy;
import com.bradatix.dungeons.Dungeons;
import com.bradatix.dungeons.config.GeneralConfig;
import com.bradatix.dungeons.tileentities.OneTimeSpawnerTileEntity;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityMobSpawner;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.common.BiomeDictionary;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

import org.junit.BeforeClass;
import org.junit.Test;

public class DungeonsGeneratorTest {
	private static DungeonsGenerator generator;
	private static Biome plains = new Biome("Plains");

	@BeforeClass
	public static void initialize() throws Exception {
		Path config = Files.createTempDirectory("config");
		Path cfg = Files.createDirectories(config.resolve("dungeons")).resolve("general.cfg");
		// Only loggerFolder, plansDirectory and dungeonGenProbability are set. Other keys keep
		// their defaults, including the skeleton spawn rates the test compares against.
		Files.write(cfg, ("01-mod {\n S:loggerFolder=" + config.resolve("logs") + "\n}\n02-resources {\n S:plansDirectory="
				+ new File("run/mods/dungeons/plans").getAbsolutePath() + "\n}\n04-dungeon-gen {\n I:dungeonGenProbability=100\n}\n").getBytes());
		Dungeons.proxy = new CommonProxy();
		Dungeons dungeons = new Dungeons();
		dungeons.preInt(new FMLPreInitializationEvent(config.toFile()));
		dungeons.init(null);
		// Registers plains in the biome dictionary after the mod has loaded and before any
		// generation runs.
		BiomeDictionary.registerBiomeType(plains, BiomeDictionary.Type.PLAINS);
		// The cast assumes the generator map holds a DungeonsGenerator under "DungeonGen".
		generator = (DungeonsGenerator) Dungeons.getWorldGenerators().get("DungeonGen");
	}

	private static List<TileEntity> generate() throws Exception {
		// Each call builds a new world, so the two runs in the test share no blocks.
		World world = new World(1, plains, null);
		assertTrue(generator.func_180709_b(world, new Random(5), new BlockPos(8, 64, 8)));
		List<TileEntity> found = new ArrayList<>();
		// Scans x and z from -250 to 250 and y from 10 to 69, which is 501 × 501 × 60 = 15,060,060
		// positions per call.
		for (int x = -250; x <= 250; x++) for (int z = -250; z <= 250; z++) for (int y = 10; y < 70; y++) {
			TileEntity te = world.func_175625_s(new BlockPos(x, y, z));
			if (te != null) found.add(te);
		}
		return found;
	}

	@Test
	public void oneTimeAndBossSpawnersAreReplacedAndVanillaOnesKeptOrRemovedAsConfigured() throws Exception {
		boolean skeleton = false, boss = false, vanilla = false;
		for (TileEntity te : generate()) {
			if (te instanceof TileEntityMobSpawner) vanilla = true;
			if (!(te instanceof OneTimeSpawnerTileEntity)) continue;
			OneTimeSpawnerTileEntity spawner = (OneTimeSpawnerTileEntity) te;
			// A spawner whose first entity is Skeleton must act at its own position with the
			// configured skeleton rates. Any other one-time spawner is taken as a boss and must
			// spawn Zombie with a maximum of one.
			if (spawner.getSpawns().get(0).equals("Skeleton")) {
				skeleton = true;
				assertEquals(te.func_174877_v(), spawner.getActionPos());
				assertEquals(GeneralConfig.minSkeletonSpawnRate, spawner.getMinSpawns());
				assertEquals(GeneralConfig.maxSkeletonSpawnRate, spawner.getMaxSpawns());
			} else {
				boss = true;
				assertEquals("Zombie", spawner.getSpawns().get(0));
				assertEquals(1, spawner.getMaxSpawns());
			}
		}
		assertTrue(skeleton && boss && vanilla);

		// The static flag is not restored afterwards, so it stays false for any later test in the
		// same JVM.
		GeneralConfig.enableVanillaSpawners = false;
		for (TileEntity te : generate()) assertTrue(!(te instanceof TileEntityMobSpawner));
	}
}
