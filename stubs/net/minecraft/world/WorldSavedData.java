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

	private boolean dirty;

	/** markDirty: the world writes the data on its next save */
	public void func_76185_a() { dirty = true; }

	/** isDirty */
	public boolean func_76188_b() { return dirty; }

	/** setDirty */
	public void func_76186_a(boolean dirty) { this.dirty = dirty; }
}
