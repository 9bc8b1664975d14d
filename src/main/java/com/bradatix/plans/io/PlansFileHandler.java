/*
 * Reads and writes plans as JSON through one shared Jackson ObjectMapper. init builds the mapper
 * and pretty printer, and the config constructor then binds a mixin to each plan interface,
 * resolved by addMixin from the config or the built-in defaults. load reads a file into the
 * requested class and returns null on any failure. The save overloads chain: the plan-only save
 * picks the default directory and generator, the generator save fixes the trailing slash and
 * produces a name, and the four-argument save writes the file.
 */
package com.bradatix.plans.io;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.JsonGenerationException;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.util.DefaultPrettyPrinter;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.bradatix.mod.ICoords;
import com.bradatix.plans.IContainer;
import com.bradatix.plans.IPlan;
import com.bradatix.plans.IPlanBlock;
import com.bradatix.plans.IResource;
import com.bradatix.plans.ISpawner;
import com.bradatix.plans.Plan;
import com.bradatix.plans.config.IJsonMixinConfig;
import com.bradatix.plans.connector.IConnector;
import com.bradatix.plans.exception.InvalidFilenameGeneratorException;
import com.bradatix.plans.json.ConditionMixin;
import com.bradatix.plans.json.ConnectorMixin;
import com.bradatix.plans.json.ContainerMixin;
import com.bradatix.plans.json.CoordsMixin;
import com.bradatix.plans.json.PlanBlockMixin;
import com.bradatix.plans.json.ProbabilityMixin;
import com.bradatix.plans.json.ResourceMixin;
import com.bradatix.plans.json.RulesMixin;
import com.bradatix.plans.json.SpawnMixin;
import com.bradatix.plans.json.SpawnerMixin;
import com.bradatix.plans.json.StoreItemMixin;
import com.bradatix.plans.json.StoreMixin;
import com.bradatix.plans.json.SupportMixin;
import com.bradatix.plans.rule.ICondition;
import com.bradatix.plans.rule.IProbability;
import com.bradatix.plans.rule.IRule;
import com.bradatix.plans.rule.ISpawn;
import com.bradatix.plans.rule.ISupport;
import com.bradatix.plans.store.IStore;
import com.bradatix.plans.store.IStoreItem;

