/*
 * Runs the terrain queries of WorldUtil against a World made with 1 and a plains biome. It also
 * checks that getRotation(to, from) gives the turn that carries each horizontal direction onto
 * each other one. Column 6 reports its dry surface at y 64, and the other expectations rest on
 * that ground level.
 */
package com.bradatix.mod.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.bradatix.mod.Coords;
import com.bradatix.mod.enums.Alignment;
import com.bradatix.mod.enums.Direction;
import com.bradatix.mod.enums.Rotate;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;

import org.junit.Test;

public class WorldUtilTest {

	@Test
	public void terrainMeasuresFollowTheWorldsBlocks() throws Exception {
		World world = new World(1, new Biome("Plains"), null);
		// Water from y 60 to 63 in column (5,5) leaves that column with no dry surface, so null is
		// expected there. The neighbouring column x 6 still gives its surface at y 64.
		for (int y = 60; y <= 63; y++) world.func_175656_a(new BlockPos(5, y, 5), Block.func_149684_b("water").func_176223_P());
		assertNull(WorldUtil.getDryLandSurfaceCoords(world, new Coords(5, 64, 5)));
		assertEquals(new Coords(6, 64, 5), WorldUtil.getDryLandSurfaceCoords(world, new Coords(6, 90, 5)));
		// Measured from y 60 with a size of 4 over the flooded column, the above-water share is
		// expected to be exactly 0.
		assertEquals(0, WorldUtil.getAboveWaterPercent(world, new Coords(5, 60, 5), 4), 0);

		assertEquals(-6, WorldUtil.getDifferenceWithSurface(world, new Coords(0, 70, 0)));
		// Clearing the blocks at y 63 under x 0 and 1, z 0 removes the base under two of the four
		// positions of the 2 by 2 footprint at (0,64,0), so 2 of 4 leaves 50 percent solid.
		for (int x = 0; x < 2; x++) world.func_175698_g(new BlockPos(x, 63, 0));
		assertEquals(50, WorldUtil.getSolidBasePercent(world, new Coords(0, 64, 0), 2, 2), 0);
		// 50 lies inside the allowed 50 to 100 range, so the base is valid until the block
		// field_150474_ac is placed at (1,64,1) inside the footprint.
		assertTrue(WorldUtil.isValidAboveGroundBase(world, new Coords(0, 64, 0), 2, 2, 50, 100));
		world.func_175656_a(new BlockPos(1, 64, 1), Blocks.field_150474_ac.func_176223_P());
		assertFalse(WorldUtil.isValidAboveGroundBase(world, new Coords(0, 64, 0), 2, 2, 50, 100));
	}

	@Test
	public void rotationsTurnTheFromDirectionIntoTheTo() {
		// For every horizontal from and each of the four targets, rotating from by getRotation(to,
		// from) must land on to.
		for (Object from : Direction.NORTH.getValuesByAlignment(Alignment.HORIZONTAL).values()) {
			for (Direction to : new Direction[] { Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST }) {
				assertEquals(to, ((Direction) from).rotate(WorldUtil.getRotation(to, (Direction) from)));
			}
		}
		assertEquals(Direction.EAST, Direction.NORTH.rotate(Rotate.ROTATE_90));
		// A vertical direction is not turned by a rotation. Asking for the turn between UP and a
		// horizontal direction gives NO_ROTATE.
		assertEquals(Direction.UP, Direction.UP.rotate(Rotate.ROTATE_90));
		assertEquals(Rotate.NO_ROTATE, WorldUtil.getRotation(Direction.UP, Direction.SOUTH));
	}
}
