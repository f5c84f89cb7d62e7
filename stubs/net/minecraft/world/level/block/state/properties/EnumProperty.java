// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.level.block.state.properties.EnumProperty.
package net.minecraft.world.level.block.state.properties;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

public class EnumProperty<T extends Enum<T>> extends Property<T> {
	private final List<T> values;

	protected EnumProperty(String name, Class<T> type, Collection<T> values) {
		super(name, type);
		this.values = List.copyOf(values);
	}

	public static <T extends Enum<T>> EnumProperty<T> create(String name, Class<T> type) { return create(name, type, type.getEnumConstants()); }

	@SafeVarargs
	public static <T extends Enum<T>> EnumProperty<T> create(String name, Class<T> type, T... values) { return new EnumProperty<>(name, type, Arrays.asList(values)); }

	public List<T> getPossibleValues() { return values; }
	/**
	 * Uses the lowercased constant name; the real class uses each value's serialized name.
	 */
	public String getName(T value) { return value.name().toLowerCase(Locale.ROOT); }
}
