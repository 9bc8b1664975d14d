/*
 * Builds plan files from run/mods/dungeons/plans into a World and reads the placed blocks back as
 * registry name plus meta. The cases are: a plan built without a direction, the same plan turned
 * west, the data that rotateMap gives for a turned plan, a room joined to a passage by buildSet,
 * and a layout naming an unknown rule. JUnit makes a new instance for each test, so each test gets
 * its own world.
 */
package com.bradatix.plans.builder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import com.bradatix.mod.Coords;
import com.bradatix.mod.enums.Direction;
import com.bradatix.mod.enums.Rotate;
import com.bradatix.plans.IPlan;
import com.bradatix.plans.IRealizedPlan;
import com.bradatix.plans.Plan;
import com.bradatix.plans.config.IJsonMixinConfig;
import com.bradatix.plans.exception.ConstructionFailedException;
import com.bradatix.plans.io.PlansFileHandler;
import com.bradatix.plans.rule.IRule;
import com.bradatix.plans.rule.Probability;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.inventory.IInventory;
import net.minecraft.tileentity.TileEntityMobSpawner;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.fml.common.registry.GameData;

import org.junit.Test;

public class PlansBuilderTest {
	private final PlansBuilder builder = new PlansBuilder();
	private final World world;

	public PlansBuilderTest() throws Exception {
		world = new World(1, new Biome("Plains"), null);
	}

	/**
	 * Loads a plan file with a PlansFileHandler built on the builder's own config, cast to
	 * IJsonMixinConfig.
	 */
	private IPlan load(String name) {
		return new PlansFileHandler((IJsonMixinConfig) builder.getConfig()).load("run/mods/dungeons/plans/" + name + ".plan.json", Plan.class);
	}

	/**
	 * Describes the block at a position as its registry name, a colon, and the meta that
	 * func_176201_c gives for its state, for example minecraft:chest:3.
	 */
	private String at(int x, int y, int z) {
		IBlockState state = world.func_180495_p(new BlockPos(x, y, z));
		Block block = state.func_177230_c();
		return GameData.getBlockRegistry().getNameForObject(block) + ":" + block.func_176201_c(state);
	}

	@Test
	public void aPlanFileIsBuiltWithItsChestSpawnerAndConnectors() throws Exception {
		// Built at (100,100,100) with no direction, so each expected position is this origin plus
		// an in-plan offset.
		IRealizedPlan realized = builder.build(world, new Random(), new Coords(100, 100, 100), load("room"));

		assertEquals("minecraft:stonebrick:0", at(100, 100, 100));
		assertEquals("minecraft:air:0", at(102, 101, 103));
		// Meta 3 holds the chest's facing as an EnumFacing index, which is south. The west-turned
		// build below expects 4, which is west.
		assertEquals("minecraft:chest:3", at(101, 101, 101));
		// Slot 0 must be filled, so the chest received at least one item when it was built.
		assertNotNull(((IInventory) world.func_175625_s(new BlockPos(101, 101, 101))).func_70301_a(0));
		assertEquals("Skeleton", ((TileEntityMobSpawner) world.func_175625_s(new BlockPos(103, 101, 103))).func_145881_a().func_184994_d().func_70005_c_());
		assertEquals("minecraft:lever:3", at(103, 102, 101));
		// Connector coordinates come back in world space, on the room's z 100 edge and facing
		// NORTH.
		assertEquals(new Coords(103, 101, 100), realized.getConnectors().get(0).getCoords());
		assertEquals(Direction.NORTH, realized.getConnectors().get(0).getDirection());
		assertEquals(new Coords(103, 101, 103), realized.getSpawners().get(0).getCoords());
	}

