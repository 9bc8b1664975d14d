/*
 * Gives one shared access point to LabyrinthsRegistry, which maps a string key to labyrinth
 * metadata. Each method checks isRegistered first: add only registers new keys, remove only
 * touches existing ones, and get returns null for an unknown key.
 */
package com.bradatix.labyrinths;

import com.bradatix.labyrinths.registry.LabyrinthsRegistry;

import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class LabyrinthsManager {
	public static Logger log = LogManager.getLogger("Labyrinths");

	private static LabyrinthsManager instance = new LabyrinthsManager();
	private static LabyrinthsRegistry registry = LabyrinthsRegistry.getInstance();

	private LabyrinthsManager() {

	}

	public static LabyrinthsManager getInstance() {
		return instance;
	}

	/**
	 * 
	 * @param key
	 * @param lab
	 */
	public void add(String key, ILabyrinthMeta lab) {

		// add if not already exists
		if (!registry.isRegistered(key)) {
			log.info("Registering key " + key + " to labyrinth meta: " + lab);
			// An existing key is left as it is, so a second add under the same key does not
			// replace its metadata.
			registry.register(key, lab);
		}
	}
	
	/**
	 * 
	 * @param key
	 */
	public void remove(String key) {
		// remove if already exists
		if (registry.isRegistered(key)) {
			log.info("Unregistering labyrinth meta by key:" + key);
			registry.unregister(key);
		}
	}
	
	/**
	 * 
	 * @param key
	 * @return
	 */
	public List<ILabyrinthMeta> get(String key) {
		List<ILabyrinthMeta> labs = null;
		if (registry.isRegistered(key)) {
			log.debug("Key " + key + " is registered... fetching labyrinth meta.");
			labs = registry.get(key);
			log.debug("Fetched meta(s): " + labs);
		}
		else {
			log.debug("Key " + key + " is not registered.  Returning null.");
		}
		// Null here means the key is not registered, not that it holds an empty list.
		return labs;
	}
}
