/*
 * Fills the labyrinths registry through the manager and checks its size limit and removal. It then
 * saves the registry with a world and reloads it from the same directory to check that the entries
 * survive.
 */
package com.bradatix.labyrinths;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.bradatix.labyrinths.enums.BuildPattern;
import com.bradatix.labyrinths.enums.BuildSize;
import com.bradatix.labyrinths.registry.LabyrinthsRegistry;
import com.bradatix.labyrinths.world.LabyrinthsWorldSavedData;
import com.bradatix.mod.Coords;
import com.bradatix.mod.enums.Direction;

import java.io.File;
import java.nio.file.Files;

import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;

import org.junit.Test;

public class LabyrinthsManagerTest {
	/**
	 * The manager and registry are singletons, so entries added here remain for any other test in
	 * the same JVM.
	 */
	private final LabyrinthsManager manager = LabyrinthsManager.getInstance();

	private static ILabyrinthMeta meta(int x) {
		ILabyrinthMeta meta = new RealizedLabyrinth();
		meta.setId(x);
		meta.setName("lab" + x);
		meta.setLevels(3);
		meta.setCoords(new Coords(x, 40, 7));
		meta.setDirection(Direction.WEST);
		meta.setPattern(BuildPattern.HYDRA);
		meta.setSize(BuildSize.VAST);
		return meta;
	}

	@Test
	public void theRegistryKeepsTheNewest25AndIsSavedWithTheWorld() throws Exception {
		// Entries are keyed by the coords' short string; for example, x = 3 gives "3:40:7". After
		// 26 adds only the newest 25 remain, so the entry with x = 0 is gone.
		for (int x = 0; x < 26; x++) manager.add(meta(x).getCoords().toShortString(), meta(x));
		assertNull(manager.get("0:40:7"));
		assertEquals("lab1", manager.get("1:40:7").get(0).getName());
		manager.remove("1:40:7");
		assertNull(manager.get("1:40:7"));
		// The 25 entries kept, minus the one removed, leave 24.
		assertEquals(24, LabyrinthsRegistry.getInstance().getEntries().size());

		File dir = Files.createTempDirectory("world").toFile();
		World world = new World(1, new Biome("Plains"), dir);
		LabyrinthsWorldSavedData.get(world).func_76185_a(); // nothing in the mods marks it dirty; the host saves only dirty data
		world.save();
		// Removing every key empties the registry, so the counts after reloading come only from
		// the saved data.
		for (int x = 0; x < 26; x++) manager.remove(x + ":40:7");

		LabyrinthsWorldSavedData.get(new World(1, new Biome("Plains"), dir));
		assertEquals(24, LabyrinthsRegistry.getInstance().getEntries().size());
		ILabyrinthMeta read = manager.get("25:40:7").get(0);
		assertEquals("lab25", read.getName());
		assertEquals(3, read.getLevels());
		assertEquals(Direction.WEST, read.getDirection());
		assertEquals(BuildPattern.HYDRA, read.getPattern());
		assertEquals(BuildSize.VAST, read.getSize());
	}
}
