// Stand-in for Minecraft 1.9.4 and Forge: only what the mods call, under the SRG names they call.
package net.minecraft.util;

/** A namespaced name such as minecraft:stone; a name without a namespace is minecraft's. */
public class ResourceLocation {
	private final String domain, path;

	public ResourceLocation(String name) {
		int i = name.indexOf(':');
		this.domain = i < 0 ? "minecraft" : name.substring(0, i).toLowerCase();
		this.path = (i < 0 ? name : name.substring(i + 1)).toLowerCase();
	}

	@Override
	public boolean equals(Object o) { return o instanceof ResourceLocation && toString().equals(o.toString()); }

	@Override
	public int hashCode() { return toString().hashCode(); }

	@Override
	public String toString() { return domain + ":" + path; }
}
