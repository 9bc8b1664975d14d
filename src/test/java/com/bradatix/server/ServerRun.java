package com.bradatix.server;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;

/**
 * Runs the README's start command (the stand-in server) in a copy of run/, with console lines on
 * its standard input, and returns what it printed.
 */
public class ServerRun {
	public final Path dir;

	public ServerRun() throws IOException {
		dir = Files.createTempDirectory("run");
		Path source = Paths.get("run");
		if (!Files.exists(source)) return;
		try (Stream<Path> files = Files.walk(source)) {
			for (Path p : (Iterable<Path>) files::iterator) {
				Path target = dir.resolve(source.relativize(p).toString());
				if (Files.isDirectory(p)) Files.createDirectories(target);
				else Files.copy(p, target, StandardCopyOption.REPLACE_EXISTING);
			}
		}
	}

	public String run(String... lines) throws Exception {
		Process process = new ProcessBuilder("java", "-cp", System.getProperty("java.class.path"), "net.minecraft.server.MinecraftServer", "42")
				.directory(dir.toFile()).redirectErrorStream(true).start();
		process.getOutputStream().write((String.join("\n", lines) + "\n").getBytes(StandardCharsets.UTF_8));
		process.getOutputStream().close();
		byte[] out = readAll(process);
		if (!process.waitFor(5, TimeUnit.MINUTES)) process.destroyForcibly();
		return new String(out, StandardCharsets.UTF_8);
	}

	private static byte[] readAll(Process process) throws IOException {
		java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		for (int n; (n = process.getInputStream().read(buffer)) > 0;) out.write(buffer, 0, n);
		return out.toByteArray();
	}

	public File file(String name) {
		return dir.resolve(name).toFile();
	}
}
