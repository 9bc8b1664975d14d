package com.bradatix.mod.util;

import com.bradatix.mod.Coords;
import com.bradatix.mod.ICoords;
import com.bradatix.mod.enums.Alignment;
import com.bradatix.mod.enums.Direction;
import com.bradatix.mod.enums.Rotate;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * World helpers. The surface of a column is the first block that is not solid above its highest
 * solid block.
 */
public class WorldUtil {
	/**
	 * Returned by getDifferenceWithSurface where a column has no surface.
	 */
	private static final int INVALID_YDIFF = -255;
	private static final int MAX_Y = 255;

	/**
	 * @return a number from min to max, both included
	 */
	public static int randomInt(Random random, int min, int max) {
		if (max <= min) return min;
		return random.nextInt(max - min + 1) + min;
	}

	/**
	 * @return true where y lies within the world, above its bottom layer
	 */
	public static boolean isValidY(ICoords coords) {
		return coords.getY() > 0 && coords.getY() <= MAX_Y;
	}

	private static Material material(World world, int x, int y, int z) {
		return world.func_180495_p(new BlockPos(x, y, z)).func_185904_a();
	}

	/**
	 * @return the surface of the column at x, z, or -1 where it has no solid block
	 */
	private static int getSurfaceY(World world, int x, int z) {
		for (int y = world.func_72800_K() - 1; y >= 0; y--) {
			Material m = material(world, x, y, z);
			if (m.func_76220_a() || m.func_76224_d()) return m.func_76224_d() ? -1 : y + 1;
		}
		return -1;
	}

	/**
	 * @return the surface of the column at the coords, or null where its top is a liquid or it
	 *         has no solid block
	 */
	public static ICoords getDryLandSurfaceCoords(World world, ICoords coords) {
		int y = getSurfaceY(world, coords.getX(), coords.getZ());
		return y < 1 ? null : new Coords(coords.getX(), y, coords.getZ());
	}

	/**
	 * @return the column's surface y less the coords' y (negative where the coords are above the
	 *         surface), or -255 where the column has no surface
	 */
	public static int getDifferenceWithSurface(World world, ICoords coords) {
		int y = getSurfaceY(world, coords.getX(), coords.getZ());
		return y < 0 ? INVALID_YDIFF : y - coords.getY();
	}

	/**
	 * @return the percent of the width by depth area one below the coords that is solid
	 */
	public static float getSolidBasePercent(World world, ICoords coords, int width, int depth) {
		int solid = 0;
		for (int z = 0; z < depth; z++) {
			for (int x = 0; x < width; x++) {
				if (material(world, coords.getX() + x, coords.getY() - 1, coords.getZ() + z).func_76220_a()) solid++;
			}
		}
		return width * depth == 0 ? 0 : solid * 100F / (width * depth);
	}

	/**
	 * @return the percent of the height blocks from the coords up that are not water
	 */
	public static float getAboveWaterPercent(World world, ICoords coords, int height) {
		int water = 0;
		for (int y = 0; y < height; y++) {
			if (material(world, coords.getX(), coords.getY() + y, coords.getZ()) == Material.field_151586_h) water++;
		}
		return height == 0 ? 0 : (height - water) * 100F / height;
	}

	/**
	 * @return true where at least minGroundPercent of the width by depth area one below the coords
	 *         is solid and at least minAirPercent of the area at the coords is air
	 */
	public static boolean isValidAboveGroundBase(World world, ICoords coords, int width, int depth, int minGroundPercent, int minAirPercent) {
		int air = 0;
		for (int z = 0; z < depth; z++) {
			for (int x = 0; x < width; x++) {
				if (material(world, coords.getX() + x, coords.getY(), coords.getZ() + z) == Material.field_151579_a) air++;
			}
		}
		return getSolidBasePercent(world, coords, width, depth) >= minGroundPercent && air * 100F / (width * depth) >= minAirPercent;
	}

	/**
	 * @return the clockwise rotation that turns the from direction into the to direction;
	 *         NO_ROTATE where either is UP or DOWN
	 */
	public static Rotate getRotation(Direction to, Direction from) {
		if (to.getAlignment() != Alignment.HORIZONTAL || from.getAlignment() != Alignment.HORIZONTAL) {
			return Rotate.NO_ROTATE;
		}
		return Rotate.values()[(to.ordinal() - from.ordinal() + 4) % 4];
	}
}
