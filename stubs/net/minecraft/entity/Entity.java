// Stand-in for Minecraft 1.9.4 and Forge: only what the mods call, under the SRG names they call.
package net.minecraft.entity;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class Entity {
	private final String name;
	/** worldObj */
	public World field_70170_p;
	/** posX, posY, posZ */
	public double field_70165_t, field_70163_u, field_70161_v;
	private final Map<EntityEquipmentSlot, ItemStack> equipment = new EnumMap<>(EntityEquipmentSlot.class);

	public Entity(String name, World world) {
		this.name = name;
		this.field_70170_p = world;
	}

	/** getName */
	public String func_70005_c_() { return name; }

	/** setLocationAndAngles */
	public void func_70012_b(double x, double y, double z, float yaw, float pitch) {
		// The yaw and pitch are ignored here, while Minecraft also stores them as the entity's
		// rotation.
		field_70165_t = x;
		field_70163_u = y;
		field_70161_v = z;
	}

	/** getDistanceSq */
	public double func_70092_e(double x, double y, double z) {
		double dx = field_70165_t - x, dy = field_70163_u - y, dz = field_70161_v - z;
		return dx * dx + dy * dy + dz * dz;
	}

	/** setItemStackToSlot */
	public void func_184201_a(EntityEquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }

	@Override
	public String toString() {
		return String.format("%s at %.1f %.1f %.1f%s", name, field_70165_t, field_70163_u, field_70161_v, equipment.isEmpty() ? "" : " holding " + equipment.values());
	}
}
