// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: a baked model part, a pose plus boxes and named children.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.stream.Stream;
import org.joml.Matrix4f;
import org.joml.Quaternionf;
import org.joml.Vector3f;

public final class ModelPart {
	public float x, y, z, xRot, yRot, zRot;
	private final List<Cube> cubes;
	private final Map<String, ModelPart> children;
	private PartPose initialPose = PartPose.ZERO;

	public ModelPart(List<Cube> cubes, Map<String, ModelPart> children) {
		this.cubes = cubes;
		this.children = children;
	}

	public void setInitialPose(PartPose pose) {
		initialPose = pose;
	}

	public void resetPose() {
		loadPose(initialPose);
	}

	public void loadPose(PartPose pose) {
		x = pose.x();
		y = pose.y();
		z = pose.z();
		xRot = pose.xRot();
		yRot = pose.yRot();
		zRot = pose.zRot();
	}

	public boolean hasChild(String name) {
		return children.containsKey(name);
	}

	public ModelPart getChild(String name) {
		ModelPart part = children.get(name);
		if (part == null)
			throw new NoSuchElementException("Can't find part " + name);
		return part;
	}

	public void setPos(float x, float y, float z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public void offsetPos(Vector3f v) {
		x += v.x;
		y += v.y;
		z += v.z;
	}

	public void offsetRotation(Vector3f v) {
		xRot += v.x;
		yRot += v.y;
		zRot += v.z;
	}

	public Stream<ModelPart> getAllParts() {
		return Stream.concat(Stream.of(this), children.values().stream().flatMap(ModelPart::getAllParts));
	}

	/** No pixels: drawing a part moves the pose to the part (pixels are 1/16 block) and keeps its placed boxes in the consumer. */
	public void render(PoseStack poseStack, VertexConsumer consumer, int light, int overlay, int color) {
		// Unlike Minecraft, there is no visible flag or scale here, so every part is drawn and is
		// only translated and rotated.
		poseStack.pushPose();
		poseStack.translate(x / 16F, y / 16F, z / 16F);
		poseStack.mulPose(new Quaternionf().rotationZYX(zRot, yRot, xRot));
		Matrix4f pose = poseStack.last();
		for (Cube c : cubes)
			consumer.boxes.add(new VertexConsumer.Box(pose.transformPosition(new Vector3f(c.minX, c.minY, c.minZ).div(16F)),
					pose.transformPosition(new Vector3f(c.maxX, c.maxY, c.maxZ).div(16F)), overlay));
		children.values().forEach(child -> child.render(poseStack, consumer, light, overlay, color));
		poseStack.popPose();
	}

	public record Cube(int u, int v, float minX, float minY, float minZ, float maxX, float maxY, float maxZ) {
	}
}
