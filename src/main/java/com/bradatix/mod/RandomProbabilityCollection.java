package com.bradatix.mod;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.NavigableMap;
import java.util.Random;
import java.util.TreeMap;

/**
 * A utility that can be used by a Map, List or Collection to dynamically select a random item based on the item's probability set value.
 *
 * @param <T>
 */
public class RandomProbabilityCollection<T extends IRandomProbabilityItem> {
	/**
	 * Keys are running totals of the weights, so each item owns the span up to its key.
	 */
	private final NavigableMap<Integer, T> map = new TreeMap<>();
	private Random random;
	private int total = 0;

	public RandomProbabilityCollection() {
		setRandom(new Random());
	}

	public RandomProbabilityCollection(Collection<T> collection) {
		this(new Random(), collection);
	}

	public RandomProbabilityCollection(Random random) {
		setRandom(random);
	}

	public RandomProbabilityCollection(Random random, Collection<T> collection) {
		setRandom(random);
		add(collection);
	}

	public void add(Collection<T> collection) {
		Iterator<T> iterator = collection.iterator();
		while (iterator.hasNext()) {
			T item = iterator.next();
			add(item.getProbability(), item);
		}
	}

	/**
	 * Weights of zero or less are ignored. Adding weights 3 and 5 gives keys 3 and 8, total 8.
	 */
	public void add(int weight, T item) {
		if (weight <= 0)
			return;
		total += weight;
		// The same item added twice gets two keys and twice the chance.
		map.put(total, item);
	}

	public T next() {
		if (map.isEmpty() || total < 1) {
			return null;
		}
		// Rolls 0 to total-1; with keys 3 and 8, rolls 0–2 pick the first, 3–7 the second.
		int value = getRandom().nextInt(total);
		// keys are cumulative weights; the first key above the roll owns it
		return map.higherEntry(value).getValue();
	}

	public void clear() {
		map.clear();
		// Resetting total makes new weights start again from zero.
		setTotal(0);
	}
	
	/**
	 * Get number of items stored in the collection.
	 * @return
	 */
	public int size() {
		if (map == null) return 0;
		
		return map.size();
	}

	/**
	 * @return the random
	 */
	public Random getRandom() {
		return random;
	}

	/**
	 * @param random the random to set
	 */
	public void setRandom(Random random) {
		this.random = random;
	}

	/**
	 * @return the total
	 */
	private int getTotal() {
		return total;
	}

	/**
	 * @param total the total to set
	 */
	private void setTotal(int total) {
		this.total = total;
	}

	/**
	 * @return the map
	 */
	public Map<Integer, T> getMap() {
		return map;
	}
}
