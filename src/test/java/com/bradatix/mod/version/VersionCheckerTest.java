/*
 * Serves a JSON list of Minecraft-to-mod version pairs from a local HttpServer. It checks that
 * VersionChecker.getVersion returns the mod version paired with the given Minecraft version, and
 * null when no pair matches or the server is down.
 */
package com.bradatix.mod.version;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class VersionCheckerTest {

	@Test
	public void returnsTheModVersionListedForTheMinecraftVersionAndNullWhenUnreachable() throws Exception {
		// Port 0 lets the system pick a free port, which is read back to build the URL.
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		byte[] body = "[{\"minecraft\":\"1.8.9\",\"mod\":\"1.0.0\"},{\"minecraft\":\"1.9.4\",\"mod\":\"2.3.1\"}]".getBytes(StandardCharsets.UTF_8);
		server.createContext("/versions.json", exchange -> {
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		String url = "http://localhost:" + server.getAddress().getPort() + "/versions.json";
		try {
			assertEquals(new BuildVersion(2, 3, 1), VersionChecker.getVersion(url, new BuildVersion(1, 9, 4)));
			assertNull(VersionChecker.getVersion(url, new BuildVersion(1, 10, 2)));
		} finally {
			server.stop(0);
		}
		// This runs after the server has stopped, so the request cannot connect, and getVersion
		// must return null rather than throw.
		assertNull(VersionChecker.getVersion(url, new BuildVersion(1, 9, 4)));
	}
}
