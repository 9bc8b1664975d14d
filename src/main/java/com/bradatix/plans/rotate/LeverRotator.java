/*
 * Returns a lever's new meta value after a quarter, half or three-quarter turn, working on
 * BlockLever.EnumOrientation rather than a plain direction. Orientations pointing up or down carry
 * an X or Z axis, while the other four carry a compass side, so each turn maps both kinds. Any
 * case that matches nothing keeps the original meta.
 */
package com.bradatix.plans.rotate;

import com.bradatix.mod.enums.Rotate;
import com.bradatix.plans.IPlanBlock;

import net.minecraft.block.Block;
import net.minecraft.block.BlockLever;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.IBlockState;

public class LeverRotator implements IRotator {
	/**
	 * Enum property named "facing" over the BlockLever.EnumOrientation values. It is used to read
	 * and to replace the lever's orientation.
	 */
	public static final PropertyEnum FACING = PropertyEnum.func_177709_a("facing", BlockLever.EnumOrientation.class);

	@Override
	public int rotate(IPlanBlock planBlock, Rotate rotate) {
		// Kept as the result when the rotation or orientation matches no case.
		int rotatedMeta = planBlock.getMeta();

		Block block = planBlock.getBlock();

		// retrieve and split the state and meta data value from the block
		IBlockState state = block.func_176203_a(planBlock.getMeta());
		BlockLever.EnumOrientation facing = (BlockLever.EnumOrientation)state.func_177229_b(FACING);
				
		switch(rotate) {
		case ROTATE_90:
			switch(facing) {
			// A quarter turn swaps the X and Z axis of up and down orientations; for example, UP_X
			// becomes UP_Z.
			case UP_X:
				rotatedMeta = block.func_176201_c(state.func_177226_a(FACING, BlockLever.EnumOrientation.UP_Z));
				break;
			case UP_Z:
				rotatedMeta = block.func_176201_c(state.func_177226_a(FACING, BlockLever.EnumOrientation.UP_X));
				break;
			case DOWN_X:
				rotatedMeta = block.func_176201_c(state.func_177226_a(FACING, BlockLever.EnumOrientation.DOWN_Z));
				break;
			case DOWN_Z:
				rotatedMeta = block.func_176201_c(state.func_177226_a(FACING, BlockLever.EnumOrientation.DOWN_X));
				break;
			// Side orientations step NORTH to EAST to SOUTH to WEST, the same order used for
			// directional blocks.
			case NORTH:
				rotatedMeta = block.func_176201_c(state.func_177226_a(FACING, BlockLever.EnumOrientation.EAST));
				break;
			case EAST:
				rotatedMeta = block.func_176201_c(state.func_177226_a(FACING, BlockLever.EnumOrientation.SOUTH));
				break;
			case SOUTH:
				rotatedMeta = block.func_176201_c(state.func_177226_a(FACING, BlockLever.EnumOrientation.WEST));
				break;
			case WEST:
				rotatedMeta = block.func_176201_c(state.func_177226_a(FACING, BlockLever.EnumOrientation.NORTH));
				break;
			default:
			}
			break;
		// Only side orientations are mapped here. Up and down ones fall to default and keep their
		// meta, because a half turn leaves their axis where it was.
		case ROTATE_180:
			switch(facing) {
			case NORTH:
				rotatedMeta = block.func_176201_c(state.func_177226_a(FACING, BlockLever.EnumOrientation.SOUTH));
				break;
			case EAST:
				rotatedMeta = block.func_176201_c(state.func_177226_a(FACING, BlockLever.EnumOrientation.WEST));
				break;
			case SOUTH:
				rotatedMeta = block.func_176201_c(state.func_177226_a(FACING, BlockLever.EnumOrientation.NORTH));
				break;
			case WEST:
				rotatedMeta = block.func_176201_c(state.func_177226_a(FACING, BlockLever.EnumOrientation.EAST));
				break;
			default:
			}
			break;
		case ROTATE_270:
			switch(facing) {
			// A three-quarter turn swaps the axis exactly like a quarter turn, since both end
			// ninety degrees from the start.
			case UP_X:
				rotatedMeta = block.func_176201_c(state.func_177226_a(FACING, BlockLever.EnumOrientation.UP_Z));
				break;
			case UP_Z:
				rotatedMeta = block.func_176201_c(state.func_177226_a(FACING, BlockLever.EnumOrientation.UP_X));
				break;
			case DOWN_X:
				rotatedMeta = block.func_176201_c(state.func_177226_a(FACING, BlockLever.EnumOrientation.DOWN_Z));
				break;
			case DOWN_Z:
				rotatedMeta = block.func_176201_c(state.func_177226_a(FACING, BlockLever.EnumOrientation.DOWN_X));
				break;
			// Side orientations step the reverse way from ROTATE_90, so NORTH becomes WEST.
			case NORTH:
				rotatedMeta = block.func_176201_c(state.func_177226_a(FACING, BlockLever.EnumOrientation.WEST));
				break;
			case EAST:
				rotatedMeta = block.func_176201_c(state.func_177226_a(FACING, BlockLever.EnumOrientation.NORTH));
				break;
			case SOUTH:
				rotatedMeta = block.func_176201_c(state.func_177226_a(FACING, BlockLever.EnumOrientation.EAST));
				break;
			case WEST:
				rotatedMeta = block.func_176201_c(state.func_177226_a(FACING, BlockLever.EnumOrientation.SOUTH));
				break;
			default:
			}
			break;
		default:
		}
		
		return rotatedMeta;
	}
}
