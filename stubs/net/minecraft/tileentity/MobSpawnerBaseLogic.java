// Stand-in for Minecraft 1.9.4 and Forge: only what the mods call, under the SRG names they call.
package net.minecraft.tileentity;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.world.World;

public class MobSpawnerBaseLogic {
	private final TileEntity owner;
	private String entityName = "Pig";

	MobSpawnerBaseLogic(TileEntity owner) { this.owner = owner; }

	/** setEntityName */
	public void func_98272_a(String name) { entityName = name; }

	/** getCachedEntity */
	public Entity func_184994_d() {
		World world = owner.func_145831_w();
		Entity entity = EntityList.func_75620_a(entityName, world);
		return entity != null ? entity : new Entity(entityName, world);
	}
}
