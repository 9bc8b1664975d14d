package com.bradatix.plans;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.bradatix.mod.Coords;
import com.bradatix.mod.ICoords;
import com.bradatix.plans.rule.ISpawn;
import com.bradatix.plans.rule.Spawn;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * id is left out of JSON, so a deserialized spawner gets a fresh random id from the default
 * constructor.
 */
@JsonPropertyOrder({ "name", "type", "coords", "spawns", "spawnNames"
})
public class Spawner implements ISpawner {
	// an instance id for tracking the spawn record
	@JsonIgnore
	private int id;
	
	// spawn group name
	private String name;
	
	// spawner type
	private String type;
	
	// coordinates of the spawner block
	private ICoords coords;
	// list of names of the spawns
	private List<String> spawnNames;
	
	// list of spawns
	private List<ISpawn> spawns;
	
	/**
	 * Default constructor
	 */
	public Spawner() {
		// The id is a random int. Only the copy constructor carries an existing id over.
		setId(new Random().nextInt());
		coords = new Coords();
		spawnNames = new ArrayList<>();
		spawns = new ArrayList<>();
	}

	// Leaves name and type null.
	public Spawner(Coords coords, List<ISpawn> spawns) {
		setId(new Random().nextInt());
		setCoords(coords);
		setSpawns(spawns);
		setSpawnNames(new ArrayList<>());
	}

	@Deprecated
	public Spawner(Coords coords, String name, String type, List<String> spawnNames) {
		setId(new Random().nextInt());
		setCoords(coords);
		setName(name);
		setType(type);
		setSpawnNames(spawnNames);
		setSpawns(new ArrayList<>());
	}
	
	/**
	 * Copy constructor.
	 * @param spawner
	 */
	public Spawner(ISpawner spawner) {
		// purposefully copy id
		setId(spawner.getId());
		setName(spawner.getName());
		setType(spawner.getType());
		
		// Lists and coords are copied, so changes to the copy do not reach the source. The
		// source's lists and coords must be non-null.
		List<String> spawnNames = new ArrayList<>();
		for(String name : spawner.getSpawnNames()) {
			spawnNames.add(name);
		}
		setSpawnNames(spawnNames);
		
		spawns = new ArrayList<>();
		for( ISpawn s : spawner.getSpawns()) {
			spawns.add(new Spawn(s));
		}
		
		setCoords(new Coords(spawner.getCoords()));
	}
	
	@Override
	public ISpawner copy() {
		return new Spawner(this);
	}
	
	/**
	 * @return the coords
	 */
	@Override
	public ICoords getCoords() {
		return coords;
	}

	/**
	 * @param coords the coords to set
	 */
	@Override
	public void setCoords(ICoords coords) {
		this.coords = coords;
	}

	/**
	 * @return the spawnNames
	 */
	@Override
	public List<String> getSpawnNames() {
		// Returns the live list; changes to it change this spawner.
		return spawnNames;
	}

	/**
	 * @param spawnNames the spawnNames to set
	 */
	@Override
	public void setSpawnNames(List<String> spawnNames) {
		this.spawnNames = spawnNames;
	}

	/**
	 * @return the name
	 */
	@Override
	public String getName() {
		return name;
	}

	/**
	 * @param name the name to set
	 */
	@Override
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @return the type
	 */
	@Override
	public String getType() {
		return type;
	}

	/**
	 * @param type the type to set
	 */
	@Override
	public void setType(String type) {
		this.type = type;
	}

	/**
	 * @return the spawns
	 */
	@Override
	public List<ISpawn> getSpawns() {
		// Returns the live list, not a copy.
		return spawns;
	}

	/**
	 * @param spawns the spawns to set
	 */
	@Override
	public void setSpawns(List<ISpawn> spawns) {
		this.spawns = spawns;
	}

	/**
	 * @return the id
	 */
	@Override
	public int getId() {
		return id;
	}

	/**
	 * @param id the id to set
	 */
	@Override
	public void setId(int id) {
		this.id = id;
	}

}
