/*
 * Saves plans as JSON with PlansFileHandler and loads them back. It checks that name, layout, rule
 * blocks and connectors survive the round trip, and that saving with the last flag true also
 * writes null fields. It also checks that a truncated file loads as null, and that MakeJson.main
 * writes a plan.json the handler can read.
 */
package com.bradatix.plans.io;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.bradatix.mod.Coords;
import com.bradatix.mod.enums.Direction;
import com.bradatix.plans.IPlan;
import com.bradatix.plans.MakeJson;
import com.bradatix.plans.Plan;
import com.bradatix.plans.PlanBlock;
import com.bradatix.plans.config.IJsonMixinConfig;
import com.bradatix.plans.connector.Connector;
import com.bradatix.plans.connector.IConnector;
import com.bradatix.plans.rule.Rule;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class PlansFileHandlerTest {
	private final PlansFileHandler handler = new PlansFileHandler((IJsonMixinConfig) null);

	@Test
	public void aSavedPlanLoadsBackEqualAndABrokenFileGivesNull() throws Exception {
		Plan plan = new Plan();
		plan.setName("Round Trip");
		plan.setWidth(2);
		plan.setHeight(1);
		plan.setDepth(1);
		// A 2 by 1 by 1 plan whose single row holds rule 0 (air) and then rule 1 (stone).
		plan.setLayout(new short[][][] { { { 0, 1 } } });
		plan.getRules().put((short) 0, new Rule().setRuleId((short) 0));
		plan.getRules().get((short) 0).setBlock(new PlanBlock("minecraft:air", 0));
		plan.getRules().put((short) 1, new Rule().setRuleId((short) 1));
		plan.getRules().get((short) 1).setBlock(new PlanBlock("minecraft:stone", 0));
		Connector connector = new Connector();
		connector.setName("door");
		connector.setCoords(new Coords(1, 0, 0));
		connector.setDirection(Direction.EAST);
		plan.getConnectors().add(connector);

		File dir = Files.createTempDirectory("plans").toFile();
		// save takes the folder, with a trailing slash, and the file name separately, while load
		// takes the full File.
		handler.save(plan, dir.getPath() + "/", "round.plan.json", false);
		IPlan loaded = handler.load(new File(dir, "round.plan.json"), Plan.class);

		assertEquals("Round Trip", loaded.getName());
		assertArrayEquals(plan.getLayout()[0][0], loaded.getLayout()[0][0]);
		assertEquals(new PlanBlock("minecraft:stone", 0), loaded.getRules().get((short) 1).getBlock());
		IConnector c = loaded.getConnectors().get(0);
		assertEquals("door", c.getName());
		assertEquals(new Coords(1, 0, 0), c.getCoords());
		assertEquals(Direction.EAST, c.getDirection());
		// With the last argument true, unset fields are written too, so the unset category appears
		// as "category" : null.
		handler.save(plan, dir.getPath() + "/", "full.plan.json", true);
		assertTrue(new String(Files.readAllBytes(new File(dir, "full.plan.json").toPath())).contains("\"category\" : null"));

		File broken = new File(dir, "broken.plan.json");
		// The file is cut off inside the layout array, so it cannot be parsed, and load must give
		// null rather than throw.
		Files.write(broken.toPath(), "{ \"name\": \"Broken\", \"layout\": [[[0, ".getBytes());
		assertNull(handler.load(broken, Plan.class));
	}

	@Test
	public void makeJsonWritesAPlanThatLoadsBack() throws Exception {
		// MakeJson.main writes plan.json into the working directory, and the finally block deletes
		// it whatever the assertions give.
		File file = new File("plan.json");
		try {
			MakeJson.main(new String[0]);
			IPlan loaded = handler.load(file, Plan.class);
			assertEquals("Test Plan", loaded.getName());
			assertEquals("MyConnector", loaded.getConnectors().get(0).getName());
			assertEquals(1, loaded.getStores().get(0).getItems().size());
		} finally {
			file.delete();
		}
	}
}
