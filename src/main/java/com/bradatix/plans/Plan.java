/*
 * Holds one building plan as it is loaded from or written to JSON: metadata, placement tags,
 * dimensions, fill and preserve settings, a rule table, a three-level layout of rule keys, and the
 * connectors, containers, stores, spawners and resources that go with it. @JsonPropertyOrder fixes
 * the field order on output. JSON properties that match no setter are passed to handleUnknown,
 * which logs them and drops them. Getters hand out the live fields and setters replace them
 * outright, so callers share state with the plan. copy, through the copy constructor, gives an
 * independent plan with copied collections and elements.
 */
package com.bradatix.plans;

import com.bradatix.mod.Coords;
import com.bradatix.mod.ICoords;
import com.bradatix.plans.annotation.Version;
import com.bradatix.plans.connector.IConnector;
import com.bradatix.plans.json.PlanLayoutSerializer;
import com.bradatix.plans.rule.IProbability;
import com.bradatix.plans.rule.IRule;
import com.bradatix.plans.rule.Probability;
import com.bradatix.plans.store.IStore;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import net.minecraft.util.math.Vec3i;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The plan that *.plan.json files load into. Its layout is indexed [y][z][x], each value a key
 * into its rules. Every collection starts empty, and the probability starts at 100.
 */
@Version(value="4.0")
@JsonPropertyOrder({"id", "name", "description", "version", "creator", "createDate", "planClass", "planVersion", "groupName", "setName", "biome", "category", "type", "function", "size", "setMaster", "setComponent", "setComponentQuantity", "weight", "probability", "width", "height", "depth", "verticalOffset", "preserveAir", "preserveWorldWater", "preserveWorldLava", "preserveWorldPlants", "replaceWithAir", "postProcessBlockNames", "fillDown", "fillOut", "fillBlocks", "clearMethod", "fillMethod", "rules", "layout", "connectors", "containers", "stores", "spawners", "resources"})
public class Plan implements IPlan {
	// Public and static, so every plan shares this one logger; handleUnknown writes through it at
	// debug level.
	public static Logger log = LogManager.getLogger("Plans");

	private int id;
	private String name;
	private String description;
	private String version;
	private String creator;
	private String createDate;
	private String planClass;
	private String planVersion;
	// Insertion-ordered sets: a duplicate name is kept once, and names stay in the order they were
	// first added.
	private Set<String> groupName = new LinkedHashSet<>();
	private Set<String> setName = new LinkedHashSet<>();
	private Set<String> biome = new LinkedHashSet<>();
	private String category;
	private String type;
	private String function;
	private String size;
	private boolean setMaster;
	private boolean setComponent;
	private int setComponentQuantity;
	private int weight;
	// Starts at 100 through the no-argument constructor; the setter enforces no range.
	private int probability;
	private int width;
	private int height;
	private int depth;
	private int verticalOffset;
	private boolean preserveAir;
	private boolean preserveWorldWater;
	private boolean preserveWorldLava;
	private boolean preserveWorldPlants;
	private List<IPlanBlock> replaceWithAir = new ArrayList<>();
	private List<String> postProcessBlockNames = new ArrayList<>();
	private int fillDown;
	private int fillOut;
	// Sorted by Probability.weightComparator. The TreeSet treats two entries that the comparator
	// ranks equal as one, and keeps only the first added.
	private Set<IProbability> fillBlocks = new TreeSet<>(Probability.weightComparator);
	private String clearMethod;
	private String fillMethod;
	// Rule table keyed by the short values found in the layout. The TreeMap iterates its keys in
	// ascending order.
	private Map<Short, IRule> rules = new TreeMap<>();
	// Empty, not null, until it is set. The index order is layer, row, column, so layout[y][z][x]
	// holds the rule key for the block at offset (x, y, z).
	private short[][][] layout = new short[0][0][0];
	private List<IConnector> connectors = new ArrayList<>();
	private List<IContainer> containers = new ArrayList<>();
	// Stores keyed by integer id and iterated in ascending id order.
	private Map<Integer, IStore> stores = new TreeMap<>();
	private List<ISpawner> spawners = new ArrayList<>();
	private List<IResource> resources = new ArrayList<>();

	// Only probability gets a default here; numbers start at 0, booleans at false and strings at
	// null.
	public Plan() {
		setProbability(100);
	}

