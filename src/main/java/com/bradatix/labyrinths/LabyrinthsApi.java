package com.bradatix.labyrinths;

import com.bradatix.labyrinths.eventhandler.WorldEventHandler;
import com.bradatix.mod.IMod;
import com.bradatix.mod.eventhandler.PlayerFMLEventHandler;
import com.bradatix.mod.version.BuildVersion;
import com.bradatix.mod.version.VersionChecker;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

/**
 * Forge loads this only after ModUtilsLib 2.1.0+ and PlansAPI 4.0.8+, and only on Minecraft 1.9.4.
 */
@Mod(modid = LabyrinthsApi.modid, name = LabyrinthsApi.name, version = LabyrinthsApi.version, 
		dependencies="required-after:ModUtilsLib@[2.1.0,);required-after:PlansAPI@[4.0.8,)",
		acceptedMinecraftVersions = "[1.9.4]")
public class LabyrinthsApi implements IMod {
	private final static String VERSION_URL = "https://versions.example/labyrinths-api-versions.json";
	/**
	 * The version check runs against this Minecraft version, the same one given in
	 * acceptedMinecraftVersions.
	 */
	private final static BuildVersion MINECRAFT_VERSION = new BuildVersion(1, 9, 4);

	public static final String modid = "LabyrinthsAPI";
	public static final String name = "Labyrinths API";
	public static final String version = "1.0.4";
	
	/**
	 * Stays null until postInit runs the version check, so getModLatestVersion can return null
	 * before then.
	 */
	public static BuildVersion latestVersion;

	private static String credits = "LabyrinthsApi was first developed by Jordan Sample on Aug 7, 2015.";
	
	/**
	 * Forge injects the loaded mod instance here, and getInstance() returns it.
	 */
	@Mod.Instance(modid) 
	public static LabyrinthsApi instance;

	public LabyrinthsApi() {
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.bradatix.mod.IMod#getId()
	 */
	@Override
	public String getId() {
		return LabyrinthsApi.modid;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.bradatix.mod.IMod#getName()
	 */
	@Override
	public String getName() {
		return LabyrinthsApi.name;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.bradatix.mod.IMod#getInstance()
	 */
	@Override
	public IMod getInstance() {
		return LabyrinthsApi.instance;
	}

	@Override
	public BuildVersion getModLatestVersion() {
		return latestVersion;
	}
	
	/**
	 * Registers the player and world event handlers.
	 *
	 * @param event
	 *            the event
	 */
	@Mod.EventHandler
	public void preInt(FMLPreInitializationEvent event) {
		// setup an event listener for the player
		MinecraftForge.EVENT_BUS.register(new PlayerFMLEventHandler(getInstance()));
	
		// setup an event listener for world loading/unloading
		MinecraftForge.EVENT_BUS.register(new WorldEventHandler());		
	}

	/**
	 * Fetches the latest available version of the mod.
	 *
	 * @param event
	 *            the event
	 */
	@Mod.EventHandler
	public void postInit(FMLPostInitializationEvent event) {
		// run the version checker
		latestVersion = VersionChecker.getVersion(VERSION_URL, MINECRAFT_VERSION);
	}
}
