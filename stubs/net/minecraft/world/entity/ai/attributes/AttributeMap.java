// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.entity.ai.attributes.AttributeMap.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;
import net.minecraft.core.Holder;

public class AttributeMap {
	private final Map<Holder<Attribute>, AttributeInstance> instances = new LinkedHashMap<>();

	/**
	 * Builds an instance for every supplied attribute up front; the game creates them on first
	 * request and reads untouched ones from the supplier.
	 */
	public AttributeMap(AttributeSupplier supplier) {
		supplier.values().forEach((attribute, value) -> instances.put(attribute, new AttributeInstance(attribute, value)));
	}

	public AttributeInstance getInstance(Holder<Attribute> attribute) { return instances.get(attribute); }
	public Collection<AttributeInstance> getInstances() { return instances.values(); }
	public boolean hasAttribute(Holder<Attribute> attribute) { return instances.containsKey(attribute); }
	public double getValue(Holder<Attribute> attribute) { return require(attribute).getValue(); }
	public double getBaseValue(Holder<Attribute> attribute) { return require(attribute).getBaseValue(); }

	private AttributeInstance require(Holder<Attribute> attribute) {
		AttributeInstance instance = instances.get(attribute);
		if (instance == null)
			throw new IllegalArgumentException("Can't find attribute " + attribute.value().getDescriptionId());
		return instance;
	}
}
