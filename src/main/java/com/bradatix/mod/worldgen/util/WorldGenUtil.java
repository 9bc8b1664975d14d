package com.bradatix.mod.worldgen.util;

import com.bradatix.mod.enums.IBiomeType;
import com.bradatix.mod.worldgen.BiomeDictionaryManager;
import com.bradatix.mod.worldgen.BiomeTypeHolder;
import com.bradatix.mod.worldgen.IBiomeDictionary;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.biome.Biome;
import net.minecraftforge.common.BiomeDictionary;

/**
 * All state is static, so every caller shares the one biome type map.
 */
public class WorldGenUtil {
	/**
	 * Keyed by the enum constant's declared name. Lookups upper-case their input to match.
	 */
	public static Map<String, BiomeDictionary.Type> biomeTypeMap;
	
	/**
	 * Load a {@link HashMap} with all of the biome types registered with the {@link BiomeDictionary}
	 */
	public static void loadBiomeTypeMap() {
		// Created on first call only. Calling again re-puts the same keys and adds no duplicates.
		if (biomeTypeMap == null) {
			biomeTypeMap = new HashMap<String, BiomeDictionary.Type>();
		}
		for (BiomeDictionary.Type type : BiomeDictionary.Type.values()) {
			biomeTypeMap.put(type.name(), type);
		}
	}
	
	/**
	 * Clear out the {@link HashMap} that holds the biome types registered with the {@link BiomeDictionary}
	 */
	public static void clearBiomeTypeMap() {
		// loadBiomeTypeMap must have run first, or the map is null here and this throws.
		biomeTypeMap.clear();
	}
	
	/**
	 * Iterate over all of the biome type names from the given string array attempting to locate them against all sources.
	 * Returns each biome type as a {@link BiomeTypeHolder} which contains an id that represents which source it was located in, and 
	 * the biome type itself.
	 * @param biomeTypeNames
	 * @param typeHolders
	 */
	public static void loadBiomeApprovalList(String[] biomeTypeNames, List<BiomeTypeHolder> typeHolders) {
		BiomeTypeHolder holder = null;
		Object t = null;
		// A null name array throws. Each name yields at most one holder.
		for (String s : biomeTypeNames) {
			holder = null;
			// try and get it from ours first
			if ((t = biomeTypeMap.get(s.toUpperCase())) != null) {					
				// Id 0 marks a Forge BiomeDictionary.Type. isBiomeAllowed casts on that basis.
				holder = new BiomeTypeHolder(0, t);
			}
			// otherwise try the first biome dictionary from other mods
			else {
				// Only the first dictionary from BiomeDictionaryManager is asked. With none
				// registered, the name is dropped.
				for (IBiomeDictionary d : BiomeDictionaryManager.getInstance().getAll()) {
					t = d.getTypeByName(s.toUpperCase());
					holder = new BiomeTypeHolder(1, t);
					break;
				} 
			}
			// Appends to the caller's list without clearing it, so repeated calls or repeated
			// names add duplicates.
			if (holder != null) typeHolders.add(holder);
		}
	}
	
	/**
	 * Test if the given biome meets white and black listing requirements.
	 * @param biome
	 * @param whiteList
	 * @param blackList
	 * @return
	 */
	public static boolean isBiomeAllowed(Biome biome, List<BiomeTypeHolder> whiteList, List<BiomeTypeHolder> blackList) {
		// prioritize white list first
		if (whiteList != null && whiteList.size() > 0) {
			// iterate over white listed biome types
			for (BiomeTypeHolder holder : whiteList) {
				// determine which biome dictionary we are using
				if (holder.getDictionaryId() == 0) {
					// A non-empty white list decides alone and the black list is then ignored. Id
					// 0 holders must carry BiomeDictionary.Type or this cast fails.
					if (BiomeDictionary.isBiomeOfType(biome, (BiomeDictionary.Type) holder.getBiomeType())) {
						return true;
					}
				}
				else {
					// Any registered dictionary that matches is enough to allow the biome.
					for (IBiomeDictionary d : BiomeDictionaryManager.getInstance().getAll()) {
						if (d.isBiomeOfType(biome, (IBiomeType) holder.getBiomeType())) {
							return true;
						}
					}
				}
			}
			// if white list was provided but failed to match, then return false
			return false;
		}
		// if no white listing, check the black
		else if (blackList != null && blackList.size() > 0) {
			// Reached only when the white list is null or empty. The first black-listed match
			// rejects the biome. With both lists null or empty, every biome is allowed.
			for (BiomeTypeHolder holder : blackList) {
				if (holder.getDictionaryId() == 0) {
					if (BiomeDictionary.isBiomeOfType(biome, (BiomeDictionary.Type) holder.getBiomeType())) {
						return false;
					}
				}
				else {
					for (IBiomeDictionary d : BiomeDictionaryManager.getInstance().getAll()) {
						if (d.isBiomeOfType(biome, (IBiomeType) holder.getBiomeType())) {
							return false;
						}
					}
				}
			}
			// if black listed and no fails, then return true
			return true;
		}		
		// no white or black listed, so everything is allowed
		return true;
	}
	
}
