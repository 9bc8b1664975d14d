package com.bradatix.mod.worldgen;

import com.bradatix.mod.enums.IBiomeType;

import net.minecraft.world.biome.Biome;

/**
 * Implementations are listed by BiomeDictionaryManager. WorldGenUtil asks them with upper-cased
 * names.
 */
public interface IBiomeDictionary {
	/**
	 * Check if the biome type is applicable to the biome given to {@link Biome}.
	 * @param biome
	 * @param type
	 * @return
	 */
	boolean isBiomeOfType(Biome biome, IBiomeType type);
	
	/**
	 * Get the biome type registered with the {@link BiomeDictionary} by the given name.
	 * @param name
	 * @return
	 */
	IBiomeType getTypeByName(String name);
}
