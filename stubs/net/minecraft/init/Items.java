// Stand-in for Minecraft 1.9.4 and Forge: only what the mods call, under the SRG names they call.
package net.minecraft.init;

import net.minecraft.item.Item;

public class Items {
	/** bow */
	public static final Item field_151031_f = Item.register("bow", new Item());

	static {
		for (String name : new String[] { "arrow", "bone", "bread", "apple", "coal", "iron_ingot", "gold_ingot", "diamond",
				"emerald", "iron_sword", "stone_sword", "iron_pickaxe", "leather_helmet", "iron_chestplate", "stick",
				"string", "torch", "rotten_flesh", "book", "golden_apple" }) {
			Item.register(name, new Item());
		}
	}
}
