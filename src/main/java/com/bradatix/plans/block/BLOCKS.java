/*
 * Collects block name strings as static constants, so callers compare against one shared value
 * instead of repeating literals.
 */
package com.bradatix.plans.block;

/**
 * Block name constants.
 *
 */
public class BLOCKS {
	/**
	 * Differs from the air name, so comparing a name with this one never matches air.
	 */
	public static final String NULL_BLOCK_NAME = "null_block";
	public static final String AIR_BLOCK_NAME = "minecraft:air";
	
	public static final String SPAWNER_NAME = "minecraft:mob_spawner";
	public static final String CHEST_NAME = "minecraft:chest";
	public static final String TORCH_NAME = "minecraft:torch";
	public static final String LEVER_NAME = "minecraft:lever";
	public static final String VINES_NAME = "minecraft:vine";
	public static final String WOOD_BUTTON_NAME = "minecraft:wooden_button";
	public static final String STONE_BUTTON_NAME = "minecraft:stone_button";
}
