// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: collects a part's boxes.
package net.minecraft.client.model.geom.builders;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.model.geom.ModelPart;

public class CubeListBuilder {
	private final List<ModelPart.Cube> cubes = new ArrayList<>();
	private int u, v;

	public static CubeListBuilder create() {
		return new CubeListBuilder();
	}

	public CubeListBuilder texOffs(int u, int v) {
		this.u = u;
		this.v = v;
		return this;
	}

	/**
	 * Stores the grown box as two corners with its UV origin; mirroring and face layout are not
	 * kept.
	 */
	public CubeListBuilder addBox(float x, float y, float z, float w, float h, float d, CubeDeformation grow) {
		cubes.add(new ModelPart.Cube(u, v, x - grow.growX(), y - grow.growY(), z - grow.growZ(),
				x + w + grow.growX(), y + h + grow.growY(), z + d + grow.growZ()));
		return this;
	}

	public List<ModelPart.Cube> getCubes() {
		return List.copyOf(cubes);
	}
}
