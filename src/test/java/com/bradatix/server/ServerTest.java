/*
 * Before any test, starts one server in a fresh folder and types a fixed list of console commands.
 * Each test then reads the shared output or the files that run left behind. The commands dump all
 * plans to CSV, try a build with a non-numeric coordinate, build two dungeons, teleport the player
 * into new chunks, save and stop.
 */
package com.bradatix.server;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * One run of the stand-in server in a copy of run/, with the jobs typed at its console.
 */
public class ServerTest {
	/**
	 * Shared by every test: the run's folder and everything it printed.
	 */
	private static ServerRun server;
	private static String out;

	@BeforeClass
	public static void run() throws Exception {
		server = new ServerRun();
		// In builddungeon x 500 a 0 the y is "a", which fails number parsing, so nothing is built
		// at x 500. The builds at (0,64,0) and (0,64,300) succeed.
		out = server.run("selectallplans", "builddungeon x 500 a 0", "builddungeon x 0 64 0", "builddungeon x 0 64 300 hydra small 1",
				"tp 400 70 400", "save-all", "stop");
	}

	@Test
	public void theModsLoadInDependencyOrderAndThePlayerJoins() {
		// The load order and the join must appear as one unbroken run of consecutive lines.
		assertTrue(out, out.contains("Loaded mod ModUtilsLib\nLoaded mod PlansAPI\nLoaded mod LabyrinthsAPI\nLoaded mod Dungeons\nPlayer joined"));
	}

	@Test
	public void theFirstStartWritesTheDungeonsConfigWithEveryDefault() throws Exception {
		String cfg = new String(Files.readAllBytes(server.file("config/dungeons/general.cfg").toPath()));
		assertTrue(cfg, cfg.contains("I:minChunksPerDungeon=300") && cfg.contains("B:enableDungeons=true")
				&& cfg.contains("S:oneTimeSpawnerTileEntityId=one_time_spawner_tile_entity") && cfg.contains("I:maxCreeperSpawnRate=3"));
	}

	@Test
	public void selectAllPlansDumpsThePlansTable() throws Exception {
		assertTrue(out, out.contains("The SELECT * PLANS has completed."));
		List<String> csv = Files.readAllLines(server.file("dumps/all-plans.csv").toPath());
		assertTrue(csv.get(0).startsWith("ID,PLAN_KEY,NAME"));
		// The header line plus seven rows makes eight lines.
		assertTrue(csv.toString(), csv.size() == 8 && csv.toString().contains("mods/dungeons/plans/room.plan.json,Cube Room,dungeon,ROOM"));
	}

	@Test
	public void buildDungeonBuildsTheCubeDungeonAndABadCoordinateBuildsNothing() throws Exception {
		assertTrue(out, out.contains("[to Player] Error:  For input string: \"a\""));
		assertTrue(out, out.contains("[to Player] Dungeon generated @ 0 64 0"));
		assertTrue(out, out.contains("[to Player] Dungeon generated @ 0 64 300"));
		List<String> blocks = Files.readAllLines(server.file("world/blocks.txt").toPath());
		// Each build leaves stonebrick at y 54, ten below the given y of 64.
		assertTrue(blocks.contains("0 54 0 minecraft:stonebrick 0"));
		assertTrue(blocks.contains("0 54 300 minecraft:stonebrick 0"));
		assertFalse(blocks.stream().anyMatch(b -> b.startsWith("500 ")));
		String log = new String(Files.readAllBytes(server.file("mods/dungeons/logs/dungeons.log").toPath()));
		assertFalse(log, log.contains("Unable to read PlansBuilder config"));
	}

	@Test
	public void tpGeneratesNewChunksAndSaveAllWritesTheWorld() throws Exception {
		assertTrue(out, out.contains("Teleported Player to 400.0 70.0 400.0"));
		// The teleport to x and z 400 generates chunk (25, 25), since 400 / 16 = 25.
		assertTrue(Files.readAllLines(server.file("world/chunks.txt").toPath()).contains("25 25"));
		assertFalse(server.file("world/data/labyrinthsWorldDataKey.dat").exists());
		assertTrue(server.file("world/data/dungeonsGenDataKey.dat").exists());
	}
}
