// Stand-in for Minecraft 1.9.4 and Forge: only what the mods call, under the SRG names they call.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Named values: Integer (type 3), Double (6), String (8), NBTTagList (9), NBTTagCompound (10).
 * write and read use that type byte before each name, as Minecraft's NBT does.
 */
public class NBTTagCompound {
	private final Map<String, Object> tags = new LinkedHashMap<>();

	/** setInteger */
	public void func_74768_a(String key, int value) { tags.put(key, value); }
	/** getInteger */
	public int func_74762_e(String key) { Object v = tags.get(key); return v instanceof Integer ? (Integer) v : 0; }
	/** setDouble */
	public void func_74780_a(String key, double value) { tags.put(key, value); }
	/** getDouble */
	public double func_74769_h(String key) { Object v = tags.get(key); return v instanceof Double ? (Double) v : 0; }
	/** setString */
	public void func_74778_a(String key, String value) { tags.put(key, value); }
	/** getString */
	public String func_74779_i(String key) { Object v = tags.get(key); return v instanceof String ? (String) v : ""; }
	/** setTag */
	public void func_74782_a(String key, Object tag) { tags.put(key, tag); }
	/** hasKey */
	public boolean func_74764_b(String key) { return tags.containsKey(key); }

	/** getTagList of compounds (type 10) */
	public NBTTagList func_150295_c(String key, int type) {
		Object v = tags.get(key);
		return v instanceof NBTTagList ? (NBTTagList) v : new NBTTagList();
	}

	public void write(DataOutput out) throws IOException {
		for (Map.Entry<String, Object> e : tags.entrySet()) {
			Object v = e.getValue();
			int type = v instanceof Integer ? 3 : v instanceof Double ? 6 : v instanceof String ? 8 : v instanceof NBTTagList ? 9 : 10;
			out.writeByte(type);
			out.writeUTF(e.getKey());
			if (type == 3) out.writeInt((Integer) v);
			else if (type == 6) out.writeDouble((Double) v);
			else if (type == 8) out.writeUTF((String) v);
			else if (type == 9) ((NBTTagList) v).write(out);
			else ((NBTTagCompound) v).write(out);
		}
		out.writeByte(0);
	}

	public static NBTTagCompound read(DataInput in) throws IOException {
		NBTTagCompound tag = new NBTTagCompound();
		for (int type = in.readByte(); type != 0; type = in.readByte()) {
			String key = in.readUTF();
			Object v = type == 3 ? (Object) in.readInt() : type == 6 ? (Object) in.readDouble() : type == 8 ? in.readUTF()
					: type == 9 ? NBTTagList.read(in) : read(in);
			tag.tags.put(key, v);
		}
		return tag;
	}

	@Override
	public String toString() { return tags.toString(); }
}
