/*
 * Describes one spawnable store item and turns it into an ItemStack. toItemStack rolls the
 * probability, resolves the name through toItem and ItemUtil, picks a quantity, applies damage and
 * adds random enchantments. Errors are logged through Plan.log, not thrown, so callers receive
 * null or the stack built so far.
 */
package com.bradatix.plans.store;

import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.bradatix.mod.item.util.ItemUtil;
import com.bradatix.plans.Plan;
import com.bradatix.plans.annotation.Required;

import java.util.Random;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

@JsonPropertyOrder({ "name", "count", "slot", "damage", "minQuantity", "maxQuantity", "minEnchants", "maxEnchants", "weight", "probability" })
public class StoreItem implements IStoreItem {
	@Required
	private String name;
	private int slot = 0;
	private int damage = 0;
	// Because both quantity bounds default to 1, an unconfigured item spawns a stack of exactly
	// one.
	private int minQuantity = 1;
	private int maxQuantity = 1;
	private int minEnchants = 0;
	private int maxEnchants = 0;
	private int weight = 0;
	// At 100 or more the probability roll is skipped, so the item always goes on to lookup.
	private int probability = 100;
	
	public StoreItem() {
		super();
	}
	
	// count fills both quantity bounds, so the spawned size is fixed at count.
	public StoreItem(String name, int count, int slot, int damage) {
		super();
		this.setName(name);
		this.setSlot(slot);
		this.setDamage(damage);
		this.setMinQuantity(count);
		this.setMaxQuantity(count);
	}
	
	// Copies all nine properties through the setters; copy() builds its result with this
	// constructor.
	public StoreItem(IStoreItem item) {
		this.setName(item.getName());
		this.setSlot(item.getSlot());
		this.setDamage(item.getDamage());
		this.setMinQuantity(item.getMinQuantity());
		this.setMaxQuantity(item.getMaxQuantity());
		this.setMinEnchants(item.getMinEnchants());
		this.setMaxEnchants(item.getMaxEnchants());
		this.setWeight(item.getWeight());
		this.setProbability(item.getProbability());
	}

	public IStoreItem copy() {
		return new StoreItem(this);
	}

	// Returns null when the name lookup throws, after logging the error.
	public Item toItem() {
		try {
			return ItemUtil.getItemFromName(this.getName());
		}
		catch(Exception e) {
			Plan.log.error("toItem error:", e);
		}
		return null;
	}
	
	@Override
	public ItemStack toItemStack(Random random) {
		Item item = null;
		ItemStack stack = null;
		try {
			// check if this item is within the probability setting
			boolean checkProbability = true;
			if (getProbability() < 100) {
				int r = random.nextInt(100); // 0 - 99
				// Fails when r reaches the setting, so probability 50 passes for r 0..49,
				// which is 50 of 100 rolls.
				if (r >= getProbability()) {
					checkProbability = false;
				}
			}
			
			// A failed roll returns null before any item lookup happens.
			if (!checkProbability) return stack;
			
			// lookup target item 
			item = this.toItem();
			// A null item falls through and returns null. The size is min plus nextInt(max - min +
			// 1): min 2 and max 5 give nextInt(4), so 2 to 5. If max is below min, nextInt throws,
			// and the exception is caught and logged.
			if (item != null) {
				// get random quantity
				int size = random.nextInt(getMaxQuantity() - getMinQuantity() + 1) + getMinQuantity();
				
				// Only a positive damage uses the three-argument constructor; zero or negative
				// keeps the default damage.
				if(getDamage() > 0) {
					stack = new ItemStack(item, size, getDamage());
				}
				else {
					stack = new ItemStack(item, size);
				}
				// select a random number of enchantments between min and max
				int enchants = 0;
				// Enchanting runs only when maxEnchants is positive; min 1 and max 3 give 1 to 3
				// calls, each replacing stack with ItemUtil's result.
				if (getMaxEnchants() > 0) {
					enchants = random.nextInt(getMaxEnchants() - getMinEnchants() + 1) + getMinEnchants();

					// process each enchant
					for(int i = 0; i < enchants; i++) {
						stack = ItemUtil.addEnchantment(stack);
					}
				}
				
				return stack;
			}
		} 
		catch(Exception e) {
			Plan.log.error("Error generating item from StoreItem:", e);
		}
		
		// If an exception occurs after the stack is created, for example while enchanting, the
		// stack built so far is returned.
		return stack;
	}
	
	public ItemStack toItemStack() {
		return toItemStack(new Random());
	}
	
	// The name, slot and damage accessors are synchronized on this object; the remaining accessors
	// are not.
	public synchronized String getName() {
		return this.name;
	}
	
	public synchronized void setName(String val) {
		this.name = val;
	}
	
	public synchronized int getSlot() {
		return this.slot;
	}
	
	public synchronized void setSlot(int val) {
		this.slot = val;
	}

	public synchronized int getDamage() {
		return this.damage;
	}
	
	public synchronized void setDamage(int val) {
		this.damage = val;
	}

	@Override
	public int getMinQuantity() {
		return minQuantity;
	}

	@Override
	public void setMinQuantity(int minQuantity) {
		this.minQuantity = minQuantity;
	}

	@Override
	public int getMaxQuantity() {
		return maxQuantity;
	}

	@Override
	public void setMaxQuantity(int maxQuantity) {
		this.maxQuantity = maxQuantity;
	}

	@Override
	public int getMinEnchants() {
		return minEnchants;
	}

	@Override
	public void setMinEnchants(int minEnchants) {
		this.minEnchants = minEnchants;
	}

	@Override
	public int getMaxEnchants() {
		return maxEnchants;
	}

	@Override
	public void setMaxEnchants(int maxEnchants) {
		this.maxEnchants = maxEnchants;
	}
	
	@Override
	public int getWeight() {
		return weight;
	}

	@Override
	public void setWeight(int weight) {
		this.weight = weight;
	}

	@Override
	public int getProbability() {
		return probability;
	}

	@Override
	public void setProbability(int probability) {
		this.probability = probability;
	}

	@Override
	public String toString() {
		return "StoreItem [name=" + name + ", slot=" + slot + ", damage=" + damage + ", minQuantity=" + minQuantity
				+ ", maxQuantity=" + maxQuantity + ", minEnchants=" + minEnchants + ", maxEnchants=" + maxEnchants
				+ ", weight=" + weight + ", probability=" + probability + "]";
	}
}
