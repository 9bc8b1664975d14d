// Stand-in for Minecraft 1.9.4 and Forge: only what the mods call, under the SRG names they call.
package net.minecraftforge.common;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.world.biome.Biome;

public class BiomeDictionary {
	private static final Map<Biome, Set<Type>> types = new HashMap<>();

	public enum Type {
		HOT, COLD, SPARSE, DENSE, WET, DRY, SAVANNA, CONIFEROUS, JUNGLE, SPOOKY, DEAD, LUSH, NETHER, END,
		MUSHROOM, MAGICAL, OCEAN, RIVER, WATER, MESA, FOREST, PLAINS, MOUNTAIN, HILLS, SWAMP, SANDY, SNOWY,
		WASTELAND, BEACH;
	}

	public static boolean registerBiomeType(Biome biome, Type... list) {
		types.computeIfAbsent(biome, b -> EnumSet.noneOf(Type.class)).addAll(java.util.Arrays.asList(list));
		return true;
	}

	/**
	 * A biome never registered gives false here, whereas Forge first guesses its types from the
	 * biome itself.
	 */
	public static boolean isBiomeOfType(Biome biome, Type type) {
		return types.containsKey(biome) && types.get(biome).contains(type);
	}
}