	/**
	 * Copy constructor: the layout, collections and their elements are copied.
	 */
	public Plan(IPlan plan) {
		// Reads every value through the source's getters. Strings and numbers are taken as they
		// are. Each collection is filled element by element into the fresh one that this object's
		// field initializers already made, so a null collection in the source just leaves an empty
		// one here.
		setId(plan.getId());
		setName(plan.getName());
		setDescription(plan.getDescription());
		setVersion(plan.getVersion());
		setCreator(plan.getCreator());
		setCreateDate(plan.getCreateDate());
		setPlanClass(plan.getPlanClass());
		setPlanVersion(plan.getPlanVersion());
		if (plan.getGroupName() != null) groupName.addAll(plan.getGroupName());
		if (plan.getSetName() != null) setName.addAll(plan.getSetName());
		if (plan.getBiome() != null) biome.addAll(plan.getBiome());
		setCategory(plan.getCategory());
		setType(plan.getType());
		setFunction(plan.getFunction());
		setSize(plan.getSize());
		setSetMaster(plan.isSetMaster());
		setSetComponent(plan.isSetComponent());
		setSetComponentQuantity(plan.getSetComponentQuantity());
		setWeight(plan.getWeight());
		setProbability(plan.getProbability());
		setWidth(plan.getWidth());
		setHeight(plan.getHeight());
		setDepth(plan.getDepth());
		setVerticalOffset(plan.getVerticalOffset());
		setPreserveAir(plan.isPreserveAir());
		setPreserveWorldWater(plan.isPreserveWorldWater());
		setPreserveWorldLava(plan.isPreserveWorldLava());
		setPreserveWorldPlants(plan.isPreserveWorldPlants());
		// Each block entry is rebuilt with PlanBlock's copy constructor.
		if (plan.getReplaceWithAir() != null) for (IPlanBlock b : plan.getReplaceWithAir()) replaceWithAir.add(new PlanBlock(b));
		if (plan.getPostProcessBlockNames() != null) postProcessBlockNames.addAll(plan.getPostProcessBlockNames());
		setFillDown(plan.getFillDown());
		setFillOut(plan.getFillOut());
		// Each fill entry is rebuilt with Probability's copy constructor. The copies land in a set
		// ordered by weightComparator, whatever order the source set used.
		if (plan.getFillBlocks() != null) for (IProbability p : plan.getFillBlocks()) fillBlocks.add(new Probability(p));
		setClearMethod(plan.getClearMethod());
		setFillMethod(plan.getFillMethod());
		// Keys are reused as they are; each rule is replaced by its own copy().
		if (plan.getRules() != null) for (Map.Entry<Short, IRule> e : plan.getRules().entrySet()) rules.put(e.getKey(), e.getValue().copy());
		if (plan.getLayout() != null) {
			// Copies the array's shape one level at a time, so uneven row lengths stay as they
			// are. A layout of 2 layers with 3 rows of 4 gives 2 new layers, 6 new rows and 24
			// copied shorts.
			layout = new short[plan.getLayout().length][][];
			for (int y = 0; y < layout.length; y++) {
				layout[y] = new short[plan.getLayout()[y].length][];
				// clone on a short[] copies the values, so editing the copy's rows leaves the
				// source layout unchanged.
				for (int z = 0; z < layout[y].length; z++) layout[y][z] = plan.getLayout()[y][z].clone();
			}
		}
		if (plan.getConnectors() != null) for (IConnector c : plan.getConnectors()) connectors.add(c.copy());
		if (plan.getContainers() != null) for (IContainer c : plan.getContainers()) containers.add(c.copy());
		if (plan.getStores() != null) for (Map.Entry<Integer, IStore> e : plan.getStores().entrySet()) stores.put(e.getKey(), e.getValue().copy());
		if (plan.getSpawners() != null) for (ISpawner c : plan.getSpawners()) spawners.add(c.copy());
		// Only the name and the quantity are carried into the new Resource.
		if (plan.getResources() != null) for (IResource r : plan.getResources()) resources.add(new Resource(r.getName(), r.getQuantity()));
	}

	@Override
	public IPlan copy() {
		// Goes through the copy constructor, so the result shares no collection or layout array
		// with this plan.
		return new Plan(this);
	}

	// Jackson calls this for each JSON property that maps to no known property, so a file carrying
	// extra fields still loads. The value is dropped and only the property name is logged.
	@JsonAnySetter
	@Override
	public void handleUnknown(String property, Object value) {
		log.debug("Unknown Plan property " + property + ", processing will be ignored.");
	}

