// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.client.renderer.entity.EntityRenderer.
package net.minecraft.client.renderer.entity;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.client.renderer.MultiBufferSource;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.resources.ResourceLocation;

public abstract class EntityRenderer<T extends Entity> {
	public abstract ResourceLocation getTextureLocation(T a0);
	public void render(T a0, float a1, float a2, PoseStack a3, MultiBufferSource a4, int a5) { throw new UnsupportedOperationException("stand-in"); }
}
