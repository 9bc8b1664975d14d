package com.bradatix.mod.enums;

/**
 * A biome type that an IBiomeDictionary recognizes.
 */
public interface IBiomeType {
}
