package com.bradatix.dungeons.world;

import com.bradatix.dungeons.Dungeons;
import com.bradatix.dungeons.worldgen.DungeonsWorldGen;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldSavedData;

/**
 * Persists what the dungeons world generator tracks between chunks, the chunks generated since the
 * last dungeon and the last dungeon's position, with the world save under a single storage key.
 */
public class DungeonsGenSavedData extends WorldSavedData {
	private static final String DUNGEONS_GEN_DATA_KEY = "dungeonsGenDataKey";

	public DungeonsGenSavedData() {
		super(DUNGEONS_GEN_DATA_KEY);
	}

	/**
	 * @param mapName
	 */
	public DungeonsGenSavedData(String mapName) {
		super(mapName);
	}

	/*
	 * Reads the generator's counters from NBT.
	 */
	@Override
	public void func_76184_a(NBTTagCompound tag) {
		DungeonsWorldGen worldGen = Dungeons.dungeonsWorldGen;
		if (worldGen == null) return;
		worldGen.setChunksSinceLastDungeon(tag.func_74762_e("chunksSinceLastDungeon"));
		if (tag.func_74764_b("lastDungeonX")) {
			worldGen.setLastDungeonBlockPos(new BlockPos(tag.func_74762_e("lastDungeonX"), tag.func_74762_e("lastDungeonY"), tag.func_74762_e("lastDungeonZ")));
		}
	}

	/*
	 * Writes the generator's counters to NBT.
	 */
	@Override
	public NBTTagCompound func_189551_b(NBTTagCompound tag) {
		DungeonsWorldGen worldGen = Dungeons.dungeonsWorldGen;
		if (worldGen == null) return tag;
		tag.func_74768_a("chunksSinceLastDungeon", worldGen.getChunksSinceLastDungeon());
		BlockPos pos = worldGen.getLastDungeonBlockPos();
		if (pos != null) {
			tag.func_74768_a("lastDungeonX", pos.func_177958_n());
			tag.func_74768_a("lastDungeonY", pos.func_177956_o());
			tag.func_74768_a("lastDungeonZ", pos.func_177952_p());
		}
		return tag;
	}

	/**
	 * @return the data the world holds under the key, read back from the save or made new
	 */
	public static DungeonsGenSavedData get(World world) {
		DungeonsGenSavedData data = (DungeonsGenSavedData) world.func_72943_a(DungeonsGenSavedData.class, DUNGEONS_GEN_DATA_KEY);
		if (data == null) {
			data = new DungeonsGenSavedData();
			world.func_72823_a(DUNGEONS_GEN_DATA_KEY, data);
		}
		return data;
	}
}
