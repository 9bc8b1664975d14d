/*
 * Creates the one-time spawner block, a ProximityActionBlock pairing OneTimeSpawnerTileEntity with
 * a OneTimeSpawnAction at proximity 12, and registers it under GeneralConfig's block id; intialize
 * must run before register.
 */
package com.bradatix.dungeons.block;

import com.bradatix.dungeons.action.OneTimeSpawnAction;
import com.bradatix.dungeons.config.GeneralConfig;
import com.bradatix.dungeons.tileentities.OneTimeSpawnerTileEntity;

import net.minecraft.block.Block;
import net.minecraftforge.fml.common.registry.GameRegistry;

public class ModBlocks {
	// blocks
	public static Block oneTimeSpawnerBlock;

	public static void intialize() {
		oneTimeSpawnerBlock = new ProximityActionBlock(
				OneTimeSpawnerTileEntity.class, 
				GeneralConfig.oneTimeSpawnerBlockId, 
				12, 
				new OneTimeSpawnAction());
	}

	public static void register() {
		// register the block
		GameRegistry.registerBlock(oneTimeSpawnerBlock, GeneralConfig.oneTimeSpawnerBlockId);
	}

}
