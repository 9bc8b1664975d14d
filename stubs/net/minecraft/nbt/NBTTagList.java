// Stand-in for Minecraft 1.9.4 and Forge: only what the mods call, under the SRG names they call.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** A list of compounds. */
public class NBTTagList {
	private final List<NBTTagCompound> tags = new ArrayList<>();

	/** appendTag */
	public void func_74742_a(NBTTagCompound tag) { tags.add(tag); }
	/** tagCount */
	public int func_74745_c() { return tags.size(); }
	/** getCompoundTagAt */
	public NBTTagCompound func_150305_b(int i) { return i >= 0 && i < tags.size() ? tags.get(i) : new NBTTagCompound(); }

	void write(DataOutput out) throws IOException {
		out.writeInt(tags.size());
		for (NBTTagCompound t : tags) t.write(out);
	}

	static NBTTagList read(DataInput in) throws IOException {
		NBTTagList list = new NBTTagList();
		for (int i = in.readInt(); i > 0; i--) list.tags.add(NBTTagCompound.read(in));
		return list;
	}

	@Override
	public String toString() { return tags.toString(); }
}