	@Test
	public void aTurnedPlanStandsTurnedWithItsConnectorsAndFacings() throws Exception {
		IPlan room = load("room");
		// Turned WEST, the chest moves from (101,101,101) to (105,101,101) and its meta from 3 to
		// 4. The connector moves from (103,101,100) facing NORTH to (106,101,103) facing EAST.
		IRealizedPlan realized = builder.build(world, new Random(), new Coords(100, 100, 100), room, Direction.WEST);

		assertEquals("minecraft:chest:4", at(105, 101, 101));
		assertEquals("minecraft:lever:2", at(105, 102, 103));
		assertEquals(new Coords(106, 101, 103), realized.getConnectors().get(0).getCoords());
		assertEquals(Direction.EAST, realized.getConnectors().get(0).getDirection());
		assertEquals(Direction.WEST, realized.getDirection());
		// The loaded plan keeps its NORTH connector, so a turned build leaves the source plan
		// unchanged.
		assertEquals(Direction.NORTH, room.getConnectors().get(0).getDirection());

		IPlan unturned = load("passage");
		// The first rule of the passage gets an empty support-consumer set and probabilities of
		// weight 1 and then 5 before it is rotated.
		IRule rule = unturned.getRules().values().iterator().next();
		rule.setSupportConsumer(new HashSet<>());
		for (int weight : new int[] { 1, 5 }) {
			Probability p = new Probability();
			p.setWeight(weight);
			rule.getProbability().add(p);
		}
		IPlan passage = builder.rotateMap(unturned, Rotate.ROTATE_90);
		// In the rotated plan, the rule with the same id must yield weight 5 as its first
		// probability.
		assertEquals(5, passage.getRules().get(rule.getRuleId()).getProbability().iterator().next().getWeight());
		// After a 90 degree turn the passage is 7 wide and 5 deep, and its first connector sits at
		// (6,1,2) facing EAST.
		assertEquals(7, passage.getWidth());
		assertEquals(5, passage.getDepth());
		assertEquals(new Coords(6, 1, 2), passage.getConnectors().get(0).getCoords());
		assertEquals(Direction.EAST, passage.getConnectors().get(0).getDirection());
	}

	@Test
	public void aSetStandsJoinedAtItsConnectorsWithoutOverlapping() throws Exception {
		List<IRealizedPlan> built = new ArrayList<>();
		// buildSet places the room at (100,100,100) and a passage joined to it, adding each built
		// plan to the given list in order.
		builder.buildSet(world, new Random(), new Coords(100, 100, 100), load("room"), Arrays.asList(load("passage")), Direction.SOUTH, built);

		assertEquals(2, built.size());
		// The two bounding boxes must not intersect, and the passage's origin lands at
		// (101,100,93).
		assertFalse(built.get(0).getBoundingBox().func_72326_a(built.get(1).getBoundingBox()));
		assertEquals(new Coords(101, 100, 93), built.get(1).getCoords());
		// The room's connector position (103,101,100) and the block above and beyond it are air,
		// so the join between the two plans is open.
		assertEquals("minecraft:air:0", at(103, 101, 100));
		assertEquals("minecraft:air:0", at(103, 102, 99));
		assertEquals("minecraft:stonebrick:0", at(101, 101, 95));
		// Given a null list at a fresh spot, buildSet must still return a non-null result.
		assertNotNull(builder.buildSet(world, new Random(), new Coords(300, 100, 300), load("room"), Arrays.asList(load("passage")), Direction.SOUTH, null));
	}

	@Test
	public void aLayoutThatNamesAMissingRuleFailsToBuild() {
		IPlan plan = load("passage");
		// Rule id 42 has no entry in the passage's rules, so build must throw
		// ConstructionFailedException.
		plan.getLayout()[1][1][1] = 42;
		try {
			builder.build(world, new Random(), new Coords(0, 100, 0), plan);
			fail("ConstructionFailedException expected");
		} catch (ConstructionFailedException e) {
			// The origin (0,100,0) is still air after the failure, so no block was placed there.
			assertEquals("minecraft:air:0", at(0, 100, 0));
		}
	}
}
