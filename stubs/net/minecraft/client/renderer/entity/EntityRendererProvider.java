// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.client.renderer.entity.EntityRendererProvider.
package net.minecraft.client.renderer.entity;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;

public interface EntityRendererProvider<T extends Entity> {
	EntityRenderer<T> create(EntityRendererProvider.Context a0);
	public class Context {
		public ModelPart bakeLayer(ModelLayerLocation a0) { throw new UnsupportedOperationException("stand-in"); }
	}
}
