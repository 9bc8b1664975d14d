// Stand-in for Minecraft 1.9.4 and Forge: only what the mods call, under the SRG names they call.
package net.minecraftforge.fml.common.registry;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;

public class GameData {
	private static final FMLControlledNamespacedRegistry<Block> blocks = new FMLControlledNamespacedRegistry<>();

	public static FMLControlledNamespacedRegistry<Block> getBlockRegistry() {
		Object vanilla = Blocks.field_150350_a; // the vanilla blocks register first
		return blocks;
	}
}
