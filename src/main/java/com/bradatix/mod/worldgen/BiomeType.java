package com.bradatix.mod.worldgen;

import com.bradatix.mod.enums.IBiomeType;

/**
 * Used internally to hold the biome types that this mod requires registered with BiomeDictionary.
 *
 */
public enum BiomeType implements IBiomeType {
	/**
	 * Declares no constants, so values() is empty and this enum registers nothing.
	 */
	;
}
