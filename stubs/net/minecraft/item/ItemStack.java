// Stand-in for Minecraft 1.9.4 and Forge: only what the mods call, under the SRG names they call.
package net.minecraft.item;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.enchantment.Enchantment;

public class ItemStack {
	private final Item item;
	/** stackSize */
	public int field_77994_a;
	private final int damage;
	private final Map<Enchantment, Integer> enchantments = new LinkedHashMap<>();

	public ItemStack(Item item, int size) { this(item, size, 0); }

	public ItemStack(Item item, int size, int damage) {
		this.item = item;
		this.field_77994_a = size;
		this.damage = damage;
	}

	/** getMetadata */
	public int func_77952_i() { return damage; }

	/** getUnlocalizedName */
	public String func_77977_a() { return item.func_77658_a(); }

	/** addEnchantment */
	public void func_77966_a(Enchantment enchantment, int level) { enchantments.put(enchantment, level); }

	@Override
	public String toString() { return field_77994_a + "x" + item + (enchantments.isEmpty() ? "" : enchantments.toString()); }
}
