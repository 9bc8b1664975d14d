// Stand-in for Minecraft 1.9.4 and Forge: only what the mods call, under the SRG names they call.
package net.minecraftforge.fml.common.registry;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.RegistryNamespaced;

public class FMLControlledNamespacedRegistry<V> extends RegistryNamespaced<ResourceLocation, V> {
	public ResourceLocation getNameForObject(V value) { return func_177774_c(value); }

	public V getObject(ResourceLocation name) { return func_82594_a(name); }
}
