// Stand-in for Minecraft 1.9.4 and Forge: only what the mods call, under the SRG names they call.
package net.minecraft.tileentity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class TileEntity {
	private static final Map<Class<? extends TileEntity>, String> names = new HashMap<>();
	private static final Map<String, Class<? extends TileEntity>> classes = new HashMap<>();
	/** worldObj */
	protected World field_145850_b;
	/** pos */
	protected BlockPos field_174879_c = BlockPos.field_177992_a;

	/** addMapping */
	public static void func_145826_a(Class<? extends TileEntity> teClass, String id) {
		names.put(teClass, id);
		classes.put(id, teClass);
	}

	/** createAndLoadEntity: the tile entity registered under the tag's id, read from the tag; null for an unknown id */
	public static TileEntity func_145827_c(NBTTagCompound tag) {
		Class<? extends TileEntity> teClass = classes.get(tag.func_74779_i("id"));
		if (teClass == null) return null;
		try {
			TileEntity te = teClass.newInstance();
			te.func_145839_a(tag);
			return te;
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException("Unable to make tile entity " + teClass, e);
		}
	}

	/** getWorld */
	public World func_145831_w() { return field_145850_b; }

	/** setWorldObj */
	public void func_145834_a(World world) { field_145850_b = world; }

	/** getPos */
	public BlockPos func_174877_v() { return field_174879_c; }

	/** setPos */
	public void func_174878_a(BlockPos pos) { field_174879_c = pos; }

	/** getBlockType */
	public Block func_145838_q() { return field_145850_b.func_180495_p(field_174879_c).func_177230_c(); }

	/** readFromNBT */
	public void func_145839_a(NBTTagCompound tag) {
		field_174879_c = new BlockPos(tag.func_74762_e("x"), tag.func_74762_e("y"), tag.func_74762_e("z"));
	}

	/** writeToNBT */
	public NBTTagCompound func_189515_b(NBTTagCompound tag) {
		String id = names.get(getClass());
		if (id != null) tag.func_74778_a("id", id);
		tag.func_74768_a("x", field_174879_c.func_177958_n());
		tag.func_74768_a("y", field_174879_c.func_177956_o());
		tag.func_74768_a("z", field_174879_c.func_177952_p());
		return tag;
	}

	/** Forge: a client takes the server's update */
	public void onDataPacket(NetworkManager net, SPacketUpdateTileEntity packet) {}
}
