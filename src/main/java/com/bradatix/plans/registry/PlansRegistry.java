package com.bradatix.plans.registry;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.bradatix.plans.IPlan;

import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * All plans are registered. Keyed by a String. Any number of plans can be registered using the same key. Multiple calls
 * will return multiple plans. Super simple singleton.
 *
 */
public class PlansRegistry {
	public static Logger log = LogManager.getLogger("Plans");

	/**
	 * Also created eagerly by the static block, so the registry exists once the class loads.
	 */
	private static PlansRegistry instance;
	private ListMultimap<String, IPlan> registry;

	static {
		getInstance();
	}

	public static synchronized PlansRegistry getInstance() {
		if (instance == null) {
			log.debug("Creating new instance of PlansRegistry");
			instance = new PlansRegistry();
		} 
		return instance;
	}

	private PlansRegistry() {
		registry = ArrayListMultimap.create();
	}

	public boolean isRegistered(String key) {
		return registry.containsKey(key);
	}

	/**
	 * Duplicates are kept: registering the same key twice yields two entries under it.
	 */
	public synchronized void register(String key, IPlan plan) {
		log.debug("Registering plan using key: " + key);
		registry.put(key, plan);
	}

	/**
	 * Removes every plan under the key.
	 */
	public synchronized void unregister(String key) {
		if (registry.containsKey(key)) {
			registry.removeAll(key);
		}
	}

	/**
	 * Returns copies, so callers can change them without touching the registry. Unknown keys give
	 * an empty list, never null.
	 */
	public synchronized List<IPlan> get(String key) {
		List<IPlan> plans = null;
		if (registry.containsKey(key)) {
			plans = registry.get(key);
		}
		
		// create a copy of the plans to pass back
		List<IPlan> newPlans = new ArrayList<>();
		if (plans != null) {
			for(IPlan plan : plans) {
				newPlans.add(plan.copy());
			}
		}
		return newPlans;
	}

	 
}
