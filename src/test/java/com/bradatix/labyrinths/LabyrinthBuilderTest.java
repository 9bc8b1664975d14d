/*
 * Builds labyrinths from the shipped cube-dungeon plans into in-memory worlds and checks the level
 * layout and the blocks placed. It also checks level permissions on a single node builder, and
 * that builds with unusable plan lists return null. plans() reloads the plans from disk on every
 * call, so a plan edited in one test is not seen by another.
 */
package com.bradatix.labyrinths;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.bradatix.labyrinths.builder.AbstractNodeBuilder;
import com.bradatix.labyrinths.config.PRESET_CONFIGS;
import com.bradatix.labyrinths.enums.BuildPattern;
import com.bradatix.labyrinths.enums.BuildSize;
import com.bradatix.labyrinths.io.LabyrinthsFileHandler;
import com.bradatix.mod.Coords;
import com.bradatix.mod.enums.Direction;
import com.bradatix.plans.IPlan;
import com.bradatix.plans.IRealizedPlan;
import com.bradatix.plans.builder.PlansBuilder;
import com.bradatix.plans.config.IJsonMixinConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.fml.common.registry.GameData;

import org.junit.Test;

public class LabyrinthBuilderTest {
	private static final String GROUP = "dungeons:cube-dungeon";
	/**
	 * JUnit makes a new instance for each test, so each test gets its own builder.
	 */
	private final LabyrinthBuilder builder = new LabyrinthBuilder(new PlansBuilder());

	private List<IPlan> plans() {
		LabyrinthsFileHandler handler = new LabyrinthsFileHandler((IJsonMixinConfig) builder.getPlansBuilder().getConfig());
		List<IPlan> plans = new ArrayList<>();
		// File.listFiles gives no fixed order, so the order of the loaded plans may differ between
		// platforms.
		for (File f : new File("run/mods/dungeons/plans").listFiles()) plans.add(handler.load(f, Labyrinth.class));
		return plans;
	}

	private static String types(List<IRealizedPlan> level) {
		StringBuilder s = new StringBuilder();
		for (IRealizedPlan p : level) s.append(p == null ? "null" : p.getName()).append(';');
		return s.toString();
	}

	private static String blockAt(World world, BlockPos pos) {
		return GameData.getBlockRegistry().getNameForObject(world.func_180495_p(pos).func_177230_c()).toString();
	}

	/**
	 * Nulls are kept in place, so positions in the result match positions in the level.
	 */
	private static List<String> names(List<IRealizedPlan> level) {
		List<String> names = new ArrayList<>();
		for (IRealizedPlan p : level) names.add(p == null ? null : p.getName());
		return names;
	}

	@Test
	public void theCubeDungeonIsBuiltLevelByLevelIntoTheWorld() throws Exception {
		World world = new World(1, new Biome("Plains"), null);
		Map<Integer, List<IRealizedPlan>> levels = builder.build(world, new Random(7), new Coords(0, 64, 0), plans(), GROUP, Direction.NORTH, PRESET_CONFIGS.MEDIUM_KNOT);

		// Level 0 starts with the gateway. Every later level must contain a Cube Room and end with
		// a Cube Leveler, except the last, which ends with the Cube Boss Room. With three levels,
		// level 1 ends with the leveler and level 2 with the boss room.
		assertTrue(levels.size() >= 3);
		assertEquals("Cube Gateway", levels.get(0).get(0).getName());
		int last = levels.size() - 1;
		for (int level = 1; level <= last; level++) {
			List<String> names = names(levels.get(level));
			assertTrue(names.toString(), names.contains("Cube Room"));
			assertEquals(names.toString(), level < last ? "Cube Leveler" : "Cube Boss Room", names.get(names.size() - 1));
		}
		// At y 54, ten blocks below the start coords, stonebrick is expected.
		assertEquals("minecraft:stonebrick", blockAt(world, new BlockPos(0, 54, 0)));
		IRealizedPlan room = levels.get(1).get(0);
		assertEquals("minecraft:stonebrick", blockAt(world, room.getCoords().toBlockPos()));
	}

	@Test
	public void aPlanListingOnlyOtherLevelsIsNotDrawnThere() throws Exception {
		// Takes the first ROOM plan in load order and restricts it to level 5 only.
		Labyrinth room = (Labyrinth) plans().stream().filter(p -> p.getType().equals("ROOM")).findFirst().get();
		LevelGen gen = new LevelGen();
		gen.setLevels(new ArrayList<>(Arrays.asList(5)));
		room.setGenOnLevel(gen);
		AbstractNodeBuilder rooms = (AbstractNodeBuilder) new LabyrinthBuilder(new PlansBuilder()).getNodeBuilderRegistry().get("ROOM");
		rooms.load(new ArrayList<>(Arrays.asList(room)));
		// Level 1 is not in the plan's level list of [5], so it is refused; holding no other room,
		// the builder then returns null.
		assertFalse(rooms.checkLevelPermission(1, room));
		assertNull(rooms.build(new World(1, new Biome("Plains"), null), new Random(3), GROUP, new ArrayList<>(), new ArrayList<>(), 1, PRESET_CONFIGS.MEDIUM_KNOT));
	}

	@Test
	public void aPresetBuildRunsAndAnEmptyOrGatewaylessPlanListGivesNull() throws Exception {
		World world = new World(1, new Biome("Plains"), null);
		// Uses the overload taking a pattern and size instead of a preset config.
		Map<Integer, List<IRealizedPlan>> levels = builder.build(world, new Random(3), new Coords(0, 64, 0), plans(), GROUP, Direction.NORTH, BuildPattern.SPRAWL, BuildSize.SMALL);
		// a small sprawl: the gateway's level and one level
		assertEquals(2, levels.size());
		// The ANCHOR and SPAN builders are expected to return null when given empty lists for this
		// group.
		assertNull(builder.getNodeBuilderRegistry().get("ANCHOR").build(world, new Random(3), GROUP, new ArrayList<>(), new ArrayList<>(), 1, PRESET_CONFIGS.MEDIUM_KNOT));
		assertNull(builder.getNodeBuilderRegistry().get("SPAN").build(world, new Random(3), GROUP, new ArrayList<>(), new ArrayList<>(), 1, PRESET_CONFIGS.MEDIUM_KNOT));

		// An empty plan list, or one without any GATEWAY plan, must make the whole build return
		// null.
		assertNull(builder.build(world, new Random(3), new Coords(500, 64, 0), new ArrayList<>(), GROUP, Direction.NORTH, PRESET_CONFIGS.MEDIUM_KNOT));
		List<IPlan> noGateway = plans();
		noGateway.removeIf(p -> p.getType().equals("GATEWAY"));
		assertNull(builder.build(world, new Random(3), new Coords(500, 64, 0), noGateway, GROUP, Direction.NORTH, PRESET_CONFIGS.MEDIUM_KNOT));
	}
}
