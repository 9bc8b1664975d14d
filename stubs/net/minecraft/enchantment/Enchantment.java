// Stand-in for Minecraft 1.9.4 and Forge: only what the mods call, under the SRG names they call.
package net.minecraft.enchantment;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.RegistryNamespaced;

public class Enchantment {
	/** REGISTRY */
	public static final RegistryNamespaced<ResourceLocation, Enchantment> field_185264_b = new RegistryNamespaced<>();
	private final int maxLevel;

	static {
		String[] names = { "protection", "sharpness", "unbreaking", "efficiency", "power", "fire_aspect", "looting", "infinity" };
		int[] levels = { 4, 5, 3, 5, 5, 2, 3, 1 };
		for (int i = 0; i < names.length; i++) field_185264_b.func_82595_a(new ResourceLocation(names[i]), new Enchantment(levels[i]));
	}

	protected Enchantment(int maxLevel) { this.maxLevel = maxLevel; }

	/** getMaxLevel */
	public int func_77325_b() { return maxLevel; }

	@Override
	public String toString() { return String.valueOf(field_185264_b.func_177774_c(this)); }
}
