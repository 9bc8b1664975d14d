package com.bradatix.server;

import static org.junit.Assert.assertTrue;

import java.nio.file.Files;

import org.junit.Test;

public class ServerTest {

	@Test
	public void theServerLoadsTheModsGeneratesAndSavesTheWorld() throws Exception {
		ServerRun server = new ServerRun();
		String out = server.run("selectallplans", "tp 400 70 400", "save-all", "stop");
		assertTrue(out, out.contains("Loaded mod ModUtilsLib"));
		assertTrue(out, out.contains("Loaded mod ModUtilsLib\nLoaded mod PlansAPI\nLoaded mod LabyrinthsAPI"));
		assertTrue(out, out.contains("Player joined"));
		assertTrue(out, out.contains("The SELECT * PLANS has completed."));
		assertTrue(Files.readAllLines(server.file("dumps/all-plans.csv").toPath()).get(0).startsWith("ID,PLAN_KEY,NAME"));
		assertTrue(out, out.contains("Teleported Player to 400.0 70.0 400.0"));
		assertTrue(out, Files.readAllLines(server.file("world/chunks.txt").toPath()).contains("25 25"));
		assertTrue(server.file("world/blocks.txt").exists());
		assertTrue(server.file("world/data/labyrinthsWorldDataKey.dat").exists());
	}
}
