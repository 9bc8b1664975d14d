/*
 * Builds the config path as a dungeons subdirectory of the given directory and has GeneralConfig
 * load general.cfg from there.
 */
package com.bradatix.dungeons.config;

import java.io.File;

public class DungeonsConfiguration {

	private final static String DUNGEONS_CONFIG_DIR = "dungeons";
	public static String configPath;
	
	public static void initialize(File configDir) {
		configPath = configDir + "/" + DUNGEONS_CONFIG_DIR + "/";
		File generalConfigFile = new File(configPath + "general.cfg");
		GeneralConfig.initialize(generalConfigFile);		
	}
}
