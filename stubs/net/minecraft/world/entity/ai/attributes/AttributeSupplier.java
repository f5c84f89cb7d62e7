// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.entity.ai.attributes.AttributeSupplier.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;
import net.minecraft.core.Holder;

public class AttributeSupplier {
	/**
	 * Keeps bare base values; the game's supplier holds a ready attribute instance per entry and
	 * copies it for each entity.
	 */
	private final Map<Holder<Attribute>, Double> values;

	private AttributeSupplier(Map<Holder<Attribute>, Double> values) {
		this.values = Collections.unmodifiableMap(new LinkedHashMap<>(values));
	}

	public Map<Holder<Attribute>, Double> values() { return values; }

	public double getBaseValue(Holder<Attribute> attribute) {
		Double value = values.get(attribute);
		if (value == null)
			throw new IllegalArgumentException("Can't find attribute " + attribute.value().getDescriptionId());
		return value;
	}

	public static AttributeSupplier.Builder builder() { return new Builder(); }

	public static class Builder {
		private final Map<Holder<Attribute>, Double> values = new LinkedHashMap<>();

		public Builder() {
		}

		public Builder(AttributeSupplier base) {
			values.putAll(base.values);
		}

		public Builder add(Holder<Attribute> attribute) { return add(attribute, attribute.value().getDefaultValue()); }

		public Builder add(Holder<Attribute> attribute, double value) {
			values.put(attribute, value);
			return this;
		}

		public AttributeSupplier build() { return new AttributeSupplier(values); }
	}
}
