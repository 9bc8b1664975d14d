/*
 * Drafts a plan from blocks placed in a World, then builds that plan elsewhere and checks the
 * result. A 3 by 3 obsidian layer at y 70 is the base. The drafter is configured with obsidian as
 * its base block and glowstone as a door connector, and it turns everything above the base into
 * layout rules, a connector, a spawner, a container with its store, and resource counts. Starting
 * on a block that is not the base must throw NonBaseBlockException.
 */
package com.bradatix.plans.drafter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bradatix.mod.Coords;
import com.bradatix.plans.IPlan;
import com.bradatix.plans.IResource;
import com.bradatix.plans.PlanBlock;
import com.bradatix.plans.builder.PlansBuilder;
import com.bradatix.plans.connector.Connector;
import com.bradatix.plans.drafter.config.DrafterConfig;
import com.bradatix.plans.exception.NonBaseBlockException;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.tileentity.TileEntityMobSpawner;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;

import org.junit.Test;

public class PlansDrafterTest {

	/**
	 * Places the state that func_176223_P gives for the block that func_149684_b finds under name.
	 */
	private static void set(World world, int x, int y, int z, String name) {
		world.func_175656_a(new BlockPos(x, y, z), Block.func_149684_b(name).func_176223_P());
	}

	@Test
	public void aStructureOnABaseLayerIsDraftedIntoAPlan() throws Exception {
		World world = new World(1, new Biome("Plains"), null);
		for (int x = 0; x < 3; x++) for (int z = 0; z < 3; z++) set(world, 100 + x, 70, 100 + z, "obsidian");
		set(world, 100, 71, 100, "stone");
		set(world, 101, 71, 101, "chest");
		((TileEntityChest) world.func_175625_s(new BlockPos(101, 71, 101))).func_70299_a(3, new ItemStack(Items.field_151031_f, 2));
		((TileEntityChest) world.func_175625_s(new BlockPos(101, 71, 101))).func_70299_a(5, new ItemStack(Item.func_111206_d("bread"), 4));
		set(world, 102, 71, 102, "mob_spawner");
		((TileEntityMobSpawner) world.func_175625_s(new BlockPos(102, 71, 102))).func_145881_a().func_98272_a("Skeleton");
		set(world, 100, 72, 100, "glowstone");

		DrafterConfig config = new DrafterConfig();
		config.setBaseBlock(new PlanBlock("minecraft:obsidian", 0));
		Connector door = new Connector();
		door.setName("door");
		// Connector blocks are keyed by registry name and meta, as in minecraft:glowstone:0.
		config.getConnectors().put("minecraft:glowstone:0", door);
		PlansDrafter drafter = new PlansDrafter(config);

		IPlan plan = drafter.draft(world, new Random(), new BlockPos(101, 70, 101));

		// The plan spans the 3 by 3 base and the two layers above it, y 71 and 72, so width 3,
		// depth 3 and height 2.
		assertEquals(3, plan.getWidth());
		assertEquals(3, plan.getDepth());
		assertEquals(2, plan.getHeight());
		// The first layout index is the layer, with y 71 as 0. Stone at (100,71,100) is [0][0][0],
		// and the empty corner at y 72, x 102, z 102 is air at [1][2][2].
		assertEquals(new PlanBlock("minecraft:stone", 0), plan.getRules().get(plan.getLayout()[0][0][0]).getBlock());
		assertEquals(new PlanBlock("minecraft:air", 0), plan.getRules().get(plan.getLayout()[1][2][2]).getBlock());
		// The glowstone at (100,72,100) becomes the door connector at plan coordinates (0,1,0),
		// one layer above the stone.
		assertEquals(new Coords(0, 1, 0), plan.getConnectors().get(0).getCoords());
		assertEquals("Skeleton", plan.getSpawners().get(0).getSpawns().get(0).getName());
		assertEquals("minecraft:chest", plan.getContainers().get(0).getName());
		// The stack of 2 bows put in chest slot 3 becomes the first store item, with a maximum
		// quantity of 2.
		assertEquals(2, plan.getStores().get(plan.getContainers().get(0).getStoreId()).getItems().get(0).getMaxQuantity());
		int stones = 0;
		for (IResource r : plan.getResources()) if (r.getName().equals("minecraft:stone")) stones = r.getQuantity();
		// Exactly one stone block was placed, so the resource count for minecraft:stone is 1.
		assertEquals(1, stones);

		// Building the drafted plan at (200,71,200) puts the chest at (201,71,201), with each item
		// back in its own slot, 3 and 5.
		new PlansBuilder().build(world, new Random(), new Coords(200, 71, 200), plan);
		TileEntityChest built = (TileEntityChest) world.func_175625_s(new BlockPos(201, 71, 201));
		assertEquals("item.bow", built.func_70301_a(3).func_77977_a());
		assertEquals("item.bread", built.func_70301_a(5).func_77977_a());

		try {
			// The start (101,71,101) holds the chest, not obsidian, so drafting from it must be
			// rejected.
			drafter.draft(world, new Random(), new BlockPos(101, 71, 101));
			assertTrue("a start that is not the base block must throw", false);
		} catch (NonBaseBlockException e) {
			// expected
		}
	}
}
