/*
 * Checks that the one-time spawner's NBT survives a round trip. Also checks that
 * OneTimeSpawnAction places the requested number of entities around the given position, and none
 * for an unknown entity name.
 */
package com.bradatix.dungeons.tileentities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bradatix.dungeons.action.OneTimeSpawnAction;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;

import org.junit.Test;

public class OneTimeSpawnerTileEntityTest {

	@Test
	public void itsNbtReadsBackAsWritten() {
		OneTimeSpawnerTileEntity te = new OneTimeSpawnerTileEntity(Arrays.asList("Skeleton", "Zombie"), 7.5);
		te.setMinSpawns(2);
		te.setMaxSpawns(5);
		te.setActionPos(new BlockPos(3, 40, -9));

		OneTimeSpawnerTileEntity read = new OneTimeSpawnerTileEntity();
		// Writes the configured entity into a fresh compound and reads it into a default one, so
		// every field must survive the trip.
		read.func_145839_a(te.func_189515_b(new NBTTagCompound()));

		assertEquals(Arrays.asList("Skeleton", "Zombie"), read.getSpawns());
		assertEquals(2, read.getMinSpawns());
		assertEquals(5, read.getMaxSpawns());
		assertEquals(7.5, read.getProximity(), 0);
		assertEquals(new BlockPos(3, 40, -9), read.getActionPos());
	}

	@Test
	public void itsActionSpawnsInTheCheckedCellsAndAnUnknownNameSpawnsNothing() throws Exception {
		List<Entity> spawned = new ArrayList<>();
		// The override records each entity passed to the world's spawn call instead of placing it.
		World world = new World(1, new Biome("Plains"), null) {
			@Override
			public boolean func_72838_d(Entity entity) {
				return spawned.add(entity);
			}
		};
		new OneTimeSpawnAction().execute(world, new Random(5), new BlockPos(0, 80, 0), "Nobody", 3);
		assertTrue(spawned.isEmpty());
		new OneTimeSpawnAction().execute(world, new Random(5), new BlockPos(0, 80, 0), "Zombie", 8);
		assertEquals(8, spawned.size());
		for (Entity e : spawned) {
			// With |x| and |z| both 0.5, each entity stands at a block centre in one of the four
			// columns around the origin; for example, x = -0.5 is the centre of column -1.
			assertTrue(e.toString(), Math.abs(e.field_70165_t) == 0.5 && Math.abs(e.field_70161_v) == 0.5);
		}
	}
}
