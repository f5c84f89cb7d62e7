// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.client.model.EntityModel.
package net.minecraft.client.model;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;
import net.minecraft.world.entity.Entity;

public abstract class EntityModel<T extends Entity> {
	public abstract void setupAnim(T a0, float a1, float a2, float a3, float a4, float a5);
}
