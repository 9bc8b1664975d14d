/*
 * Holds the mod's general settings as public static fields that initialize fills from a Forge
 * configuration file. Each value is read by key and category with a default, and integer settings
 * also carry an allowed range. Other code such as ModBlocks reads these fields directly, so
 * initialize must run first. Until then the strings and Booleans are null and most ints zero,
 * while the spawn rates hold their declared values. After all reads, the file is written back only
 * if the reads changed it.
 */
package com.bradatix.dungeons.config;

import java.io.File;

import net.minecraftforge.common.config.Configuration;

public class GeneralConfig {
	/**
	 * Kept in a static field so the loaded Configuration object stays reachable after initialize
	 * returns.
	 */
	public static Configuration config;
	public static String loggerLevel;
	public static String loggerFolder;
	/**
	 * Kept as text such as 1000K; nothing in this class parses it.
	 */
	public static String loggerSize;
	public static String plansDirectory;
	/**
	 * Boxed Booleans read as null, not false, before initialize runs, and unboxing one then throws
	 * NullPointerException.
	 */
	public static Boolean enableDungeons;
	public static Boolean enableSpawners;
	public static Boolean enableVanillaSpawners;
	public static Boolean enableOneTimeSpawners;
	public static Boolean enableBossSpawners;
	public static Boolean enableChests;
	public static int minChunksPerDungeon;
	public static int minDistancePerDungeon;
	public static int dungeonGenProbability;
	public static String[] generalDungeonBiomeWhiteList;
	public static String[] generalDungeonBiomeBlackList;
	/**
	 * These starting values match the defaults passed in initialize and last only until it runs;
	 * afterwards each field holds the file's value clamped to 1..25.
	 */
	public static int minZombieSpawnRate = 2;
	public static int maxZombieSpawnRate = 5;
	public static int minSkeletonSpawnRate = 1;
	public static int maxSkeletonSpawnRate = 4;
	public static int minSpiderSpawnRate = 2;
	public static int maxSpiderSpawnRate = 4;
	public static int minCaveSpiderSpawnRate = 1;
	public static int maxCaveSpiderSpawnRate = 3;
	public static int minWitchSpawnRate = 1;
	public static int maxWitchSpawnRate = 2;
	public static int minCreeperSpawnRate = 1;
	public static int maxCreeperSpawnRate = 3;
	public static String tabId;
	/**
	 * ModBlocks uses this as the block's registry name, so initialize must run before that block
	 * is built and registered.
	 */
	public static String oneTimeSpawnerBlockId;
	public static String oneTimeSpawnerTileEntityId;
	
