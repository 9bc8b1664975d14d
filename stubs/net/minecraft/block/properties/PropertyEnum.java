// Stand-in for Minecraft 1.9.4 and Forge: only what the mods call, under the SRG names they call.
package net.minecraft.block.properties;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/** Equal to another PropertyEnum of the same name and allowed values, as in Minecraft. */
public class PropertyEnum<T extends Enum<T>> implements IProperty<T> {
	private final String name;
	private final List<T> allowed = new ArrayList<>();

	protected PropertyEnum(String name, Class<T> valueClass, Predicate<T> filter) {
		this.name = name;
		for (T t : valueClass.getEnumConstants()) {
			if (filter.test(t)) allowed.add(t);
		}
	}

	/** create */
	public static <T extends Enum<T>> PropertyEnum<T> func_177709_a(String name, Class<T> valueClass) {
		return new PropertyEnum<>(name, valueClass, t -> true);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof PropertyEnum && name.equals(((PropertyEnum<?>) o).name) && allowed.equals(((PropertyEnum<?>) o).allowed);
	}

	@Override
	public int hashCode() { return name.hashCode() * 31 + allowed.hashCode(); }

	@Override
	public String toString() { return name + allowed; }
}
