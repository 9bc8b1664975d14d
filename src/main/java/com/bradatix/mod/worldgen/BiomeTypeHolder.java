package com.bradatix.mod.worldgen;

/**
 * A biome type and the dictionary it was found in: 0 for Forge's BiomeDictionary, 1 for one of
 * BiomeDictionaryManager's.
 */
public class BiomeTypeHolder {
	private final int dictionaryId;
	private final Object biomeType;

	public BiomeTypeHolder(int dictionaryId, Object biomeType) {
		this.dictionaryId = dictionaryId;
		this.biomeType = biomeType;
	}

	public int getDictionaryId() {
		return dictionaryId;
	}

	public Object getBiomeType() {
		return biomeType;
	}
}
