/*
 * Checks that a weighted random draw skips a zero-weight spawn, and that clearing the collection
 * makes the next draw return null.
 */
package com.bradatix.mod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.bradatix.plans.rule.ISpawn;
import com.bradatix.plans.rule.Spawn;

import java.util.Arrays;
import java.util.Random;

import org.junit.Test;

public class RandomProbabilityCollectionTest {

	@Test
	public void anItemWithoutWeightIsNeverDrawnAndAnEmptyCollectionGivesNull() {
		RandomProbabilityCollection<ISpawn> spawns = new RandomProbabilityCollection<>(new Random(1),
				Arrays.asList(new Spawn("Zombie", 1, 0), new Spawn("Skeleton", 1, 30)));
		// With a seeded Random, fifty draws in a row must all give the weight-30 entry, because
		// the weight-0 entry is never chosen.
		for (int i = 0; i < 50; i++) assertEquals("Skeleton", spawns.next().getName());
		spawns.clear();
		assertNull(spawns.next());
	}
}
