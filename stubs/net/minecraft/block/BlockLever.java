// Stand-in for Minecraft 1.9.4 and Forge: only what the mods call, under the SRG names they call.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyEnum;

/** The lever's orientation is meta & 7, in the order of EnumOrientation; bit 8 is powered. */
public class BlockLever extends Block {
	private static final PropertyEnum<EnumOrientation> FACING = PropertyEnum.func_177709_a("facing", EnumOrientation.class);

	public BlockLever() {
		super(Material.field_151594_q);
	}

	@Override
	public Comparable<?> getPropertyValue(int meta, IProperty<?> property) {
		return FACING.equals(property) ? EnumOrientation.values()[meta & 7] : super.getPropertyValue(meta, property);
	}

	@Override
	public int setPropertyValue(int meta, IProperty<?> property, Comparable<?> value) {
		return FACING.equals(property) ? (meta & 8) | ((EnumOrientation) value).ordinal() : super.setPropertyValue(meta, property, value);
	}

	public enum EnumOrientation {
		DOWN_X, EAST, WEST, SOUTH, NORTH, UP_Z, UP_X, DOWN_Z;
	}
}
