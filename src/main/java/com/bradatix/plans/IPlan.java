package com.bradatix.plans;

import com.bradatix.mod.ICoords;
import com.bradatix.mod.IRandomProbabilityItem;
import com.bradatix.plans.connector.IConnector;
import com.bradatix.plans.rule.IProbability;
import com.bradatix.plans.rule.IRule;
import com.bradatix.plans.store.IStore;

import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.util.math.Vec3i;

/**
 * IPlan is a chunk of world data (or pattern of blocks) that the build engine can build in a world.
 * <p>
 * thoughts: move properties of plan into a separate class for - can be for plan, or another meta plan annotation
 * store connectors in plan. Ones that a plan was realized from can be found in RealizedPlan
 * 
 * TODO need a POJO (for json) (validate against the plan-schema.json)
 * <pre>
 * {
 *    "id" : 12345,
 *    "creationDate" : 18678187,
 *    "creator" : "name of creator",
 *    "name" : "Plan 1",
 *    "groupName" : "group 1",
 *    "version" : "1.0.0",
 *    "biome" : ["jungle", "swamp"],
 *    "height" : 3,
 *    "width"  : 2,
 *    "depth"  : 2,
 *    "description" : "Describe your plan",
 *    "category" : ABYSS, CASTLE, MARINE, 
 *    "level" : "A,B,C..."
 *    "function" : ROOM, UNDERGROUND, ROOFTOP,
 *    "size" : "LARGE", "MEDIUM", "SMALL",
 *    "probability" : 0-100,
 *    "layout" : []
 *    "rules" : {
 *    },
 *    "connectors" : [
 *    ]
 *    "replaceAir": 
 * }
 * </pre>
 * the following are valid JSON connector examples:
 * <pre>
 *    "connectors" : [
 *                     {
 *                        "type" : "Door",
 *                        "face" : "Interior",
 *                        "targetName" : "Door", // only matches start of target name
 *                        "coords" : [1, 2, 3],
 *                        "direction" : ["NORTH", "SOUTH", "EAST", "WEST"]
 *                     },
 *                     {
 *                        "type" : "Door",
 *                        "face" : "Interior",
 *                        "targetName" : ["3dBlue", "8 Wood"],
 *                        "coords" : [1, 2, 3],
 *                        "direction" : ["NORTH", "SOUTH", "EAST", "WEST"]
 *                     }
 *    ]
 * </pre>
 * the following are valid JSON and Java example for ZONE:
 * <pre>
 *    "zones" : [
 *    ]
 * </pre>
 * Zone definition for Json will be an array of strings naming of the zones. eg. ["A","B"] <br/>
 * In the Java class it will be a Set of IZone types.
 * <br/>
 * portals;
 * <pre>
 *   "portals" : [
 *        "type": "portal",
 *        "template": "Grid Dungeon",
 *        "groupId": "Grid Dungeon",
 *        "level" : "A",
 *        "tags": [...],
 *        "rules": "Portal rules map",
 *        "connectors": [...]
 *   ]   
 * </pre>
 * <pre>
 * "groups": { // multiple groups are allowed, but only 1 can be selected during build logic [see Full Pack > Rooms > Grid Dungeons. The group name is "Grid Dungeon".]
 *     "Grid Dungeon": { // grouping is for distinctly different layouts, eg. Wet vs Dry
 *        "members": [
 *            "Grid Dungeon Entry Wet 1", // The plan set master
 *            "Grid Dungeon Entry 2",
 *            "Grid Dungeon Entry 3",
 *            "Grid Dungeon Entry 4",
 *            "..."
 *         ]
 *     }
 * }
 * </pre>
 * <pre>
 * "warpGroups": {
 *    ""warpGroup" : {
 *       "name": "warpGroup",
 *       "starts": [...],
 *       "ends": [...]
 *    }
 * }
 * </pre>
 * <pre>
 *      "doors": [
 *        {
 *        "name": "doorDirt",
 *        "layout": [ ]
 *   }
 *   ]
 * </pre>
 *
 */
