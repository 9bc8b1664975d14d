/*
 * Starts a server whose dungeons config lowers minChunksPerDungeon to 50 and sets a generation
 * probability of 100, then saves and reads the world's block list once. One test restarts that
 * same server to check that a one-time spawner fires only when the player comes near, and then
 * leaves no block behind. Other tests run their own servers to check that a blacklisted biome gets
 * nothing and that the saved chunk counter carries across restarts.
 */
package com.bradatix.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.util.List;

import net.minecraft.nbt.NBTTagCompound;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Dungeons generated with the world in the stand-in server, with a small minChunksPerDungeon and
 * a generation probability of 100.
 */
public class WorldGenServerTest {
	/**
	 * The category is left open, and every caller appends its own entries and the closing brace.
	 */
	private static final String GEN = "04-dungeon-gen {\n I:minChunksPerDungeon=50\n I:dungeonGenProbability=100\n";
	private static ServerRun server;
	private static List<String> blocks;

	@BeforeClass
	public static void generate() throws Exception {
		server = new ServerRun().config("dungeons/general.cfg", GEN + "}\n").start();
		server.send("save-all", "Saved the world");
		blocks = Files.readAllLines(server.file("world/blocks.txt").toPath());
	}

	/**
	 * The highest one-time spawner (on the first level, a room's) out of reach of the player at
	 * the spawn point.
	 */
	private static int[] highestOneTimeSpawner() {
		// Reads x, y and z from each one-time spawner line and drops those within 20 blocks of
		// (0,64,0), comparing squared distance with 400. It returns the highest by y, and get
		// throws if none remain.
		return blocks.stream().filter(b -> b.contains("dungeons:one_time_spawner_block"))
				.map(b -> new int[] { Integer.parseInt(b.split(" ")[0]), Integer.parseInt(b.split(" ")[1]), Integer.parseInt(b.split(" ")[2]) })
				.filter(p -> p[0] * p[0] + (p[1] - 64) * (p[1] - 64) + p[2] * p[2] > 20 * 20)
				.max((a, b) -> a[1] - b[1]).get();
	}

	@Test
	public void theSpawnAreaHoldsAGeneratedDungeonWithItsSpawners() throws Exception {
		String log = new String(Files.readAllBytes(server.file("mods/dungeons/logs/dungeons.log").toPath()));
		assertTrue(log, log.contains("Dungeon generated @"));
		assertTrue(blocks.stream().anyMatch(b -> b.endsWith(" minecraft:stonebrick 0")));
		assertTrue(blocks.stream().anyMatch(b -> b.endsWith(" minecraft:mob_spawner 0")));
		assertFalse(highestOneTimeSpawner().length == 0);
	}

	@Test
	public void theOneTimeSpawnerSpawnsItsMobsOnceWhenThePlayerComesNearAfterARestart() throws Exception {
		int[] p = highestOneTimeSpawner();
		server.send("stop", "Stopped");
		server.start();
		// From 40 blocks straight above, nothing spawns. Two blocks away along z, a skeleton
		// holding a bow spawns.
		String far = server.send(String.format("tp %d %d %d", p[0], p[1] + 40, p[2]), "Teleported");
		assertFalse(far, far.contains("Spawned"));
		String near = server.send(String.format("tp %d %d %d", p[0], p[1], p[2] + 2), "Spawned");
		assertTrue(near, near.contains("Spawned Skeleton at") && near.contains("holding [1xminecraft:bow]"));
		server.send("save-all", "Saved the world");
		String at = p[0] + " " + p[1] + " " + p[2] + " ";
		// After it has spawned, no dungeons: block remains at the spawner's position once the
		// world is saved.
		assertFalse(Files.readAllLines(server.file("world/blocks.txt").toPath()).stream().anyMatch(b -> b.startsWith(at + "dungeons:")));
	}

	@Test
	public void aBiomeOnTheBlackListGetsNoDungeon() throws Exception {
		ServerRun black = new ServerRun().config("dungeons/general.cfg", GEN + " S:generalDungeonBiomeBlackList <\n  plains\n >\n}\n");
		black.run("save-all", "stop");
		// With plains on the blacklist, the saved block list is empty.
		assertEquals(0, Files.readAllLines(black.file("world/blocks.txt").toPath()).size());
	}

	private static NBTTagCompound genData(ServerRun run) throws Exception {
		try (DataInputStream in = new DataInputStream(new FileInputStream(run.file("world/data/dungeonsGenDataKey.dat")))) {
			return NBTTagCompound.read(in);
		}
	}

	@Test
	public void theChunkCountGoesOnFromTheSavedValueAfterARestart() throws Exception {
		ServerRun run = new ServerRun();
		run.run("save-all", "stop");
		// The first run counts 121. With dungeons disabled, the teleport to (2000,70,2000) leaves
		// the count at 121. With an empty config, the teleport to (1000,70,1000) adds another 121,
		// giving 242.
		int spawnArea = genData(run).func_74762_e("chunksSinceLastDungeon");
		assertEquals(121, spawnArea);
		run.config("dungeons/general.cfg", "03-dungeons {\n B:enableDungeons=false\n}\n").run("tp 2000 70 2000", "save-all", "stop");
		assertEquals(121, genData(run).func_74762_e("chunksSinceLastDungeon"));
		run.config("dungeons/general.cfg", "").run("tp 1000 70 1000", "stop");
		assertEquals(242, genData(run).func_74762_e("chunksSinceLastDungeon"));
	}
}
