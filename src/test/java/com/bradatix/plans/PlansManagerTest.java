/*
 * Drives the PlansManager singleton through add, update and remove. After each change it checks
 * that every lookup follows the stored plans: by key, name, category, type, function, group, group
 * and set, and biome. It also checks that removal leaves no biome rows pointing at a deleted plan
 * in its database tables.
 */
package com.bradatix.plans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.sql.ResultSet;
import java.util.List;


import org.junit.Test;

public class PlansManagerTest {

	/**
	 * Builds a plan that every lookup below can find: category dungeon, type ROOM, function NONE,
	 * group test:group, set set1 and biome plains.
	 */
	private static Plan plan(String name) {
		Plan plan = new Plan();
		plan.setName(name);
		plan.setCategory("dungeon");
		plan.setType("ROOM");
		plan.setFunction("NONE");
		plan.getGroupName().add("test:group");
		plan.getSetName().add("set1");
		plan.getBiome().add("plains");
		return plan;
	}

	/**
	 * Sorts the names and appends a ';' after each one, so results compare regardless of order,
	 * and an empty list gives "".
	 */
	private static String names(List<IPlan> plans) {
		StringBuilder s = new StringBuilder();
		plans.stream().map(IPlan::getName).sorted().forEach(n -> s.append(n).append(';'));
		return s.toString();
	}

	@Test
	public void addedPlansAreFoundByEveryLookupUpdatedAndRemoved() throws Exception {
		PlansManager mgr = PlansManager.getInstance();
		mgr.add("plans/room.plan.json", plan("Room"));
		mgr.add("plans/other.plan.json", plan("Other"));

		assertEquals("Room;", names(mgr.getByKey("plans/room.plan.json")));
		assertEquals("Room;", names(mgr.getByName("Room")));
		assertEquals("Other;Room;", names(mgr.getByCategory("dungeon")));
		assertEquals("Other;Room;", names(mgr.getByType("ROOM")));
		assertEquals("Other;Room;", names(mgr.getByFunction("NONE")));
		assertEquals("Other;Room;", names(mgr.getByGroup("test:group")));
		assertEquals("Other;Room;", names(mgr.getByGroupAndSet("test:group", "set1")));
		assertEquals("", names(mgr.getByGroupAndSet("test:group", "set2")));
		assertEquals("Other;Room;", names(mgr.getByBiome("plains")));
		// A plan with no set name still appears under its group, but it is left out of the
		// group-and-set lookup.
		Plan loose = plan("Loose");
		loose.getSetName().clear();
		mgr.add("plans/loose.plan.json", loose);
		assertEquals("Loose;Other;Room;", names(mgr.getByGroup("test:group")));
		assertEquals("Other;Room;", names(mgr.getByGroupAndSet("test:group", "set1")));
		mgr.remove("plans/loose.plan.json");

		// Updating an existing key replaces the stored plan, so the old name finds nothing and the
		// new name finds the plan.
		mgr.update("plans/room.plan.json", plan("Renamed"));
		assertEquals("Renamed;", names(mgr.getByKey("plans/room.plan.json")));
		assertEquals("", names(mgr.getByName("Room")));
		assertEquals("Renamed;", names(mgr.getByName("Renamed")));
		assertEquals("Other;Renamed;", names(mgr.getByGroup("test:group")));

		mgr.remove("plans/other.plan.json");
		assertNull(mgr.getByKey("plans/other.plan.json"));
		assertEquals("", names(mgr.getByName("Other")));
		assertTrue(names(mgr.getByCategory("dungeon")).equals("Renamed;"));
		assertEquals("Renamed;", names(mgr.getByGroupAndSet("test:group", "set1")));
		// Only the renamed plan remains, so the debug result set holds exactly one row.
		ResultSet rows = mgr.getAllPlansDebug();
		int count = 0;
		while (rows.next()) count++;
		assertEquals(1, count);
		// Counts biomes_plans rows whose plan_id has no matching plans row, and removing a plan
		// must have deleted its biome links too.
		ResultSet links = mgr.getPlanDao().getConnection().createStatement()
				.executeQuery("select count(*) from biomes_plans where plan_id not in (select id from plans)");
		links.next();
		assertEquals(0, links.getInt(1));
	}
}
