/*
 * Forge entry point for the utility library, restricted to Minecraft 1.9.4. Forge calls preInt
 * first, which registers a player event handler built with the instance Forge injects. postInit
 * later fetches the latest build version from the version URL and stores it in a static field.
 * getModLatestVersion returns that field, so it is null until postInit has run.
 */
package com.bradatix.mod;

import com.bradatix.mod.eventhandler.PlayerFMLEventHandler;
import com.bradatix.mod.version.BuildVersion;
import com.bradatix.mod.version.VersionChecker;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * acceptedMinecraftVersions uses Forge's range syntax, and "[1.9.4]" admits only that exact game
 * version.
 */
@Mod(modid = ModUtilsApi.modid, name = ModUtilsApi.name, version = ModUtilsApi.version, acceptedMinecraftVersions = "[1.9.4]")
public class ModUtilsApi implements IMod {
	// mod properties
	public static final String modid = "ModUtilsLib";
	public static final String name = "ModUtilsLib";
	public static final String version = "2.1.2";

	private static final String VERSION_URL = "https://versions.example/modutils-versions.json?dl=1";

	/**
	 * Passed to the version checker with the URL, and it matches the single game version accepted
	 * in the annotation.
	 */
	private final static BuildVersion MINECRAFT_VERSION = new BuildVersion(1, 9, 4);
	public static BuildVersion latestVersion;

	// development history and credits in plain text
	private static String credits = "ModUtilsApi for Minecraft 1.9.4 was first developed by Jane Doe on July 12, 2016.";

	public static Logger logger = LogManager.getLogger(modid);

	/**
	 * This is the instance of the mod as created by Forge.
	 */
	@Mod.Instance(modid)
	public static ModUtilsApi instance;

	public ModUtilsApi() {
	}

	@Override
	public String getId() {
		return this.modid;
	}

	@Override
	public String getName() {
		return this.name;
	}

	@Override
	public IMod getInstance() {
		// Returns the static field Forge injected, not this object, so it is null if injection has
		// not happened.
		return instance;
	}

	@Override
	public BuildVersion getModLatestVersion() {
		return latestVersion;
	}

	/**
	 * This is the first initialization event.
	 */
	@Mod.EventHandler
	public void preInt(FMLPreInitializationEvent event) {
		// register the player event handler
		MinecraftForge.EVENT_BUS.register(new PlayerFMLEventHandler(getInstance()));
	}

	@Mod.EventHandler
	public void postInit(FMLPostInitializationEvent event) {
		// This is the only assignment to latestVersion, so any read of it during
		// pre-initialization sees null.
		latestVersion = VersionChecker.getVersion(VERSION_URL, MINECRAFT_VERSION);
	}

}
