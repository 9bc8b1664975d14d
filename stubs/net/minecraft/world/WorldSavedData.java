// Stand-in for Minecraft 1.9.4 and Forge: only what the mods call, under the SRG names they call.
package net.minecraft.world;

import net.minecraft.nbt.NBTTagCompound;

public abstract class WorldSavedData {
	/** mapName */
	public final String field_76190_i;

	public WorldSavedData(String name) { this.field_76190_i = name; }

	/** readFromNBT */
	public abstract void func_76184_a(NBTTagCompound tag);

	/** writeToNBT */
	public abstract NBTTagCompound func_189551_b(NBTTagCompound tag);

	/** markDirty: the stand-in server saves every data on /save-all */
	public void func_76185_a() {}
}
