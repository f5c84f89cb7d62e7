// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.client.model.HierarchicalModel.
package net.minecraft.client.model;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.client.model.geom.ModelPart;

public abstract class HierarchicalModel<E extends Entity> extends EntityModel<E> {
	public HierarchicalModel() {}
	public abstract ModelPart root();
}
