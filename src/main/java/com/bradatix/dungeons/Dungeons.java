/*
 * Mod entry point that Forge drives through its lifecycle events. Pre-initialization registers the
 * event handlers, opens the network channel, reads configuration, sets up logging, creates the
 * manager and loads the plan files. Initialization then builds and registers the world generator
 * if dungeons are enabled, server start registers the build command, and post-initialization
 * fetches the latest published version. The static fields hold state shared across these phases
 * and with other classes, so each phase relies on the earlier ones having already run.
 */
package com.bradatix.dungeons;

import com.bradatix.dungeons.block.ModBlocks;
import com.bradatix.dungeons.config.DungeonsConfiguration;
import com.bradatix.dungeons.config.GeneralConfig;
import com.bradatix.dungeons.eventhandler.WorldEventHandler;
import com.bradatix.dungeons.tileentities.ModTileEntities;
import com.bradatix.dungeons.worldgen.DungeonsGenerator;
import com.bradatix.dungeons.worldgen.DungeonsWorldGen;
import com.bradatix.labyrinths.Labyrinth;
import com.bradatix.labyrinths.io.LabyrinthsFileHandler;
import com.bradatix.mod.IMod;
import com.bradatix.mod.eventhandler.PlayerFMLEventHandler;
import com.bradatix.mod.version.BuildVersion;
import com.bradatix.mod.version.VersionChecker;
import com.bradatix.mod.worldgen.util.WorldGenUtil;
import com.bradatix.plans.IPlan;
import com.bradatix.plans.PlansManager;
import com.bradatix.plans.builder.IPlansBuilder;
import com.bradatix.plans.builder.PlansBuilder;
import com.bradatix.plans.config.IJsonMixinConfig;
import com.bradatix.plans.io.IPlansFileHandler;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.DirectoryIteratorException;
import java.nio.file.DirectoryStream;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.SQLException;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.gen.feature.WorldGenerator;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.common.registry.GameRegistry;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.logging.log4j.core.Appender;
import org.apache.logging.log4j.core.LoggerContext;
import org.apache.logging.log4j.core.appender.RollingFileAppender;
import org.apache.logging.log4j.core.appender.rolling.SizeBasedTriggeringPolicy;
import org.apache.logging.log4j.core.config.AppenderRef;
import org.apache.logging.log4j.core.config.BaseConfiguration;
import org.apache.logging.log4j.core.config.Configuration;
import org.apache.logging.log4j.core.config.LoggerConfig;
import org.apache.logging.log4j.core.layout.PatternLayout;

@Mod(modid = Dungeons.modid,
	name = Dungeons.name,
	version = Dungeons.version, 
	dependencies = "required-after:PlansAPI@[4.0.8,);required-after:LabyrinthsAPI@[1.0.4,)",
	acceptedMinecraftVersions = "[1.9.4]"
)
public class Dungeons implements IMod {
	
	private static final String VERSION_URL = "https://versions.example/dungeons-versions2.json";	
	private static final BuildVersion MINECRAFT_VERSION = new BuildVersion(1,9,4);

	public static final String modid = "Dungeons";
	public static final String name = "Dungeons!";
	public static final String version = "1.0.4";
	public static BuildVersion latestVersion;

	// credits
	private static String credits = "Dungeons was first developed by Alex Sample on August 12, 2015.";
	// the logger
	public static Logger log = LogManager.getLogger(modid);
	
	@Mod.EventHandler
	public void preInt(FMLPreInitializationEvent event) {
		
		// The handler is given the static instance returned by getInstance(), not the object Forge
		// happens to be calling.
		MinecraftForge.EVENT_BUS.register(new PlayerFMLEventHandler(getInstance()));
		MinecraftForge.EVENT_BUS.register(new WorldEventHandler());
		
		// network channel
		network = NetworkRegistry.INSTANCE.newSimpleChannel(modid);
		// Must run before init, because init reads the GeneralConfig flags loaded here and puts
		// into the map created here; without it getWorldGenerators() returns null and the put
		// throws a NullPointerException.
		initialize(event.getModConfigurationDirectory());
		
		// register mod blocks
		registerBlocks();	

		ModTileEntities.register();
		proxy.registerItems();
        proxy.registerTileEntities();
	}

	@Mod.EventHandler
	public void init(FMLInitializationEvent event) {
		log.debug("Setting up generator map");

		// When dungeons are disabled, no generator is created or registered and dungeonsWorldGen
		// stays null, but renderers are still registered below.
		if (GeneralConfig.enableDungeons) {
			// setup biome type map
			WorldGenUtil.loadBiomeTypeMap();
			
			// setup WorldGenerators map
			DungeonsGenerator dungeonsGenerator = new DungeonsGenerator();
			
			// add generator
			getWorldGenerators().put("DungeonGen", dungeonsGenerator);
			// The spawner and chest flags from the configuration are applied to the plans builder
			// reached through this generator.
			dungeonsGenerator.getLabyrinthBuilder().getPlansBuilder().getConfig().setEnableSpawners(GeneralConfig.enableSpawners);
			dungeonsGenerator.getLabyrinthBuilder().getPlansBuilder().getConfig().setEnableContainers(GeneralConfig.enableChests);
			
			// register the dungeons world generator
			dungeonsWorldGen = new DungeonsWorldGen();
			// Forge uses the weight 100 to order this generator among the other registered world
			// generators.
			GameRegistry.registerWorldGenerator(dungeonsWorldGen, 100);
		}
		
		proxy.registerRenderers();	
	}
	
