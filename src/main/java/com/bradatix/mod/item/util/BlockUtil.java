package com.bradatix.mod.item.util;

import net.minecraft.block.state.IBlockState;
import net.minecraftforge.fml.common.registry.GameData;

/**
 * Block helpers.
 */
public class BlockUtil {

	/**
	 * @return the registry name of the state's block, such as minecraft:chest
	 */
	public static String getNameFromBlockState(IBlockState state) {
		return GameData.getBlockRegistry().getNameForObject(state.func_177230_c()).toString();
	}
}
