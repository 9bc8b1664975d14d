// Stand-in for Minecraft 1.9.4 and Forge: only what the mods call, under the SRG names they call.
package net.minecraft.util;

import java.util.function.Predicate;

public enum EnumFacing {
	DOWN, UP, NORTH, SOUTH, WEST, EAST;

	/** getIndex */
	public int func_176745_a() { return ordinal(); }

	/** getFront */
	public static EnumFacing func_82600_a(int index) { return values()[Math.abs(index % values().length)]; }

	public enum Plane implements Predicate<EnumFacing> {
		HORIZONTAL, VERTICAL;

		@Override
		public boolean test(EnumFacing f) {
			return (f == DOWN || f == UP) == (this == VERTICAL);
		}
	}
}
