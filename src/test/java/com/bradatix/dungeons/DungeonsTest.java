/*
 * Runs the mod's pre-init and init against a temporary config and plans directory, then checks the
 * results end to end. It checks config values read and written back, dungeon generation left off,
 * and the spawner block and tile entity registered under the configured ids. It also checks plans
 * loaded and grouped and log lines filtered by the configured level. The copied plans include one
 * truncated file whose load failure must appear in the log.
 */
package com.bradatix.dungeons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.bradatix.dungeons.block.ModBlocks;
import com.bradatix.dungeons.config.GeneralConfig;
import com.bradatix.dungeons.tileentities.OneTimeSpawnerTileEntity;
import com.bradatix.plans.PlansManager;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.registry.GameData;

import org.apache.logging.log4j.LogManager;
import org.junit.Test;

public class DungeonsTest {

	@Test
	public void preInitReadsTheEditedConfigLogsLoadsThePlansAndRegistersTheSpawner() throws Exception {
		Path tmp = Files.createTempDirectory("dungeons");
		Path plans = Files.createDirectories(tmp.resolve("plans"));
		// Copies the shipped plans so a broken file can be added without touching them.
		// run/mods/dungeons/plans must exist relative to the working directory, or listFiles
		// returns null and the loop throws.
		for (File f : new File("run/mods/dungeons/plans").listFiles()) Files.copy(f.toPath(), plans.resolve(f.getName()));
		Files.write(plans.resolve("broken.plan.json"), "{ \"name\": ".getBytes());
		Path cfg = Files.createDirectories(tmp.resolve("config/dungeons")).resolve("general.cfg");
		// The file sits at dungeons/general.cfg under the config directory given to the pre-init
		// event. It sets the log folder and level and the plans directory, turns dungeons off and
		// renames both spawner ids.
		Files.write(cfg, ("01-mod {\n S:loggerFolder=" + tmp.resolve("logs") + "\n S:loggerLevel=debug\n}\n"
				+ "02-resources {\n S:plansDirectory=" + plans + "\n}\n03-dungeons {\n B:enableDungeons=false\n}\n"
				+ "04-dungeon-gen {\n I:minChunksPerDungeon=5\n}\n"
				+ "99-ids {\n S:oneTimeSpawnerBlockId=test_spawner\n S:oneTimeSpawnerTileEntityId=test_spawner_te\n}\n").getBytes());

		Dungeons.proxy = new CommonProxy();
		Dungeons dungeons = new Dungeons();
		dungeons.preInt(new FMLPreInitializationEvent(tmp.resolve("config").toFile()));
		dungeons.init(null);

		// The file says 5, but the static field is expected to hold 50.
		assertEquals(50, GeneralConfig.minChunksPerDungeon);
		assertFalse(GeneralConfig.enableDungeons);
		assertNull(Dungeons.dungeonsWorldGen);
		assertTrue(Dungeons.getWorldGenerators().isEmpty());
		String written = new String(Files.readAllBytes(cfg));
		// dungeonGenProbability is not in the written config, so finding it with 35 shows that
		// missing keys are added to the file with their defaults.
		assertTrue(written, written.contains("I:minChunksPerDungeon=5") && written.contains("I:dungeonGenProbability=35"));

		assertTrue(GameData.getBlockRegistry().getNameForObject(ModBlocks.oneTimeSpawnerBlock).toString().endsWith(":test_spawner"));
		assertEquals("test_spawner_te", new OneTimeSpawnerTileEntity().func_189515_b(new NBTTagCompound()).func_74779_i("id"));

		// Backslashes become slashes so the key matches the registry key on Windows paths too.
		String room = plans.resolve("room.plan.json").toString().replace("\\", "/");
		assertEquals("Cube Room", PlansManager.getInstance().getByKey(room).get(0).getName());
		assertEquals(7, PlansManager.getInstance().getByGroup("dungeons:cube-dungeon").size());

		LogManager.getLogger("Labyrinths").debug("labyrinths debug line");
		LogManager.getLogger("Plans").trace("plans trace line");
		String log = new String(Files.readAllBytes(tmp.resolve("logs/dungeons.log")));
		assertTrue(log, log.contains("Registering plan with key:" + room));
		assertTrue(log, log.contains("Unable to load plan") && log.contains("broken.plan.json"));
		assertTrue(log, log.contains("INFO Plans") && log.contains("labyrinths debug line"));
		assertFalse(log.contains("plans trace line"));
	}
}
