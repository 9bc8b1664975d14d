// Stand-in for Minecraft 1.9.4 and Forge: only what the mods call, under the SRG names they call.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyEnum;

/** The log's axis is (meta >> 2) & 3, in the order of EnumAxis; meta & 3 is the wood. */
public class BlockLog extends Block {
	private static final PropertyEnum<EnumAxis> AXIS = PropertyEnum.func_177709_a("axis", EnumAxis.class);

	public BlockLog() {
		super(Material.field_151575_d);
	}

	@Override
	public Comparable<?> getPropertyValue(int meta, IProperty<?> property) {
		return AXIS.equals(property) ? EnumAxis.values()[(meta >> 2) & 3] : super.getPropertyValue(meta, property);
	}

	@Override
	public int setPropertyValue(int meta, IProperty<?> property, Comparable<?> value) {
		return AXIS.equals(property) ? (meta & 3) | (((EnumAxis) value).ordinal() << 2) : super.setPropertyValue(meta, property, value);
	}

	public enum EnumAxis {
		Y, X, Z, NONE;
	}
}
