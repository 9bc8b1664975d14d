// Stand-in for Minecraft 1.9.4 and Forge: only what the mods call, under the SRG names they call.
package net.minecraft.block.properties;

public interface IProperty<T extends Comparable<T>> {
}
