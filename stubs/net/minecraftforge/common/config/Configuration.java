// Stand-in for Minecraft 1.9.4 and Forge: only what the mods call, under the SRG names they call.
package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * A config file in Forge's layout: categories in braces, one "T:name=value" line a property
 * (T is S, B or I), lists as "S:name <" with a value a line up to ">", comments after "#". A get
 * makes a missing property with its default and marks the config changed.
 */
public class Configuration {
	private final File file;
	private final Map<String, Map<String, List<String>>> categories = new TreeMap<>();
	private final Map<String, String> comments = new LinkedHashMap<>();
	private boolean changed;

	/**
	 * Unlike Forge, whose constructor reads the file at once, this stub reads nothing until load
	 * is called.
	 */
	public Configuration(File file) {
		this.file = file;
	}

	public void load() {
		if (!file.exists()) return;
		try {
			String category = null;
			List<String> list = null;
			for (String line : Files.readAllLines(file.toPath())) {
				line = line.trim();
				if (line.isEmpty() || line.startsWith("#")) continue;
				if (list != null) {
					if (line.equals(">")) list = null;
					else list.add(line);
				} else if (line.endsWith("{")) {
					category = line.substring(0, line.length() - 1).trim();
				} else if (line.equals("}")) {
					// A closing brace leaves every category here, while Forge returns to the
					// parent of a nested one, so the properties after a nested category ends are
					// skipped.
					category = null;
				} else if (category != null && line.endsWith("<")) {
					list = new ArrayList<>();
					category(category).put(line.substring(2, line.length() - 1).trim(), list);
				} else if (category != null && line.contains("=")) {
					int i = line.indexOf('=');
					category(category).put(line.substring(2, i), new ArrayList<>(Arrays.asList(line.substring(i + 1))));
				}
			}
		} catch (IOException e) {
			throw new RuntimeException("Unable to read " + file, e);
		}
	}

	private Map<String, List<String>> category(String category) {
		return categories.computeIfAbsent(category, c -> new TreeMap<>());
	}

	private List<String> get(String category, String name, String type, List<String> defaults, String comment) {
		comments.put(category + "." + name, type + comment);
		List<String> value = category(category).get(name);
		if (value == null) {
			value = new ArrayList<>(defaults);
			category(category).put(name, value);
			changed = true;
		}
		return value;
	}

	public String getString(String name, String category, String defaultValue, String comment) {
		return get(category, name, "S", Arrays.asList(defaultValue), comment).get(0);
	}

	public boolean getBoolean(String name, String category, boolean defaultValue, String comment) {
		// Any text other than "true" (case aside) gives false here, while Forge gives the default
		// for a value that is not a boolean.
		return Boolean.parseBoolean(get(category, name, "B", Arrays.asList(String.valueOf(defaultValue)), comment).get(0));
	}

	/** The value, clamped to min..max; one that is not a number gives the default. */
	public int getInt(String name, String category, int defaultValue, int minValue, int maxValue, String comment) {
		String text = get(category, name, "I", Arrays.asList(String.valueOf(defaultValue)), comment + " [range: " + minValue + " ~ " + maxValue + ", default: " + defaultValue + "]").get(0);
		int value;
		try {
			value = Integer.parseInt(text.trim());
		} catch (NumberFormatException e) {
			value = defaultValue;
		}
		return Math.max(minValue, Math.min(maxValue, value));
	}

	public String[] getStringList(String name, String category, String[] defaultValues, String comment) {
		comments.put(category + "." + name + "<", "");
		return get(category, name, "S", Arrays.asList(defaultValues), comment).toArray(new String[0]);
	}

	public void setCategoryComment(String category, String comment) {
		comments.put(category, comment);
	}

	public boolean hasChanged() {
		return changed;
	}

	public void save() {
		file.getParentFile().mkdirs();
		try (PrintWriter out = new PrintWriter(file)) {
			out.println("# Configuration file");
			for (Map.Entry<String, Map<String, List<String>>> c : categories.entrySet()) {
				out.println();
				if (comments.containsKey(c.getKey())) out.println("# " + comments.get(c.getKey()));
				out.println(c.getKey() + " {");
				for (Map.Entry<String, List<String>> p : c.getValue().entrySet()) {
					String key = c.getKey() + "." + p.getKey();
					String typed = comments.getOrDefault(key, "S");
					if (typed.length() > 1) out.println("    # " + typed.substring(1).replace("\n", "\n    # "));
					if (comments.containsKey(key + "<")) {
						out.println("    S:" + p.getKey() + " <");
						for (String v : p.getValue()) out.println("        " + v);
						out.println("     >");
					} else {
						out.println("    " + typed.charAt(0) + ":" + p.getKey() + "=" + p.getValue().get(0));
					}
				}
				out.println("}");
			}
		} catch (IOException e) {
			throw new RuntimeException("Unable to write " + file, e);
		}
		changed = false;
	}
}