	/**
	 * FMLServerStartingEvent supplies the command registry for the server that is starting, so the
	 * command is registered again on each start.
	 */
	@Mod.EventHandler
	public void serverStarted(FMLServerStartingEvent event) {
		// register various commands
		event.registerServerCommand(new BuildCommand());
	}

	@Mod.EventHandler
	public void postInit(FMLPostInitializationEvent event) {
	    // latestVersion stays null until this returns, so getModLatestVersion() yields null during
	    // the earlier phases.
	    latestVersion = VersionChecker.getVersion(VERSION_URL, MINECRAFT_VERSION);
	}	
	
	/**
	 *  INSTANCE - the mod instance, injected by Forge through @Mod.Instance.
	 */
	@Mod.Instance("Dungeons")
	public static Dungeons instance = new Dungeons();
	
	@Override
	public String getId() {
		return modid;
	}

	@Override
	public String getName() {
		return name;
	}
	
	/**
	 * SIDEDPROXY - @SidedProxy creates a proxy that differs depending on the side it is loaded on. On the server
	 * it is an instance of CommonProxy, on the client an instance of ClientProxy.
	 */
	@SidedProxy(clientSide = "com.bradatix.dungeons.client.ClientProxy", serverSide = "com.bradatix.dungeons.CommonProxy")
	public static CommonProxy proxy;
	
	/**
	 *  NETWORK - for networking between server and client or client and server.
	 */
	public static SimpleNetworkWrapper network = null;

	/**
	 * WORLD GENERATION - registered world generators
	 */
	public static Map<String, WorldGenerator> worldGenerators;
	public static DungeonsManager dungeonsManager;
	public static DungeonsWorldGen dungeonsWorldGen;

	@Override
	public IMod getInstance() {
		return instance;
	}
	
	@Override
	public BuildVersion getModLatestVersion() {
		return latestVersion;
	}
	
	/**
	 * Order matters: the configuration must be loaded before configLogging reads the logger
	 * settings and before loadPlans reads plansDirectory.
	 */
	private void initialize(File configFile) {
		// load the config file
		DungeonsConfiguration.initialize(configFile);
		
		// config logging
		configLogging();
		
		// initialize the world gens
		setWorldGenerators(new LinkedHashMap<String, WorldGenerator>());
		
		// initialize the manager
		log.debug("Initializing DungeonManager...");
		// If the manager cannot be created, the error is logged, dungeonsManager stays null and
		// startup continues.
		try {
			dungeonsManager = new DungeonsManager(PlansManager.getInstance().getConnection());
		}
		catch(ClassNotFoundException | SQLException e) {
			log.error("Unable to create an instance o fDungeonsManager:", e);
			e.printStackTrace();
		}
		
		// initialize blocks
		ModBlocks.intialize();

		// load the plans
		try {
			// The configured plans folder; an empty one selects the default folder. Any load
			// failure is logged rather than rethrown, so the mod still starts with no plans
			// registered.
			loadPlans(GeneralConfig.plansDirectory);
		}
		catch (Exception e) {
			log.error("Error occurred attempting to load plans:", e);
		}
	}

	public void registerBlocks() {
		ModBlocks.register();
	}
	
