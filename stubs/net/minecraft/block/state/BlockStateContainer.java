// Stand-in for Minecraft 1.9.4 and Forge: only what the mods call, under the SRG names they call.
package net.minecraft.block.state;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;

/** A state is a block and its meta; the block reads and writes its properties in the meta. */
public class BlockStateContainer {
	public static class StateImplementation implements IBlockState {
		private final Block block;
		private final int meta;

		public StateImplementation(Block block, int meta) {
			this.block = block;
			this.meta = meta;
		}

		public int getMeta() { return meta; }

		@Override
		public Block func_177230_c() { return block; }

		@SuppressWarnings("unchecked")
		@Override
		public <T extends Comparable<T>> T func_177229_b(IProperty<T> property) {
			return (T) block.getPropertyValue(meta, property);
		}

		@Override
		public <T extends Comparable<T>, V extends T> IBlockState func_177226_a(IProperty<T> property, V value) {
			return block.func_176203_a(block.setPropertyValue(meta, property, value));
		}

		@Override
		public Material func_185904_a() { return block.getMaterial(); }

		@Override
		public boolean equals(Object o) {
			return o instanceof StateImplementation && ((StateImplementation) o).block == block && ((StateImplementation) o).meta == meta;
		}

		@Override
		public int hashCode() { return block.hashCode() * 31 + meta; }

		@Override
		public String toString() { return block + "[" + meta + "]"; }
	}
}
