package com.bradatix.plans.drafter;

import com.bradatix.plans.IPlan;
import com.bradatix.plans.drafter.config.IDrafterConfig;
import com.bradatix.plans.exception.DraftFailedException;
import com.bradatix.plans.exception.NonBaseBlockException;

import java.util.Random;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Base definition for classes that creates IPlan files from volumes of
 * traditional Minecraft blocks.
 * 
 *
 */
public interface IPlansDrafter {

	/**
	 * 
	 * @param world
	 * @param random
	 * @param pos The starting position (ie top-surface) in a World.
	 * @return 
	 */
	IPlan draft(final World world, final Random random, final BlockPos pos) throws NonBaseBlockException, DraftFailedException;
	
	/**
	 * @return the config
	 */
	IDrafterConfig getConfig();

	/**
	 * @param config the config to set
	 */
	void setConfig(IDrafterConfig config);
	
	/**
	 * This method loads the config and any related setup/initialization.
	 * @return
	 */
	IPlansDrafter loadConfig();
	
	/**
	 * This method loads a config JSON file and any related setup/initialization.
	 * @return
	 */
	IPlansDrafter loadConfig(String filename);
}
