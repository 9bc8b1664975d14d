// Stand-in for Minecraft 1.9.4 and Forge: only what the mods call, under the SRG names they call.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.BlockLever;
import net.minecraft.block.BlockLog;
import net.minecraft.block.material.Material;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.tileentity.TileEntityMobSpawner;
import net.minecraft.world.World;

/** The vanilla blocks that the mods and the shipped plan files name. */
public class Blocks {
	/** air */
	public static final Block field_150350_a = Block.func_176219_a("air", new Block(Material.field_151579_a));
	/** mob_spawner */
	public static final Block field_150474_ac = Block.func_176219_a("mob_spawner", new BlockContainer(Material.field_151576_e) {
		@Override
		public TileEntity func_149915_a(World world, int meta) { return new TileEntityMobSpawner(); }
	});

	static {
		// Glowstone is rock here, while Minecraft gives it glass.
		for (String name : new String[] { "stone", "cobblestone", "mossy_cobblestone", "stonebrick", "bedrock", "brick_block", "obsidian", "glowstone" }) {
			Block.func_176219_a(name, new Block(Material.field_151576_e));
		}
		Block.func_176219_a("dirt", new Block(Material.field_151578_c));
		// Gravel is ground here, while Minecraft gives it sand.
		Block.func_176219_a("gravel", new Block(Material.field_151578_c));
		Block.func_176219_a("grass", new Block(Material.field_151577_b));
		Block.func_176219_a("sand", new Block(Material.field_151595_p));
		Block.func_176219_a("planks", new Block(Material.field_151575_d));
		Block.func_176219_a("log", new BlockLog());
		Block.func_176219_a("leaves", new Block(Material.field_151584_j));
		Block.func_176219_a("glass", new Block(Material.field_151592_s));
		Block.func_176219_a("water", new Block(Material.field_151586_h));
		Block.func_176219_a("lava", new Block(Material.field_151587_i));
		Block.func_176219_a("tallgrass", new Block(Material.field_151582_l));
		Block.func_176219_a("vine", new Block(Material.field_151582_l));
		Block.func_176219_a("torch", new Block(Material.field_151594_q));
		Block.func_176219_a("wooden_button", new Block(Material.field_151594_q));
		Block.func_176219_a("stone_button", new Block(Material.field_151594_q));
		Block.func_176219_a("lever", new BlockLever());
		Block.func_176219_a("ladder", new Block(Material.field_151594_q).withHorizontalFacing());
		Block.func_176219_a("furnace", new Block(Material.field_151576_e).withHorizontalFacing());
		Block.func_176219_a("trapdoor", new Block(Material.field_151575_d));
		// The iron trapdoor is rock here, where Minecraft uses iron.
		Block.func_176219_a("iron_trapdoor", new Block(Material.field_151576_e));
		Block.func_176219_a("chest", new BlockContainer(Material.field_151575_d) {
			@Override
			public TileEntity func_149915_a(World world, int meta) { return new TileEntityChest(); }
		}.withHorizontalFacing());
	}
}