public interface IPlan extends IRandomProbabilityItem {

	/**
	 * Whether collections and layout are shared or duplicated is left to the implementation.
	 */
	IPlan copy();

	/**
	 * Tests for unknown json property names and handles these if implemented.
	 * @param property
	 * @param value
	 */
	void handleUnknown(String property, Object value);

	/**
	 * Returns a free-form text summary; nothing here fixes its format.
	 */
	String about();

	/**
	 * @return the id
	 */
	int getId();

	/**
	 * @param id the id to set
	 */
	void setId(int id);

	/**
	 * @return the height
	 */
	int getHeight();

	/**
	 * @param height the height to set
	 */
	void setHeight(int height);

	/**
	 * @return the width
	 */
	int getWidth();

	/**
	 * @param width the width to set
	 */
	void setWidth(int width);

	/**
	 * @return the depth
	 */
	int getDepth();

	/**
	 * @param depth the depth to set
	 */
	void setDepth(int depth);

	/**
	 * @return the name
	 */
	String getName();

	/**
	 * @param name the name to set
	 */
	void setName(String name);

	/**
	 * @return the description
	 */
	String getDescription();

	/**
	 * @param description the description to set
	 */
	void setDescription(String description);

	/**
	 * @return the version
	 */
	String getVersion();

	/**
	 * @param version the version to set
	 */
	void setVersion(String version);

	/**
	 * @return the creator
	 */
	String getCreator();

	/**
	 * @param creator the creator to set
	 */
	void setCreator(String creator);

	/**
	 * @return the createDate
	 */
	String getCreateDate();

	/**
	 * @param createDate the createDate to set
	 */
	void setCreateDate(String createDate);

	/**
	 * @return the planClass
	 */
	String getPlanClass();

	/**
	 * @param planClass the planClass to set
	 */
	void setPlanClass(String planClass);

	/**
	 * @return the planVersion
	 */
	String getPlanVersion();

	/**
	 * @param planVersion the planVersion to set
	 */
	void setPlanVersion(String planVersion);

	/**
	 * NOTE this is needs to be a set type for YAML serialization/deserialization
	 * @return the groupName
	 */
	Set<String> getGroupName();

	/**
	 * @param groupName the groupName to set
	 */
	void setGroupName(Set<String> groupName);

	/**
	 * @return the layout
	 */
	short[][][] getLayout();

	/**
	 * @param layout the layout to set
	 */
	void setLayout(short[][][] layout);

	/**
	 * @return the connectors
	 */
	List<IConnector> getConnectors();

	/**
	 * @param connectors the connectors to set
	 */
	void setConnectors(List<IConnector> connectors);

	/**
	 * NOTE this here is needed to be a set type for YAML serialization/deserialization
	 * @return the setName
	 */
	Set<String> getSetName();

	/**
	 * @param setName the setName to set
	 */
	void setSetName(Set<String> setName);

	/**
	 * @return the category
	 */
	String getCategory();

	/**
	 * @param category the category to set
	 */
	void setCategory(String category);

	/**
	 * @return the type
	 */
	String getType();

	/**
	 * TODO Type enum class is probably placed in the wrong namespace
	 * @param type the type to set
	 */
	void setType(String type);

	/**
	 * @return the function
	 */
	String getFunction();

	/**
	 * @param function the function to set
	 */
	void setFunction(String function);

	/**
	 * @return the containers
	 */
	List<IContainer> getContainers();
	/**
	 * @param containers the containers to set
	 */
	void setContainers(List<IContainer> containers);

	/**
	 * @return the verticalOffset
	 */
	int getVerticalOffset();

	/**
	 * @param verticalOffset the verticalOffset to set
	 */
	void setVerticalOffset(int verticalOffset);

	/**
	 * @return the preserveAir
	 */
	boolean isPreserveAir();

	/**
	 * @param preserveAir the preserveAir to set
	 */
	void setPreserveAir(boolean preserveAir);

	/**
	 * @return the replaceWithAir
	 */
	List<IPlanBlock> getReplaceWithAir();

