package com.bradatix.dungeons.worldgen;

import com.bradatix.dungeons.Dungeons;
import com.bradatix.dungeons.config.GeneralConfig;
import com.bradatix.dungeons.world.DungeonsGenSavedData;

import java.util.Random;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.chunk.IChunkGenerator;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraftforge.fml.common.IWorldGenerator;

/**
 * Forge hook that spaces out dungeon attempts by chunk count and distance before handing off to
 * the "DungeonGen" generator.
 */
public class DungeonsWorldGen implements IWorldGenerator {

	/**
	 * Holds the chunk width of 16 blocks.
	 */
	public static final int CHUNK_RADIUS = 16;
	
	// number of chunks generated since the last dungeon attempt
	private int chunksSinceLastDungeon = 0;
	private BlockPos lastDungeonBlockPos = null;
	
	@Override
	public void generate(Random random, int chunkX, int chunkZ, World world, IChunkGenerator chunkGenerator,
			IChunkProvider chunkProvider) {
		int x, z, xSpawn, ySpawn, zSpawn;
		BlockPos pos;
		
		switch (world.field_73011_w.getDimension()) {
		case 0:
			chunksSinceLastDungeon++;
			// randomly generate building position within chunk X and Z
			x = (chunkX * CHUNK_RADIUS) + (CHUNK_RADIUS / 2);
			z = (chunkZ * CHUNK_RADIUS) + (CHUNK_RADIUS / 2);
			xSpawn = x + random.nextInt(CHUNK_RADIUS);
			zSpawn = z + random.nextInt(CHUNK_RADIUS);
			// The y value comes from column (8, 8) of this chunk rather than from the spawn
			// column.
			ySpawn = world.func_72964_e(chunkX, chunkZ).func_76611_b(CHUNK_RADIUS / 2, CHUNK_RADIUS / 2);
			pos = new BlockPos(xSpawn, ySpawn, zSpawn);

			// Distance is compared squared, so a minDistancePerDungeon of 100 requires more than
			// 10000. The chunk counter resets on every attempt, even a failed one.
			boolean isGenerated = false;
			
			// check that a minimum number of chunks have been traversed since last dungeon
			// and that the last dungeon is farther away than the minimum distance
			if (chunksSinceLastDungeon > GeneralConfig.minChunksPerDungeon && (lastDungeonBlockPos == null || 
					lastDungeonBlockPos.func_177951_i(pos) > 
					(GeneralConfig.minDistancePerDungeon * GeneralConfig.minDistancePerDungeon))) {
				// reset the chunk count
				chunksSinceLastDungeon = 0; 
				isGenerated = Dungeons.getWorldGenerators().get("DungeonGen").func_180709_b(world, random, pos);
				// Only a successful build moves the reference point for the distance check.
				if (isGenerated) lastDungeonBlockPos = pos;
			}
			
			// mark the saved data as dirty
			DungeonsGenSavedData savedData = 
					DungeonsGenSavedData.get(world);
			if (savedData != null) {
				savedData.func_76185_a();
			}
		// Dimensions other than 0 do nothing.
		default:
			break;
		}
	}

	public int getChunksSinceLastDungeon() {
		return chunksSinceLastDungeon;
	}

	public void setChunksSinceLastDungeon(int chunksSinceLastDungeon) {
		this.chunksSinceLastDungeon = chunksSinceLastDungeon;
	}

	public BlockPos getLastDungeonBlockPos() {
		return lastDungeonBlockPos;
	}

	public void setLastDungeonBlockPos(BlockPos lastDungeonBlockPos) {
		this.lastDungeonBlockPos = lastDungeonBlockPos;
	}
}
