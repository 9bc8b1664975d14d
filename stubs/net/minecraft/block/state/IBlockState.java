// Stand-in for Minecraft 1.9.4 and Forge: only what the mods call, under the SRG names they call.
package net.minecraft.block.state;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;

public interface IBlockState {
	/** getBlock */
	Block func_177230_c();

	/** getValue; throws IllegalArgumentException for a property the block does not have */
	<T extends Comparable<T>> T func_177229_b(IProperty<T> property);

	/** withProperty */
	<T extends Comparable<T>, V extends T> IBlockState func_177226_a(IProperty<T> property, V value);

	/** getMaterial */
	Material func_185904_a();
}
