/*
 * Entry class for the Forge mod, which reports its id, name, instance and latest version through
 * IMod. Forge calls its three lifecycle handlers in turn. At pre-init a player event handler is
 * put on the Forge event bus, at post-init the latest version is fetched into the static
 * latestVersion, and when the server starts a debug command is registered. getModLatestVersion
 * returns null until postInit has stored a value.
 */
package com.bradatix.plans;

import com.bradatix.mod.IMod;
import com.bradatix.mod.eventhandler.PlayerFMLEventHandler;
import com.bradatix.mod.version.BuildVersion;
import com.bradatix.mod.version.VersionChecker;
import com.bradatix.plans.command.DebugAllPlansCommand;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod(modid = PlansApi.modid, name = PlansApi.name, version = PlansApi.version, 
	dependencies = "required-after:ModUtilsLib@[2.1.0,)", acceptedMinecraftVersions = "[1.9.4]")
public class PlansApi implements IMod {
	// Constants
	private static final String VERSION_URL = "https://versions.plans-api.example/plans-api-versions2.json?dl=1";
	/**
	 * Passed to VersionChecker together with the version URL during postInit.
	 */
	private static final BuildVersion MINECRAFT_VERSION = new BuildVersion(1,9,4);

    public static final String modid = "PlansAPI";
    public static final String name = "Plans API";
    public static final String version = "4.0.8";
    
    public static BuildVersion latestVersion;
    
    private static String credits = "PlansApi was first developed by Alex Example on Aug 1, 2015.";
    
	public static Logger logger = LogManager.getLogger(PlansApi.name);

    
    /**
     * Filled in by Forge, and getInstance returns this field.
     */
    @Mod.Instance(value = PlansApi.modid)
    public static PlansApi instance;
	
	@Override
	public String getId() {
		return PlansApi.modid;
	}

	@Override
	public String getName() {
		return PlansApi.name;
	}
	
	@Override
	public IMod getInstance() {
		return instance;
	}
	
	@Override
	public BuildVersion getModLatestVersion() {
		return latestVersion;
	}
	
	@Mod.EventHandler
    public void preInt(FMLPreInitializationEvent event) {
		// forge event bus
		MinecraftForge.EVENT_BUS.register(new PlayerFMLEventHandler(getInstance()));
	}
	
	/**
	 * The result is kept in a static field, so every caller of getModLatestVersion sees the same
	 * value once this has run.
	 */
	@Mod.EventHandler
	public void postInit(FMLPostInitializationEvent event) {
		// check version
		latestVersion = VersionChecker.getVersion(VERSION_URL, MINECRAFT_VERSION);
	}

	@Mod.EventHandler
	public void serverStarted(FMLServerStartingEvent event) {
		// register server commands
		event.registerServerCommand(new DebugAllPlansCommand());
	}
}
