package com.bradatix.server;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;

/**
 * Runs the README's start command (the stand-in server) in a new folder holding run/'s mod files (plans and builder config), with console lines on
 * its standard input, and collects what it prints.
 */
public class ServerRun {
	public final Path dir;
	private final StringBuffer out = new StringBuffer();
	private Process process;
	private Thread reader;

	public ServerRun() throws IOException {
		dir = Files.createTempDirectory("run");
		Path source = Paths.get("run/mods");
		if (!Files.exists(source)) return;
		try (Stream<Path> files = Files.walk(source)) {
			for (Path p : (Iterable<Path>) files::iterator) {
				Path target = dir.resolve("mods").resolve(source.relativize(p).toString());
				if (Files.isDirectory(p)) Files.createDirectories(target);
				else Files.copy(p, target, StandardCopyOption.REPLACE_EXISTING);
			}
		}
	}

	/** Writes the config file under config/, as a player would before a start. */
	public ServerRun config(String name, String text) throws IOException {
		Path file = dir.resolve("config/" + name);
		Files.createDirectories(file.getParent());
		Files.write(file, text.getBytes(StandardCharsets.UTF_8));
		return this;
	}

	public ServerRun start() throws IOException {
		out.setLength(0);
		process = new ProcessBuilder("java", "-cp", System.getProperty("java.class.path"), "net.minecraft.server.MinecraftServer", "42")
				.directory(dir.toFile()).redirectErrorStream(true).start();
		reader = new Thread(() -> {
			InputStream in = process.getInputStream();
			byte[] buffer = new byte[8192];
			try {
				for (int n; (n = in.read(buffer)) > 0;) out.append(new String(buffer, 0, n, StandardCharsets.UTF_8));
			} catch (IOException e) {
				out.append(e);
			}
		});
		reader.setDaemon(true);
		reader.start();
		return this;
	}

	/** Types a line at the console and waits for the server to print the expected text after it. */
	public String send(String line, String expected) throws Exception {
		int from = out.length();
		OutputStream in = process.getOutputStream();
		in.write((line + "\n").getBytes(StandardCharsets.UTF_8));
		in.flush();
		for (int i = 0; i < 1200 && out.indexOf(expected, from) < 0 && process.isAlive(); i++) Thread.sleep(100);
		if (out.indexOf(expected, from) < 0) throw new AssertionError("No \"" + expected + "\" after " + line + ":\n" + out);
		return out.substring(from);
	}

	/** Starts the server, types the lines and returns all it printed once it stops. */
	public String run(String... lines) throws Exception {
		start();
		process.getOutputStream().write((String.join("\n", lines) + "\n").getBytes(StandardCharsets.UTF_8));
		process.getOutputStream().close();
		if (!process.waitFor(5, TimeUnit.MINUTES)) process.destroyForcibly();
		reader.join(10000);
		return out.toString();
	}

	public File file(String name) {
		return dir.resolve(name).toFile();
	}
}
