package com.bradatix.mod.item.util;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/**
 * Item helpers.
 */
public class ItemUtil {
	private static final Random random = new Random();

	/**
	 * @param name a registry name such as minecraft:bow, or an unlocalized name such as item.bow,
	 *            which the drafter gives store items
	 * @return the item, or null when no item has that name
	 */
	public static Item getItemFromName(String name) {
		Item item = Item.func_111206_d(name);
		if (item == null) {
			for (Item i : Item.field_150901_e) {
				if (name.equals(i.func_77658_a())) return i;
			}
		}
		return item;
	}

	/**
	 * Adds one random enchantment, at a random level up to its maximum, to the stack.
	 * @return the same stack
	 */
	public static ItemStack addEnchantment(ItemStack stack) {
		List<Enchantment> enchantments = new ArrayList<>();
		for (Enchantment e : Enchantment.field_185264_b) {
			enchantments.add(e);
		}
		Enchantment enchantment = enchantments.get(random.nextInt(enchantments.size()));
		stack.func_77966_a(enchantment, 1 + random.nextInt(enchantment.func_77325_b()));
		return stack;
	}
}