import java.io.File;
import java.io.IOException;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class PlansFileHandler implements IPlansFileHandler {
	
	public static Logger log = LogManager.getLogger("PlansCreator");
	/**
	 * Relative to the working directory; the trailing slash lets a file name be appended by plain
	 * concatenation.
	 */
	public static final String DEFAULT_SAVE_TO = "mods/plans/";
	/**
	 * Loaded by reflection in getFilenameGenerator whenever no class name is given.
	 */
	public static final String DEFAULT_FILENAME_GEN_CLASS = "com.bradatix.plans.io.FileGenerator";
	
	/*
	 * fields
	 */
	private ObjectMapper mapper;
	/**
	 * Passed to the writer on every save, so a replacement takes effect on the next write.
	 */
	private DefaultPrettyPrinter prettyPrinter;

	/**
	 * Registers no mixins, so plan interfaces serialize with the mapper's plain defaults.
	 */
	public PlansFileHandler() {
		init();
	}

	/**
	 * Registers the mixins from the config, falling back to the default mixins.
	 * @param config
	 */
	public PlansFileHandler(IJsonMixinConfig config) {
		// init must come first because it creates a new mapper; calling it after these lines would
		// drop every mixin registered here.
		init();
		// The key is lowercased in addMixin, so "planBlock" below matches the "planblock" case.
		mapper.addMixInAnnotations(IRule.class, addMixin(config, "rule", RulesMixin.class));
		mapper.addMixInAnnotations(IPlanBlock.class, addMixin(config, "planBlock", PlanBlockMixin.class));
		mapper.addMixInAnnotations(IProbability.class, addMixin(config, "probability", ProbabilityMixin.class));
		mapper.addMixInAnnotations(ICondition.class, addMixin(config, "condition", ConditionMixin.class));
		mapper.addMixInAnnotations(ISupport.class, addMixin(config, "support", SupportMixin.class));
		mapper.addMixInAnnotations(IConnector.class, addMixin(config, "connector", ConnectorMixin.class));
		mapper.addMixInAnnotations(ICoords.class, addMixin(config, "coords", CoordsMixin.class));
		mapper.addMixInAnnotations(ISpawner.class, addMixin(config, "spawner", SpawnerMixin.class));
		mapper.addMixInAnnotations(ISpawn.class, addMixin(config, "spawn", SpawnMixin.class));
		mapper.addMixInAnnotations(IContainer.class, addMixin(config, "container", ContainerMixin.class));
		mapper.addMixInAnnotations(IStore.class, addMixin(config, "store", StoreMixin.class));
		mapper.addMixInAnnotations(IStoreItem.class, addMixin(config, "storeItem", StoreItemMixin.class));
		mapper.addMixInAnnotations(IResource.class, addMixin(config, "resource", ResourceMixin.class));
	}

	/**
	 * Public, so a later call replaces the mapper and loses any mixins or a mapper set through
	 * setMapper.
	 */
	public void init() {
		mapper = new ObjectMapper();
		prettyPrinter = new DefaultPrettyPrinter();

		// Comments are allowed in plan files, and JSON fields with no matching property are
		// skipped instead of failing the read.
		mapper.configure(JsonParser.Feature.ALLOW_COMMENTS, true);
		mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

		// FixedSpaceIndenter separates array items with a single space instead of new lines, while
		// INDENT_OUTPUT still indents objects.
		prettyPrinter.indentArraysWith(new DefaultPrettyPrinter.FixedSpaceIndenter());
		mapper.enable(SerializationFeature.INDENT_OUTPUT);
	}

	@Override
	public IPlan load(String fileName, Class<?> planClass) {
		// The string is resolved by File, relative to the working directory when not absolute.
		return load(new File(fileName), planClass);
	}

	@Override
	public IPlan load(File file, Class<?> planClass) {
		// Stays null when reading fails, so callers see the same null for a missing file and a bad
		// one.
		IPlan plan = null;
		String fileName = file.toString();
		// isFile is false for both a missing path and a directory, so either one is logged and
		// returns null.
		if (!file.isFile()) {
			Plan.log.error("Unable to locate file " + fileName);
			return null;
		}

		Plan.log.debug("Reading Plans file:" + fileName);
		// The two Jackson exceptions extend IOException, so they are caught first to log which
		// stage failed; other I/O errors reach the last handler. None of them propagate.
		try {
			// planClass must produce an IPlan, or the cast throws ClassCastException, which is not
			// caught here.
			plan = (IPlan)getMapper().readValue(new File(fileName), planClass);
			Plan.log.debug("Loaded Plan: " + plan.getName());
		} catch (JsonParseException e) {
			Plan.log.error("Error parsing Plans: ", e);
			e.printStackTrace();
		} catch (JsonMappingException e) {
			Plan.log.error("Error mapping Plans: ", e);
			e.printStackTrace();
		} catch (IOException e) {
			Plan.log.error("Error loading Plans: ", e);
			e.printStackTrace();
		}
		return plan;
	}

	/**
	 * Returns the mixin class named in the config for the key, or defaultClass when the config is
	 * null, the key is unknown, the name is null or empty, or the class is not on the classpath.
	 * For example, an empty coords entry yields CoordsMixin.
	 */
	private static Class<?> addMixin(IJsonMixinConfig config, String key, Class<?> defaultClass) {
		String mixinClassName = null;
		Class<?> mixinClass = null;
		if (config == null) return defaultClass;
		// There is no default case, so an unknown key leaves the name null and falls through to
		// defaultClass.
		switch(key.toLowerCase()) {
		case "rule":
			mixinClassName = config.getRuleMixinClass();
			break;
		case "planblock":
			mixinClassName = config.getPlanBlockMixinClass();
			break;
		case "probability":
			mixinClassName = config.getProbabilityMixinClass();
			break;
		case "condition":
			mixinClassName = config.getConditionMixinClass();
			break;
		case "support":
			mixinClassName = config.getSupportMixinClass();
			break;
		case "connector":
			mixinClassName = config.getConnectorMixinClass();
			break;
		case "coords":
			mixinClassName = config.getCoordsMixinClass();
			break;
		case "spawner":
			mixinClassName = config.getSpawnerMixinClass();
			break;
		case "spawn":
			mixinClassName = config.getSpawnMixinClass();
			break;
		case "container":
			mixinClassName = config.getContainerMixinClass();
			break;
		case "store":
			mixinClassName = config.getStoreMixinClass();
			break;
		case "storeitem":
			mixinClassName = config.getStoreItemMixinClass();
			break;
		case "resource":
			mixinClassName = config.getResourceMixinClass();
			break;
		}

		// attempt to load the class from classpath
		if (mixinClassName != null && !mixinClassName.isEmpty()) {
			try {
				mixinClass = Class.forName(mixinClassName);
			} catch (ClassNotFoundException e) {
				// A missing class is only logged as a warning; defaultClass is used instead.
				Plan.log.warn("Unable to apply mixin class:", e);
			}
		}
		if (mixinClass == null) return defaultClass;
		return mixinClass;
	}

	/**
	 * Saves the plan to the default location using the default filename generator.
	 * @param plan
	 */
	@Override
	public void save(IPlan plan) {
		// getFilenameGenerator(null) builds the default generator with no plan name set, so the
		// file is named by the current time in dd-MM-yyyy_HH-mm-ss form plus .plan.json. Null and
		// empty fields are left out.
		try {
			save(plan, DEFAULT_SAVE_TO, getFilenameGenerator(null), false);
		} catch (InvalidFilenameGeneratorException e) {
			Plan.log.error("Unable to create a filename for plan:", e);
			e.printStackTrace();
		}
	}
	
	/**
	 * save.
	 * @param plan
	 * @param path
	 * @param generator
	 * @param includeEmpty
	 */
	public void save(IPlan plan, String path, IFilenameGenerator generator, boolean includeEmpty) {
		// path must be non-empty: charAt on an empty string throws
		// StringIndexOutOfBoundsException, which is not caught here.
		try {
			// For example, "mods/plans" becomes "mods/plans/", so the generated name joins as a
			// file inside that directory.
			if (path.charAt(path.length() - 1) != '/') {
				path += "/";
			}
			// An IOException from the write is logged and swallowed, so the caller is not told the
			// save failed.
			save(plan, path, generator.generate(), includeEmpty);
		} catch (IOException e) {
			Plan.log.error("Unable to save plan:", e);
			e.printStackTrace();
		}
	}
	
	/**
	 * A utility method to write the Plan graph to file.
	 * @param plan
	 * @param includeEmpty if TRUE writes all the fields whether null or 0, otherwise not.
	 * @param filePath
	 * @param fileName
	 * @throws IOException
	 * @throws JsonGenerationException
	 * @throws JsonMappingException
	 */
	@Override
	public void save(IPlan plan, String filePath, String fileName, boolean includeEmpty) throws IOException, JsonGenerationException, JsonMappingException {
		// NON_EMPTY leaves null and empty values out of the written JSON. It goes on a copy of the
		// mapper, since the shared one keeps the serializers it has made and with them their setting.
		ObjectMapper mapper = getMapper();
		if (!includeEmpty) { 
			mapper = getMapper().copy().setSerializationInclusion(JsonInclude.Include.NON_EMPTY); 
		}
		// Stays true when the directory already exists; if mkdirs fails, the method returns
		// without writing and without throwing.
		boolean b = true;
		// filePath is treated as a directory and must end with a separator, since it is joined to
		// fileName by plain concatenation below.
		File file = new File(filePath);
		if (!file.exists()) {
			b = file.mkdirs();
		}
		if (b) {
			// Writing to a File replaces any existing file of that name.
			mapper.writer(getPrettyPrinter()).writeValue(new File(filePath + fileName), plan);
		}
	}
	
	/**
	 * Defaults includeEmpty to true, so null and empty fields are written too.
	 */
	public void save(IPlan plan, String filePath, String fileName) throws IOException, JsonGenerationException, JsonMappingException {
		save(plan, filePath, fileName, true);
	}
	
	/**
	 * Get a class that implements IFilenameGenerator.
	 * @param clazz
	 * @return
	 * @throws InvalidFilenameGeneratorException 
	 */
	@Override
	public IFilenameGenerator getFilenameGenerator(String clazz) throws InvalidFilenameGeneratorException {
		// A null or empty name selects the default date-based generator.
		IFilenameGenerator fileGen = null;
		if (clazz == null ||clazz.isEmpty()) {
			clazz = DEFAULT_FILENAME_GEN_CLASS;
		}
		// attempt to load the class from classpath
		Class theClass = null;
		try {
			// A missing class is wrapped with the cause so callers catch a single checked type.
			theClass = Class.forName(clazz);
		} catch (ClassNotFoundException e) {
			throw new InvalidFilenameGeneratorException(e);
		}
		
		try {
			// Needs an accessible no-argument constructor. A class that does not implement
			// IFilenameGenerator fails the cast with an unwrapped ClassCastException.
			fileGen = (IFilenameGenerator) theClass.newInstance();
			return fileGen;
		}
		catch (InstantiationException | IllegalAccessException e ) {
			throw new InvalidFilenameGeneratorException(e);
		}	
	}
	
	/*
	 * Getters / Setters
	 */
	public ObjectMapper getMapper() {
		// Every load and save reads this field, so setMapper changes both reading and writing.
		return mapper;
	}
	public void setMapper(ObjectMapper mapper) {
		this.mapper = mapper;
	}
	public DefaultPrettyPrinter getPrettyPrinter() {
		return prettyPrinter;
	}
	public void setPrettyPrinter(DefaultPrettyPrinter prettyPrinter) {
		this.prettyPrinter = prettyPrinter;
	}
}
