/*
 * Registers OneTimeSpawnerTileEntity with GameRegistry under the id held in
 * GeneralConfig.oneTimeSpawnerTileEntityId.
 */
package com.bradatix.dungeons.tileentities;

import com.bradatix.dungeons.config.GeneralConfig;

import net.minecraftforge.fml.common.registry.GameRegistry;

public class ModTileEntities {

	public static void register() {
		GameRegistry.registerTileEntity(
				OneTimeSpawnerTileEntity.class, GeneralConfig.oneTimeSpawnerTileEntityId);
	}
}
