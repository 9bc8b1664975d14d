/*
 * Keeps one shared, mutable list of biome dictionaries. A dictionary is registered by adding it to
 * the list that getAll returns.
 */
package com.bradatix.mod.worldgen;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the biome dictionaries of other mods.
 */
public class BiomeDictionaryManager {
	private static final BiomeDictionaryManager instance = new BiomeDictionaryManager();
	private final List<IBiomeDictionary> dictionaries = new ArrayList<>();

	public static BiomeDictionaryManager getInstance() {
		return instance;
	}

	public List<IBiomeDictionary> getAll() {
		return dictionaries;
	}
}
