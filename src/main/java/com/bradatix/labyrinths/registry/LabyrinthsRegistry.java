/*
 * Process-wide singleton that holds labyrinth metadata by string key, with several entries allowed
 * per key and at most 25 values in total. When the registry is full, register first removes every
 * entry under the key inserted earliest, then adds the new entry. get returns null for an unknown
 * key, and getEntries returns the distinct values in no set order.
 */
package com.bradatix.labyrinths.registry;

import com.google.common.collect.LinkedListMultimap;
import com.google.common.collect.ListMultimap;
import com.google.common.collect.Sets;
import com.bradatix.labyrinths.ILabyrinthMeta;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class LabyrinthsRegistry {
	/**
	 * Counts key-value pairs, not keys: if 25 values sit under key "a", registering under "b"
	 * removes all 25 and leaves one entry.
	 */
	private static final int MAX_SIZE = 25;
	public static Logger log = LogManager.getLogger("Labyrinths");

	// singleton
	private static LabyrinthsRegistry instance = new LabyrinthsRegistry();

	private ListMultimap<String, ILabyrinthMeta> registry;

	private LabyrinthsRegistry() {
		super();
		registry = LinkedListMultimap.create();
	}

	public static LabyrinthsRegistry getInstance() {
		return instance;
	}

	public boolean isRegistered(String key) {
		return registry.containsKey(key);
	}

	public synchronized void register(String key, ILabyrinthMeta plan) {
		log.debug("Registering labyrinth using key: " + key);
		// evict the oldest key once the registry is full
		if (registry.size() >= MAX_SIZE) {
			// LinkedListMultimap iterates keys in first-insertion order, so this is the oldest key
			// still present, which can be the same key being registered.
			String headKey = registry.keySet().iterator().next();
			unregister(headKey);
		}
		registry.put(key, plan);
	}

	public synchronized void unregister(String key) {
		if (registry.containsKey(key)) {
			registry.removeAll(key);
		}
	}

	public List<ILabyrinthMeta> get(String key) {
		List<ILabyrinthMeta> labs = null;
		if (registry.containsKey(key)) {
			// Guava returns a live view of the values for this key, so changes to the returned
			// list change the registry.
			labs = registry.get(key);
		}
		return labs;
	}
	
	public List<ILabyrinthMeta> getEntries() {
		// The HashSet drops duplicates by equals/hashCode, so a meta registered under two keys
		// appears once.
		HashSet<ILabyrinthMeta> set = Sets.newHashSet(registry.values());
		return new ArrayList<>(set);
	}

}
