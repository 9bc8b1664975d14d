// Stand-in for Minecraft 1.9.4 and Forge: only what the mods call, under the SRG names they call.
package net.minecraft.util.registry;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class RegistryNamespaced<K, V> implements Iterable<V> {
	private final Map<K, V> byName = new LinkedHashMap<>();
	private final Map<V, K> byObject = new LinkedHashMap<>();

	/** getObject */
	public V func_82594_a(K name) { return byName.get(name); }

	/** getNameForObject */
	public K func_177774_c(V value) { return byObject.get(value); }

	/** putObject */
	public void func_82595_a(K name, V value) {
		byName.put(name, value);
		byObject.put(value, name);
	}

	@Override
	public Iterator<V> iterator() { return byName.values().iterator(); }
}