	@Override
	public String about() {
		// A plan named Crypt with category dungeon, type room and function entry, 7 wide, 5 high
		// and 9 deep, gives "Plan [Crypt] dungeon/room/entry 7x5x9". A null string prints as
		// "null".
		return String.format("Plan [%s] %s/%s/%s %dx%dx%d", getName(), getCategory(), getType(), getFunction(), getWidth(), getHeight(), getDepth());
	}

	@Override
	public IConnector findConnectorById(int connectorId) {
		// Scans the list in order and returns the first connector with the id. It returns null
		// when no connector has it.
		for (IConnector c : getConnectors()) {
			if (c.getId() == connectorId) return c;
		}
		return null;
	}

	/**
	 * @return (width, height, depth)
	 */
	@JsonIgnore
	@Override
	public Vec3i getVec3i() {
		// Packs the plan's sizes, not a position, into the vector; @JsonIgnore keeps it out of the
		// JSON.
		return new Vec3i(getWidth(), getHeight(), getDepth());
	}

	/**
	 * @return (width, height, depth), as getVec3i
	 */
	@JsonIgnore
	@Override
	public ICoords getCoords() {
		// Gives the same sizes as getVec3i, as an ICoords, and is also kept out of the JSON.
		return new Coords(getWidth(), getHeight(), getDepth());
	}

	@Override
	public int getId() {
		return id;
	}

