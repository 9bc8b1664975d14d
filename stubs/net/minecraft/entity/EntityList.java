// Stand-in for Minecraft 1.9.4 and Forge: only what the mods call, under the SRG names they call.
package net.minecraft.entity;

import java.util.Arrays;
import java.util.List;

import net.minecraft.world.World;

public class EntityList {
	private static final List<String> NAMES = Arrays.asList("Zombie", "Skeleton", "Spider", "CaveSpider", "Witch", "Creeper", "PigZombie", "Blaze");

	/** createEntityByName; null for an unknown name */
	public static Entity func_75620_a(String name, World world) {
		return NAMES.contains(name) ? new Entity(name, world) : null;
	}

	/** getEntityString */
	public static String func_75621_b(Entity entity) {
		return entity == null ? null : entity.func_70005_c_();
	}
}