	/**
	 * Loads every "*.plan.json" file in the given folder (default "mods/dungeons/plans")
	 * and registers each loaded plan with the PlansManager, keyed by its path.
	 * 
	 * @param path
	 * @throws FileNotFoundException
	 * @throws Exception
	 */
	public void loadPlans(String path) throws FileNotFoundException, Exception {
		
		// A null or empty path falls back to a relative default, which is resolved against the
		// process working directory.
		if ( path == null || path.isEmpty()) {
			path = "mods/dungeons/plans";
		}
		// check for existence of path
		File file = new File(path);
		// A missing path, or one that names a regular file, fails here; initialize catches and
		// logs this, so no plans get registered.
		if (!file.isDirectory()) {
			throw new FileNotFoundException(String.format("The path \"%s\" is not valid.", path));
		}

		// get a builder
		IPlansBuilder plansBuilder = new PlansBuilder();
		
		// get a handler
		IPlansFileHandler fileHandler = new LabyrinthsFileHandler((IJsonMixinConfig) plansBuilder.getConfig());
		
		// load all plans in this folder
		Path dir = FileSystems.getDefault().getPath(path);
		DirectoryStream<Path> stream = null;
		try {
			// The glob matches only names ending in ".plan.json" directly inside this folder;
			// subfolders are not searched.
			stream = Files.newDirectoryStream(dir, "*.plan.json") ;
			
			for (Path entry: stream) {
				// Backslashes become forward slashes so keys look the same on every platform, e.g.
				// "mods\dungeons\plans\a.plan.json" becomes "mods/dungeons/plans/a.plan.json", the
				// same normalization BuildCommand applies to group names.
				String key = entry.toString().replace("\\", "/");

				IPlan plan = fileHandler.load(key, Labyrinth.class);
				// A file that loads as null is logged and skipped, so one bad plan does not stop
				// the others from being registered.
				if (plan != null) {
					Dungeons.log.info("Registering plan with key:" + key);
					PlansManager.getInstance().add(key, plan);
					if (plan.getSpawners() != null) Dungeons.log.debug("Plans has " + plan.getSpawners().size() + " spawners.");
				}
				else {
					Dungeons.log.warn("Unable to load plan " + key);
				}
			}
			
		}
		catch (DirectoryIteratorException | IOException e) {
			// Plans registered before the failure stay registered in the PlansManager; only the
			// remaining files are lost.
			throw new Exception("Unknown error occurred attempting to load plans:", e);
		}
		finally {
			// The stream is closed even when loading fails, and any error from closing is ignored
			// so that it cannot hide the original exception.
			if( stream != null) {
				try {
					stream.close();
				} catch (Exception e) {}
			}
		}
	}
	
	/**
	 * Adds a rolling file appender to the running log4j configuration and attaches it to three
	 * loggers, this mod's, "Labyrinths" and "Plans", all at the configured level.
	 */
	private void configLogging() {
		String loggerLevel = GeneralConfig.loggerLevel;
		// TODO check if the folder exists and if not, create it
		String loggerFolder = GeneralConfig.loggerFolder;
		// A trailing slash is appended so names join correctly, e.g. "logs" becomes "logs/" and
		// the file becomes "logs/dungeons.log".
		if (!loggerFolder.endsWith("/")) {
			loggerFolder = loggerFolder + "/";
		}
		
		// log4j configuration
		LoggerContext loggerContext = (LoggerContext) LogManager.getContext(false);
	    Configuration config = loggerContext.getConfiguration();

		// The log file rolls over when it reaches the size given in the configuration, and each
		// rolled file is named with the timestamp from the file pattern below.
		SizeBasedTriggeringPolicy policy = SizeBasedTriggeringPolicy.createPolicy(GeneralConfig.loggerSize);
		PatternLayout layout = PatternLayout.createLayout("%d [%t] %p %c | %F:%L | %m%n", null, null, null, "true");
		Appender appender = RollingFileAppender.createAppender(loggerFolder + "dungeons.log",  
				loggerFolder + "dungeons-%d{yyyy-MM-dd-HH_mm_ss}.log", "true", modid, "true", "true", policy, null, layout, null, "true", "false", null, config);
		
		// The appender is started before it is attached, so loggers can write to it as soon as
		// they are updated.
		appender.start();
		((BaseConfiguration) config).addAppender(appender);
		AppenderRef appenderReference = AppenderRef.createAppenderRef(modid, null, null);
		AppenderRef[] refs = new AppenderRef[] {appenderReference};
		// The first argument sets additivity to false, so events stay out of the parent loggers'
		// appenders, and includeLocation is true so that %F and %L in the layout have file and
		// line data.
		LoggerConfig loggerConfig = LoggerConfig.createLogger("false", loggerLevel, modid, "true", refs, null, config, null);
		LoggerConfig labyrinthsLoggerConfig = LoggerConfig.createLogger("false", loggerLevel, "Labyrinths", "true", refs, null, config, null);
		LoggerConfig plansLoggerConfig = LoggerConfig.createLogger("false", loggerLevel, "Plans", "true", refs, null, config, null);
		
		loggerConfig.addAppender(appender, null, null);
		labyrinthsLoggerConfig.addAppender(appender, null, null);
		plansLoggerConfig.addAppender(appender, null, null);
		
		((BaseConfiguration) config).addLogger(modid, loggerConfig);
		((BaseConfiguration) config).addLogger("Labyrinths", labyrinthsLoggerConfig);
		((BaseConfiguration) config).addLogger("Plans", plansLoggerConfig);
		// Makes loggers that already exist, such as the static log field, pick up the new logger
		// configurations.
		loggerContext.updateLoggers();
	}
	
	/**
	 * Returns null until initialize has installed the map.
	 */
	public static Map<String, WorldGenerator> getWorldGenerators() {
		return worldGenerators;
	}

	public static void setWorldGenerators(Map<String, WorldGenerator> worldGenerators) {
		Dungeons.worldGenerators = worldGenerators;
	}

}