	/**
	 * Loads the general configuration from the file and saves it if it changed.
	 * @param file
	 */
	public static void initialize(File file) {
		// After load, each getter below adds any key not yet in the file with its default, which
		// marks the configuration as changed for the save at the end.
		config = new Configuration(file);
		config.load();
		
		// Logging Properties
		config.setCategoryComment("01-mod", "Logging properties.");
		loggerLevel = config.getString(
				"loggerLevel", 
				"01-mod", 
				"info",
				"The logging level. Set to 'off' to disable logging. [trace|debug|info|warn|error|off]");
		loggerFolder = config.getString(
				"loggerFolder", 
				"01-mod", 
				"mods/dungeons/logs/", 
				"The directory where the logs should be stored. This is relative to the Minecraft install path.");
		loggerSize = config.getString(
				"loggerSize", 
				"01-mod", 
				"1000K",
				"The size a log file can be before rolling over to a new file.");	
		
		// Resource Properties
		config.setCategoryComment("02-resources", "Resource properties.");
		plansDirectory = config.getString("plansDirectory", "02-resources", "mods/dungeons/plans", "Where the *.plan.json files are located.");
		
		// Dungeons Properties
		config.setCategoryComment("03-dungeons", "General Dungeons! mod properties.");
		enableDungeons = config.getBoolean("enableDungeons", "03-dungeons", true, "Enable/disable the generation of dungeons.");
		
		// Dungeons Generation Properties
		config.setCategoryComment("04-dungeon-gen", "Dungeon generation properties.");
		enableSpawners = config.getBoolean(
				"enableSpawners", 
				"04-dungeon-gen", 
				true,
				"Enable/disable the generation of any type of spawners in dungeons.");	
		enableVanillaSpawners = config.getBoolean(
				"enableVanillaSpawners", 
				"04-dungeon-gen", 
				true,
				"Enable/disable the generation of vanilla spawners in dungeons.");
		enableOneTimeSpawners = config.getBoolean(
				"enableOneTimeSpawners", 
				"04-dungeon-gen", 
				true,
				"Enable/disable the generation of one-time spawners in dungeons.\nOne-time spawners are a special spawner that spawns its mobs once and then is removed. They are not displayed in game.");
		enableBossSpawners = config.getBoolean(
				"enableBossSpawners", 
				"04-dungeon-gen", 
				true,
				"Enable/disable the generation of boss spawners in dungeons.\nBoss spawners are special one-time spawners that spawn a boss mob in special locatoins.");		
		enableChests = config.getBoolean(
				"enableChests", 
				"04-dungeon-gen", 
				true,
				"Enable/disable the generation of chests in dungeons.");
		// Default 300 within 50..32000; a stored value outside the range comes back clamped, so 10
		// in the file reads as 50.
		minChunksPerDungeon = config.getInt("minChunksPerDungeon", "04-dungeon-gen", 300, 50, 32000, "");
		minDistancePerDungeon = config.getInt(
				"minDistancePerDungeon", 
				"04-dungeon-gen", 
				100, 
				0, 
				32000,
				"Minimum block distance between 2 consecutive dungeon spawns.");
		// Read as a percentage: default 35 out of 100, clamped to 0..100, so 150 in the file reads
		// as 100.
		dungeonGenProbability = config.getInt(
				"dungeonGenProbability",
				"04-dungeon-gen", 
				35,		// out of 100 to generate
				0, 
				100,
				"");
		// The whitelist defaults to an empty array and the blacklist below to the single entry
		// ocean; entries come back exactly as written.
		generalDungeonBiomeWhiteList = config.getStringList(
				"generalDungeonBiomeWhiteList",
				"04-dungeon-gen", 
				new String[0],
				"Allowable Biome Types for general Dungeons. Must match the Type identifer(s).");
		generalDungeonBiomeBlackList = config.getStringList(
				"generalDungeonBiomeBlackList",
				"04-dungeon-gen", 
				new String[] {"ocean"},
				"Disallowable Biome Types for general Dungeons. Must match the Type identifer(s).");
		
		// Mobs Properties
		config.setCategoryComment("05-mobs", "Dungeon mob properties.");
		// Each bound is read and clamped to 1..25 on its own; no step here compares a min with its
		// max.
		minZombieSpawnRate = config.getInt("minZombieSpawnRate", "05-mobs", 2, 1, 25, "");
		maxZombieSpawnRate = config.getInt("maxZombieSpawnRate", "05-mobs", 5, 1, 25, "");
		minSkeletonSpawnRate = config.getInt("minSkeletonSpawnRate", "05-mobs", 1, 1, 25, "");				
		maxSkeletonSpawnRate = config.getInt("maxSkeletonSpawnRate", "05-mobs", 4, 1, 25, "");
		minSpiderSpawnRate = config.getInt("minSpiderSpawnRate", "05-mobs", 2, 1, 25, "");				
		maxSpiderSpawnRate = config.getInt("maxSpiderSpawnRate", "05-mobs", 4, 1, 25, "");
		minCaveSpiderSpawnRate = config.getInt("minCaveSpiderSpawnRate", "05-mobs", 1, 1, 25, "");				
		maxCaveSpiderSpawnRate = config.getInt("maxCaveSpiderSpawnRate", "05-mobs", 3, 1, 25, "");
		minWitchSpawnRate = config.getInt("minWitchSpawnRate", "05-mobs", 1, 1, 25, "");				
		maxWitchSpawnRate = config.getInt("maxWitchSpawnRate", "05-mobs", 2, 1, 25, "");
		minCreeperSpawnRate = config.getInt("minCreeperSpawnRate", "05-mobs", 1, 1, 25, "");				
		maxCreeperSpawnRate = config.getInt("maxCreeperSpawnRate", "05-mobs", 3, 1, 25, "");
		
		// ID properties
		config.setCategoryComment("99-ids", "ID properties.");
		// The key in the file is tabsId while the field is tabId, so a hand edit must use the
		// key's spelling.
		tabId = config.getString("tabsId", "99-ids", "dungeons_tab", "");	
		oneTimeSpawnerBlockId = config.getString("oneTimeSpawnerBlockId", "99-ids", "one_time_spawner_block", "");	
		oneTimeSpawnerTileEntityId = config.getString("oneTimeSpawnerTileEntityId", "99-ids", "one_time_spawner_tile_entity", "");	
		
		// An unchanged file is left untouched; on a first run, when every key was absent, this
		// writes the full file with defaults and category comments.
		if (config.hasChanged()) {
			config.save();
		}		
	}
}
