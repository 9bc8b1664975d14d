// Stand-in for Minecraft 1.9.4 and Forge: only what the mods call, under the SRG names they call.
package net.minecraftforge.fml.common.registry;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.IWorldGenerator;

public class GameRegistry {
	private static final List<Object[]> generators = new ArrayList<>();

	public static void registerWorldGenerator(IWorldGenerator generator, int weight) {
		generators.add(new Object[] { generator, weight });
		generators.sort(Comparator.comparingInt(g -> (Integer) g[1]));
	}

	/** Registers the block under the active mod's id (minecraft's outside a mod's event) and the name. */
	public static Block registerBlock(Block block, String name) {
		return Block.func_176219_a((Loader.activeModId() != null ? Loader.activeModId() : "minecraft") + ":" + name, block);
	}

	public static void registerTileEntity(Class<? extends TileEntity> teClass, String id) {
		TileEntity.func_145826_a(teClass, id);
	}

	/** Calls every world generator for the chunk, lightest first, each with the chunk's seed. */
	public static void generateWorld(int chunkX, int chunkZ, World world) {
		Random random = new Random(world.func_72905_C());
		long xSeed = random.nextLong() >> 2 + 1L;
		long zSeed = random.nextLong() >> 2 + 1L;
		long chunkSeed = (xSeed * chunkX + zSeed * chunkZ) ^ world.func_72905_C();
		for (Object[] g : generators) {
			random.setSeed(chunkSeed);
			((IWorldGenerator) g[0]).generate(random, chunkX, chunkZ, world, null, null);
		}
	}
}
