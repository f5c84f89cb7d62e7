// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.client.renderer.entity.MobRenderer.
package net.minecraft.client.renderer.entity;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;
import net.minecraft.client.model.EntityModel;
import net.minecraft.world.entity.Mob;

public abstract class MobRenderer<T extends Mob, M extends EntityModel<T>> extends LivingEntityRenderer<T, M> {
	public MobRenderer(EntityRendererProvider.Context a0, M a1, float a2) {}
	protected MobRenderer() {}
}
