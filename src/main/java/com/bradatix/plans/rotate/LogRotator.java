/*
 * Returns a log's new meta value after a turn by swapping its horizontal axis between X and Z.
 * Every other axis value or rotation keeps the input meta.
 */
package com.bradatix.plans.rotate;

import com.bradatix.mod.enums.Rotate;
import com.bradatix.plans.IPlanBlock;

import net.minecraft.block.Block;
import net.minecraft.block.BlockLog;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.IBlockState;

public class LogRotator implements IRotator {
	/**
	 * Enum property named "axis" over BlockLog.EnumAxis. It is used to read and to replace the
	 * log's axis.
	 */
	public static final PropertyEnum AXIS = PropertyEnum.func_177709_a("axis", BlockLog.EnumAxis.class);
	
	@Override
	public int rotate(IPlanBlock planBlock, Rotate rotate) {
		int rotatedMeta = planBlock.getMeta();

		Block block = planBlock.getBlock();

		// retrieve and split the state and meta data value from the block
		IBlockState state = block.func_176203_a(planBlock.getMeta());
		BlockLog.EnumAxis axis = (BlockLog.EnumAxis)state.func_177229_b(AXIS);
				
		// TODO what about log2
		switch(rotate) {
		case ROTATE_90:
			switch(axis) {
			case X:
				rotatedMeta = block.func_176201_c(state.func_177226_a(AXIS,BlockLog.EnumAxis.Z));
				break;
			case Z:
				rotatedMeta = block.func_176201_c(state.func_177226_a(AXIS,BlockLog.EnumAxis.X));
				break;
			default:
			}
			break;
		// A half turn leaves a log on the same axis, so the meta is returned unchanged.
		case ROTATE_180:
			break;
		// Same swap as a quarter turn; Y and any other axis fall through to default.
		case ROTATE_270:
			switch(axis) {
			case X:
				rotatedMeta = block.func_176201_c(state.func_177226_a(AXIS,BlockLog.EnumAxis.Z));
				break;
			case Z:
				rotatedMeta = block.func_176201_c(state.func_177226_a(AXIS,BlockLog.EnumAxis.X));
				break;
			default:
			}
			break;
		default:
		}
		
		return rotatedMeta;
	}
}
