// Stand-in for Minecraft 1.9.4 and Forge: only what the mods call, under the SRG names they call.
package net.minecraft.item;

import net.minecraft.init.Items;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.RegistryNamespaced;

public class Item {
	/** REGISTRY */
	public static final RegistryNamespaced<ResourceLocation, Item> field_150901_e = new RegistryNamespaced<>();

	private String unlocalizedName;

	/** registers an item under its name, which is also its unlocalized name */
	public static Item register(String name, Item item) {
		field_150901_e.func_82595_a(new ResourceLocation(name), item);
		item.unlocalizedName = name;
		return item;
	}

	/** getByNameOrId; null for an unknown name */
	public static Item func_111206_d(String name) {
		Object vanilla = Items.field_151031_f; // the vanilla items register first
		return field_150901_e.func_82594_a(new ResourceLocation(name));
	}

	/** getUnlocalizedName */
	public String func_77658_a() { return "item." + unlocalizedName; }

	@Override
	public String toString() { return String.valueOf(field_150901_e.func_177774_c(this)); }
}
