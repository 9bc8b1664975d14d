// Stand-in for Minecraft 1.9.4 and Forge: only what the mods call, under the SRG names they call.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.GameData;

/**
 * A block keeps its meta in its state (0 to 15). A block made with a horizontal "facing" keeps it
 * in the meta as the facing's index (2 to 5), as chests and ladders do.
 */
public class Block {
	private static final PropertyDirection FACING = PropertyDirection.func_177712_a("facing", EnumFacing.Plane.HORIZONTAL);
	private final Material material;
	private boolean horizontalFacing;

	public Block(Material material) {
		this.material = material;
	}

	/** registers a block under its name */
	public static Block func_176219_a(String name, Block block) {
		GameData.getBlockRegistry().func_82595_a(new ResourceLocation(name), block);
		return block;
	}

	/** getBlockFromName */
	public static Block func_149684_b(String name) {
		return GameData.getBlockRegistry().getObject(new ResourceLocation(name));
	}

	public Block withHorizontalFacing() {
		horizontalFacing = true;
		return this;
	}

	public Material getMaterial() { return material; }

	/** getDefaultState */
	public IBlockState func_176223_P() { return func_176203_a(horizontalFacing ? EnumFacing.NORTH.func_176745_a() : 0); }

	/** getStateFromMeta */
	public IBlockState func_176203_a(int meta) { return new BlockStateContainer.StateImplementation(this, meta & 15); }

	/** getMetaFromState */
	public int func_176201_c(IBlockState state) { return ((BlockStateContainer.StateImplementation) state).getMeta(); }

	public Comparable<?> getPropertyValue(int meta, IProperty<?> property) {
		if (horizontalFacing && FACING.equals(property)) {
			EnumFacing facing = EnumFacing.func_82600_a(meta & 7);
			return facing.ordinal() < 2 ? EnumFacing.NORTH : facing;
		}
		throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + this);
	}

	public int setPropertyValue(int meta, IProperty<?> property, Comparable<?> value) {
		if (horizontalFacing && FACING.equals(property)) return (meta & 8) | ((EnumFacing) value).func_176745_a();
		throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + this);
	}

	/** isReplaceable */
	public boolean func_176200_f(IBlockAccess world, BlockPos pos) { return material.func_76222_j(); }

	/** getBoundingBox */
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess world, BlockPos pos) { return new AxisAlignedBB(0, 0, 0, 1, 1, 1); }

	/** isOpaqueCube */
	public boolean func_149662_c(IBlockState state) { return true; }

	/** onBlockAdded */
	public void func_176213_c(World world, BlockPos pos, IBlockState state) {}

	/** setCreativeTab */
	public Block func_149647_a(CreativeTabs tab) { return this; }

	/** setHardness */
	public Block func_149711_c(float hardness) { return this; }

	/** setResistance */
	public Block func_149752_b(float resistance) { return this; }

	public boolean isWood(IBlockAccess world, BlockPos pos) { return this instanceof BlockLog; }

	public boolean isAir(IBlockState state, IBlockAccess world, BlockPos pos) { return material == Material.field_151579_a; }

	/**
	 * Always false in this stub, while Forge's Block answers true for blocks that provide a tile
	 * entity. Here only a subclass that overrides this method gets one.
	 */
	public boolean hasTileEntity(IBlockState state) { return false; }

	/**
	 * Always null in this stub, while Forge's Block creates the tile entity of a block that
	 * provides one.
	 */
	public TileEntity createTileEntity(World world, IBlockState state) { return null; }

	@Override
	public String toString() {
		ResourceLocation name = GameData.getBlockRegistry().getNameForObject(this);
		return "Block{" + name + "}";
	}
}
