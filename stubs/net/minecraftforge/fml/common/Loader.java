// Stand-in for Minecraft 1.9.4 and Forge: only what the mods call, under the SRG names they call.
package net.minecraftforge.fml.common;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

/**
 * Finds the @Mod classes in the class path's folders, orders them by their required-after
 * dependencies, makes each, fills its @Mod.Instance and @SidedProxy (server side) fields and calls
 * its @Mod.EventHandler methods for each loading event.
 */
public class Loader {
	private static final List<Object> mods = new ArrayList<>();
	private static String activeModId;

	public static List<Object> loadMods(File configDir) throws Exception {
		Map<String, Class<?>> found = new LinkedHashMap<>();
		for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
			Path root = Paths.get(entry);
			if (!Files.isDirectory(root)) continue;
			try (Stream<Path> files = Files.walk(root)) {
				for (Path p : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
					String name = root.relativize(p).toString().replace(File.separatorChar, '.').replaceAll("\\.class$", "");
					Class<?> c = Class.forName(name, false, Loader.class.getClassLoader());
					if (c.isAnnotationPresent(Mod.class)) found.put(c.getAnnotation(Mod.class).modid(), c);
				}
			}
		}
		while (!found.isEmpty()) {
			Class<?> next = null;
			for (Class<?> c : found.values()) {
				boolean ready = true;
				for (String dep : c.getAnnotation(Mod.class).dependencies().split(";")) {
					if (dep.startsWith("required-after:") && found.containsKey(dep.substring(15).split("@")[0])) ready = false;
				}
				if (ready) { next = c; break; }
			}
			if (next == null) throw new IllegalStateException("Mods with circular dependencies: " + found.keySet());
			found.remove(next.getAnnotation(Mod.class).modid());
			Object mod = next.getConstructor().newInstance();
			for (Field f : next.getDeclaredFields()) {
				if (!Modifier.isStatic(f.getModifiers())) continue;
				f.setAccessible(true);
				if (f.isAnnotationPresent(Mod.Instance.class)) f.set(null, mod);
				if (f.isAnnotationPresent(SidedProxy.class)) f.set(null, Class.forName(f.getAnnotation(SidedProxy.class).serverSide()).getConstructor().newInstance());
			}
			mods.add(mod);
			System.out.println("Loaded mod " + next.getAnnotation(Mod.class).modid());
		}
		post(new net.minecraftforge.fml.common.event.FMLPreInitializationEvent(configDir));
		post(new net.minecraftforge.fml.common.event.FMLInitializationEvent());
		post(new net.minecraftforge.fml.common.event.FMLPostInitializationEvent());
		return mods;
	}

	/** Calls each mod's event handler for the event, in load order. */
	public static void post(Object event) throws Exception {
		for (Object mod : mods) {
			activeModId = mod.getClass().getAnnotation(Mod.class).modid();
			for (Method m : mod.getClass().getMethods()) {
				if (m.isAnnotationPresent(Mod.EventHandler.class) && m.getParameterTypes()[0].isInstance(event)) m.invoke(mod, event);
			}
		}
		activeModId = null;
	}

	/** The mod whose event handler is running, which names what it registers. */
	public static String activeModId() { return activeModId; }
}
