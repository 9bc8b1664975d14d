package com.bradatix.dungeons.tileentities;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;

import org.junit.Test;

public class OneTimeSpawnerTileEntityTest {

	@Test
	public void itsNbtReadsBackAsWritten() {
		OneTimeSpawnerTileEntity te = new OneTimeSpawnerTileEntity(Arrays.asList("Skeleton", "Zombie"), 7.5);
		te.setMinSpawns(2);
		te.setMaxSpawns(5);
		te.setActionPos(new BlockPos(3, 40, -9));

		OneTimeSpawnerTileEntity read = new OneTimeSpawnerTileEntity();
		read.func_145839_a(te.func_189515_b(new NBTTagCompound()));

		assertEquals(Arrays.asList("Skeleton", "Zombie"), read.getSpawns());
		assertEquals(2, read.getMinSpawns());
		assertEquals(5, read.getMaxSpawns());
		assertEquals(7.5, read.getProximity(), 0);
		assertEquals(new BlockPos(3, 40, -9), read.getActionPos());
	}
}
