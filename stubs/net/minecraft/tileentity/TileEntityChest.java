// Stand-in for Minecraft 1.9.4 and Forge: only what the mods call, under the SRG names they call.
package net.minecraft.tileentity;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public class TileEntityChest extends TileEntity implements IInventory {
	private final ItemStack[] slots = new ItemStack[27];

	@Override
	public int func_70302_i_() { return slots.length; }

	@Override
	public ItemStack func_70301_a(int index) { return slots[index]; }

	@Override
	public void func_70299_a(int index, ItemStack stack) { slots[index] = stack; }
}
