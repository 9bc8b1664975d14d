package com.bradatix.plans.store;

import java.util.Random;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public interface IStoreItem {

	IStoreItem copy();
	
	String getName();

	void setName(String name);

	int getSlot();

	void setSlot(int slot);

	int getDamage();

	void setDamage(int damage);

	String toString();

	/**
	 * the minimum quantity to spawn.
	 * 
	 * @return
	 */
	int getMinQuantity();

	/**
	 * the minimum quantity to spawn.
	 * 
	 * @param qty
	 */
	void setMinQuantity(int qty);

	/**
	 * the maximum quantity to spawn.
	 * 
	 * @return
	 */
	int getMaxQuantity();

	/**
	 * the maximum quantity to spawn.
	 * 
	 * @param qty
	 */
	void setMaxQuantity(int qty);

	/**
	 * minimum number of enchantments on this item.
	 * 
	 * @return
	 */
	int getMinEnchants();

	/**
	 * minimum number of enchantments on this item.
	 * 
	 * @param minEnchants
	 */
	void setMinEnchants(int minEnchants);

	/**
	 * maximum number of enchantments on this item.
	 * 
	 * @return
	 */
	int getMaxEnchants();

	/**
	 * maximum number of enchantments on this item.
	 * @param maxEnchants
	 */
	void setMaxEnchants(int maxEnchants);

	int getWeight();

	void setWeight(int weight);

	/**
	 * Percent chance used by toItemStack; StoreItem makes no roll at 100 or more.
	 */
	int getProbability();

	void setProbability(int probability);

	Item toItem();

	/**
	 * StoreItem returns null when the probability roll fails or no item is found for the name.
	 */
	public ItemStack toItemStack(Random random);
}