	@Override
	public void setId(int id) {
		this.id = id;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(String name) {
		this.name = name;
	}

	@Override
	public String getDescription() {
		return description;
	}

	@Override
	public void setDescription(String description) {
		this.description = description;
	}

	@Override
	public String getVersion() {
		return version;
	}

	@Override
	public void setVersion(String version) {
		this.version = version;
	}

	@Override
	public String getCreator() {
		return creator;
	}

	@Override
	public void setCreator(String creator) {
		this.creator = creator;
	}

	@Override
	public String getCreateDate() {
		return createDate;
	}

	@Override
	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	@Override
	public String getPlanClass() {
		return planClass;
	}

	@Override
	public void setPlanClass(String planClass) {
		this.planClass = planClass;
	}

	@Override
	public String getPlanVersion() {
		return planVersion;
	}

	@Override
	public void setPlanVersion(String planVersion) {
		this.planVersion = planVersion;
	}

	@Override
	public Set<String> getGroupName() {
		// Returns the set itself, so adding to it changes this plan.
		return groupName;
	}

	@Override
	public void setGroupName(Set<String> groupName) {
		// Keeps the given set as it is. Ordering and duplicate handling then follow whatever that
		// set does.
		this.groupName = groupName;
	}

	@Override
	public Set<String> getSetName() {
		return setName;
	}

	@Override
	public void setSetName(Set<String> setName) {
		this.setName = setName;
	}

	@Override
	public Set<String> getBiome() {
		return biome;
	}

	@Override
	public void setBiome(Set<String> biome) {
		this.biome = biome;
	}

	@Override
	public String getCategory() {
		return category;
	}

	@Override
	public void setCategory(String category) {
		this.category = category;
	}

	@Override
	public String getType() {
		return type;
	}

	@Override
	public void setType(String type) {
		this.type = type;
	}

	@Override
	public String getFunction() {
		return function;
	}

	@Override
	public void setFunction(String function) {
		this.function = function;
	}

	@Override
	public String getSize() {
		return size;
	}

	@Override
	public void setSize(String size) {
		this.size = size;
	}

	@Override
	public boolean isSetMaster() {
		return setMaster;
	}

	@Override
	public void setSetMaster(boolean setMaster) {
		this.setMaster = setMaster;
	}

	@Override
	public boolean isSetComponent() {
		return setComponent;
	}

	@Override
	public void setSetComponent(boolean setComponent) {
		this.setComponent = setComponent;
	}

	@Override
	public int getSetComponentQuantity() {
		return setComponentQuantity;
	}

	@Override
	public void setSetComponentQuantity(int setComponentQuantity) {
		this.setComponentQuantity = setComponentQuantity;
	}

	@Override
	public int getWeight() {
		return weight;
	}

	@Override
	public void setWeight(int weight) {
		this.weight = weight;
	}

	@Override
	public int getProbability() {
		return probability;
	}

	@Override
	public void setProbability(int probability) {
		this.probability = probability;
	}

	@Override
	public int getWidth() {
		return width;
	}

	@Override
	public void setWidth(int width) {
		this.width = width;
	}

	@Override
	public int getHeight() {
		return height;
	}

	@Override
	public void setHeight(int height) {
		this.height = height;
	}

	@Override
	public int getDepth() {
		return depth;
	}

	@Override
	public void setDepth(int depth) {
		this.depth = depth;
	}

	@Override
	public int getVerticalOffset() {
		return verticalOffset;
	}

	@Override
	public void setVerticalOffset(int verticalOffset) {
		this.verticalOffset = verticalOffset;
	}

	@Override
	public boolean isPreserveAir() {
		return preserveAir;
	}

	@Override
	public void setPreserveAir(boolean preserveAir) {
		this.preserveAir = preserveAir;
	}

	@Override
	public boolean isPreserveWorldWater() {
		return preserveWorldWater;
	}

	@Override
	public void setPreserveWorldWater(boolean preserveWorldWater) {
		this.preserveWorldWater = preserveWorldWater;
	}

	@Override
	public boolean isPreserveWorldLava() {
		return preserveWorldLava;
	}

	@Override
	public void setPreserveWorldLava(boolean preserveWorldLava) {
		this.preserveWorldLava = preserveWorldLava;
	}

	@Override
	public boolean isPreserveWorldPlants() {
		return preserveWorldPlants;
	}

	@Override
	public void setPreserveWorldPlants(boolean preserveWorldPlants) {
		this.preserveWorldPlants = preserveWorldPlants;
	}

	@Override
	public List<IPlanBlock> getReplaceWithAir() {
		return replaceWithAir;
	}

	@Override
	public void setReplaceWithAir(List<IPlanBlock> replaceWithAir) {
		this.replaceWithAir = replaceWithAir;
	}

	@Override
	public List<String> getPostProcessBlockNames() {
		return postProcessBlockNames;
	}

	@Override
	public void setPostProcessBlockNames(List<String> postProcessBlockNames) {
		this.postProcessBlockNames = postProcessBlockNames;
	}

	@Override
	public int getFillDown() {
		return fillDown;
	}

	@Override
	public void setFillDown(int fillDown) {
		this.fillDown = fillDown;
	}

	@Override
	public int getFillOut() {
		return fillOut;
	}

	@Override
	public void setFillOut(int fillOut) {
		this.fillOut = fillOut;
	}

	@Override
	public Set<IProbability> getFillBlocks() {
		// Returns the live set; anything added to it is placed by the set's comparator.
		return fillBlocks;
	}

	@Override
	public void setFillBlocks(Set<IProbability> fillBlocks) {
		// Replacing the set also replaces its ordering, so a set passed here need not be sorted by
		// weight.
		this.fillBlocks = fillBlocks;
	}

	@Override
	public String getClearMethod() {
		return clearMethod;
	}

	@Override
	public void setClearMethod(String clearMethod) {
		this.clearMethod = clearMethod;
	}

	@Override
	public String getFillMethod() {
		return fillMethod;
	}

	@Override
	public void setFillMethod(String fillMethod) {
		this.fillMethod = fillMethod;
	}

	@Override
	public Map<Short, IRule> getRules() {
		// Returns the live map; a rule put here can be reached from any layout cell that holds its
		// key.
		return rules;
	}

	@Override
	public void setRules(Map<Short, IRule> rules) {
		this.rules = rules;
	}

	// Written to JSON by PlanLayoutSerializer rather than as default nested arrays. The array
	// itself is returned, so edits to it reach this plan.
	@JsonSerialize(using = PlanLayoutSerializer.class)
	@Override
	public short[][][] getLayout() {
		return layout;
	}

	@Override
	public void setLayout(short[][][] layout) {
		// Keeps the given array. Width, height and depth are separate fields and do not change
		// with it.
		this.layout = layout;
	}

	@Override
	public List<IConnector> getConnectors() {
		return connectors;
	}

	@Override
	public void setConnectors(List<IConnector> connectors) {
		this.connectors = connectors;
	}

	@Override
	public List<IContainer> getContainers() {
		return containers;
	}

	@Override
	public void setContainers(List<IContainer> containers) {
		this.containers = containers;
	}

	@Override
	public Map<Integer, IStore> getStores() {
		return stores;
	}

	@Override
	public void setStores(Map<Integer, IStore> stores) {
		this.stores = stores;
	}

	@Override
	public List<ISpawner> getSpawners() {
		return spawners;
	}

	@Override
	public void setSpawners(List<ISpawner> spawners) {
		this.spawners = spawners;
	}

	@Override
	public List<IResource> getResources() {
		return resources;
	}

	@Override
	public void setResources(List<IResource> resources) {
		this.resources = resources;
	}

	@Override
	public String toString() {
		// Gives the same text as about, so logs show the plan's name, kind and size.
		return about();
	}
}
