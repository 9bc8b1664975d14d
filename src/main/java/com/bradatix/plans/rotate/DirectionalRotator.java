/*
 * Returns a block's new meta value after its horizontal facing is given a quarter, half or
 * three-quarter turn. It reads the facing from the state built from the current meta and picks the
 * turned direction with a nested switch. It then returns what func_176201_c gives for the state
 * carrying the new facing.
 */
package com.bradatix.plans.rotate;

import com.bradatix.mod.enums.Rotate;
import com.bradatix.plans.IPlanBlock;

import net.minecraft.block.Block;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumFacing;

public class DirectionalRotator implements IRotator {
	/**
	 * Horizontal-only property named "facing". It is the key used both to read the current
	 * direction and to set the turned one.
	 */
	private static final PropertyDirection FACING = PropertyDirection.func_177712_a("facing", EnumFacing.Plane.HORIZONTAL);
	
	public DirectionalRotator() {}

	@Override
	public int rotate(IPlanBlock planBlock, Rotate rotate) {
		// Starts as the input meta, so an unmatched rotation or facing leaves the block unchanged.
		int rotatedMeta = planBlock.getMeta();

		Block block = planBlock.getBlock();

		// retrieve and split the state and meta data value from the block
		IBlockState state = block.func_176203_a(planBlock.getMeta());
		// The block's state must carry a horizontal "facing" property.
		EnumFacing facing = state.func_177229_b(FACING);
				
		switch(rotate) {
		// A quarter turn steps NORTH to EAST to SOUTH to WEST and back to NORTH.
		case ROTATE_90:
			switch(facing) {
			case NORTH:
				rotatedMeta = block.func_176201_c(state.func_177226_a(FACING, EnumFacing.EAST));
				break;
			case EAST:
				rotatedMeta = block.func_176201_c(state.func_177226_a(FACING, EnumFacing.SOUTH));
				break;
			case SOUTH:
				rotatedMeta = block.func_176201_c(state.func_177226_a(FACING, EnumFacing.WEST));
				break;
			case WEST:
				rotatedMeta = block.func_176201_c(state.func_177226_a(FACING, EnumFacing.NORTH));
				break;
			default:
			}
			break;
		// A half turn swaps opposites; for example, EAST becomes WEST.
		case ROTATE_180:
			switch(facing) {
			case NORTH:
				rotatedMeta = block.func_176201_c(state.func_177226_a(FACING, EnumFacing.SOUTH));
				break;
			case EAST:
				rotatedMeta = block.func_176201_c(state.func_177226_a(FACING, EnumFacing.WEST));
				break;
			case SOUTH:
				rotatedMeta = block.func_176201_c(state.func_177226_a(FACING, EnumFacing.NORTH));
				break;
			case WEST:
				rotatedMeta = block.func_176201_c(state.func_177226_a(FACING, EnumFacing.EAST));
				break;
			default:
			}
			break;
		// Three-quarter turns go the reverse way from ROTATE_90, so NORTH becomes WEST.
		case ROTATE_270:
			switch(facing) {
			case NORTH:
				rotatedMeta = block.func_176201_c(state.func_177226_a(FACING, EnumFacing.WEST));
				break;
			case EAST:
				rotatedMeta = block.func_176201_c(state.func_177226_a(FACING, EnumFacing.NORTH));
				break;
			case SOUTH:
				rotatedMeta = block.func_176201_c(state.func_177226_a(FACING, EnumFacing.EAST));
				break;
			case WEST:
				rotatedMeta = block.func_176201_c(state.func_177226_a(FACING, EnumFacing.SOUTH));
				break;
			default:
			}
			break;
		default:
		}
		
		return rotatedMeta;
	}
}
