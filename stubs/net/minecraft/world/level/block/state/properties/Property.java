// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.level.block.state.properties.Property.
package net.minecraft.world.level.block.state.properties;

import java.util.List;
import java.util.Optional;

/**
 * Equality is identity here; the real class compares name and value class.
 */
public abstract class Property<T extends Comparable<T>> {
	private final String name;
	private final Class<T> valueClass;

	protected Property(String name, Class<T> valueClass) {
		this.name = name;
		this.valueClass = valueClass;
	}

	public String getName() { return name; }
	public Class<T> getValueClass() { return valueClass; }
	public abstract List<T> getPossibleValues();
	public abstract String getName(T value);

	public Optional<T> getValue(String value) {
		for (T v : getPossibleValues())
			if (getName(v).equals(value))
				return Optional.of(v);
		return Optional.empty();
	}

	@Override
	public String toString() { return "Property{" + name + "=" + getPossibleValues() + "}"; }
}
