package com.bradatix.dungeons.block;

import com.bradatix.dungeons.Dungeons;
import com.bradatix.mod.action.IAction;
import com.bradatix.mod.block.IProximityActionBlock;
import com.bradatix.mod.tileentity.AbstractProximityActionTileEntity;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import org.apache.logging.log4j.Logger;

/**
 * Holds the tile entity class, proximity distance and action given at construction and exposes
 * them through getters.
 */
public class ProximityActionBlock extends BlockContainer implements IProximityActionBlock {
	private Class<?> tileEntityClass;
	private double proximity;	
	
	private IAction action;
	
	/*
	 *  Define the bounding box of the block.
	 *  minX, minY, minZ, maxX, maxY, maxZ
	 */
	protected static final AxisAlignedBB BOX_AABB = new AxisAlignedBB(0.0D, 0.0D, 0.0D, 0.25D, 0.0D, 0.25D);	

	/**
	 * The float proximity is widened and stored as a double.
	 */
	public ProximityActionBlock(Class<?> teClass, String name, float proximity, IAction action) {
		super(Material.field_151576_e);
		func_149647_a(null);
		func_149711_c(0.0F);
		func_149752_b(0.0F);
		setTileEntityClass(teClass);
		setProximity(proximity);
		
		// set the action 
		setAction(action);
	}	

	/**
	 * Get the dimensions of the block.
	 */
	@Override
	public AxisAlignedBB func_185496_a(IBlockState blockState, IBlockAccess worldIn, BlockPos pos) {
		// Both Y bounds are 0, so the box is flat and covers only a 0.25 by 0.25 corner of the
		// cell.
		return BOX_AABB;
	}

	/**
	 * Called when the block is added to the world.
	 */
	@Override
	public void func_176213_c(World worldIn, BlockPos pos, IBlockState state) {
		super.func_176213_c(worldIn, pos, state);
	}

	/*
	 * The block is not opaque. 
	 */
	public boolean func_149662_c(IBlockState state) { return false; }

	// create a new tile entity from the configured tile entity class.
	public TileEntity func_149915_a(World world, int metaData) {
		// The class must have a public no-argument constructor and extend
		// AbstractProximityActionTileEntity. Any reflection or cast failure is printed, and null
		// is returned.
		AbstractProximityActionTileEntity tileEntity = null;
		try {
			tileEntity = (AbstractProximityActionTileEntity) getTileEntityClass().newInstance();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return tileEntity;
	}

	public IAction getAction() {
		return action;
	}

	public void setAction(IAction action) {
		this.action = action;
	}

	public double getProximity() {
		return proximity;
	}

	public void setProximity(double proximity) {
		this.proximity = proximity;
	}

	/**
	 * @return the tileEntityClass
	 */
	public Class<?> getTileEntityClass() {
		return tileEntityClass;
	}

	/**
	 * @param tileEntityClass the tileEntityClass to set
	 */
	public void setTileEntityClass(Class<?> tileEntityClass) {
		this.tileEntityClass = tileEntityClass;
	}

	public static Logger getLogger() {
		return Dungeons.log;
	}
}
