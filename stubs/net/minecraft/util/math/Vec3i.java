// Stand-in for Minecraft 1.9.4 and Forge: only what the mods call, under the SRG names they call.
package net.minecraft.util.math;

public class Vec3i {
	private final int x, y, z;

	public Vec3i(int x, int y, int z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	/** getX */
	public int func_177958_n() { return x; }
	/** getY */
	public int func_177956_o() { return y; }
	/** getZ */
	public int func_177952_p() { return z; }

	/** distanceSq to a point */
	public double func_177954_c(double px, double py, double pz) {
		double dx = x - px, dy = y - py, dz = z - pz;
		return dx * dx + dy * dy + dz * dz;
	}

	/** distanceSq */
	public double func_177951_i(Vec3i v) {
		return func_177954_c(v.x, v.y, v.z);
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof Vec3i)) return false;
		Vec3i v = (Vec3i) o;
		return x == v.x && y == v.y && z == v.z;
	}

	@Override
	public int hashCode() { return (y + z * 31) * 31 + x; }

	@Override
	public String toString() { return x + " " + y + " " + z; }
}
