// Stand-in for Minecraft 1.9.4 and Forge: only what the mods call, under the SRG names they call.
package net.minecraft.tileentity;

public class TileEntityMobSpawner extends TileEntity {
	private final MobSpawnerBaseLogic logic = new MobSpawnerBaseLogic(this);

	/** getSpawnerBaseLogic */
	public MobSpawnerBaseLogic func_145881_a() { return logic; }
}
