// Stand-in for Minecraft 1.9.4 and Forge: only what the mods call, under the SRG names they call.
package net.minecraft.util;

public interface ITickable {
	/** update */
	void func_73660_a();
}
