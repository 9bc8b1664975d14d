// Stand-in for Minecraft 1.9.4 and Forge: only what the mods call, under the SRG names they call.
package net.minecraft.world.biome;

public class Biome {
	private final String name;

	public Biome(String name) { this.name = name; }

	/** getBiomeName */
	public String func_185359_l() { return name; }
}