	/**
	 * @param replaceWithAir the replaceWithAir to set
	 */
	void setReplaceWithAir(List<IPlanBlock> replaceWithAir);

	/**
	 * @return the preserveWorldWater
	 */
	boolean isPreserveWorldWater();

	/**
	 * @param preserveWorldWater the preserveWorldWater to set
	 */
	void setPreserveWorldWater(boolean preserveWorldWater);

	/**
	 * @return the preserveWorldLava
	 */
	boolean isPreserveWorldLava();

	/**
	 * @param preserveWorldLava the preserveWorldLava to set
	 */
	void setPreserveWorldLava(boolean preserveWorldLava);

	/**
	 * @return the preserveWorldPlants
	 */
	boolean isPreserveWorldPlants();

	/**
	 * @param preserveWorldPlants the preserveWorldPlants to set
	 */
	void setPreserveWorldPlants(boolean preserveWorldPlants);

	/**
	 * @return the postProcessBlockNames
	 */
	List<String> getPostProcessBlockNames();

	/**
	 * @param postProcessBlockNames the postProcessBlockNames to set
	 */
	void setPostProcessBlockNames(List<String> postProcessBlockNames);

	/**
	 * @return the stores
	 */
	Map<Integer, IStore> getStores();

	/**
	 * @param stores the stores to set
	 */
	void setStores(Map<Integer, IStore> stores);

	/**
	 * @return the resources
	 */
	List<IResource> getResources();

	/**
	 * @param resources the resources to set
	 */
	void setResources(List<IResource> resources);

	/**
	 * @return the spawners
	 */
	List<ISpawner> getSpawners();

	/**
	 * @param spawners the spawners to set
	 */
	void setSpawners(List<ISpawner> spawners);

	/**
	 * @return the rules
	 */
	Map<Short, IRule> getRules();

	/**
	 * @param rules the rules to set
	 */
	void setRules(Map<Short, IRule> rules);

	/**
	 * @return the setMaster
	 */
	boolean isSetMaster();

	/**
	 * @param setMaster the setMaster to set
	 */
	void setSetMaster(boolean setMaster);

	/**
	 * @return the setComponent
	 */
	boolean isSetComponent();

	/**
	 * @param setComponent the setComponent to set
	 */
	void setSetComponent(boolean setComponent);

	/**
	 * MUST be implemented by the actual Plan impl
	 * @return the weight
	 */
	int getWeight();

	/**
	 * @param weight the weight to set
	 */
	void setWeight(int weight);

	/**
	 * @return the size
	 */
	String getSize();

	/**
	 * @param size the size to set
	 */
	void setSize(String size);

	/**
	 * @return the setComponentQuantity
	 */
	int getSetComponentQuantity();

	/**
	 * @param setComponentQuantity the setComponentQuantity to set
	 */
	void setSetComponentQuantity(int setComponentQuantity);

	/**
	 * @return the biome
	 */
	Set<String> getBiome();

	/**
	 * @param biome the biome to set
	 */
	void setBiome(Set<String> biome);

	/**
	 * Fill settings have no contract in this interface beyond their types. Methods are plain
	 * strings and blocks are probability entries.
	 */
	int getFillDown();

	void setFillDown(int fillDown);

	int getFillOut();

	void setFillOut(int fillOut);

	Set<IProbability> getFillBlocks();

	void setFillBlocks(Set<IProbability> fillBlocks);

	String getClearMethod();

	void setClearMethod(String clearMethod);

	String getFillMethod();

	void setFillMethod(String fillMethod);

	/**
	 * Looks up one connector by its numeric id.
	 */
	IConnector findConnectorById(int connectorId);
	
	/**
	 * @return the probability
	 */
	@Override
	int getProbability();

	/**
	 * @param probability the probability to set
	 */
	void setProbability(int probability);

	/**
	 * MUST be implemented by the actual Plan impl
	 * @return
	 */
	Vec3i getVec3i();

	/**
	 * Declared alongside getVec3i, so implementations provide both a Vec3i and an ICoords.
	 */
	ICoords getCoords();

}
