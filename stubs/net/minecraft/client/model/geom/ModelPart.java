// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.client.model.geom.ModelPart.
package net.minecraft.client.model.geom;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;

public final class ModelPart {
	public float x;
	public float xRot;
	public float y;
	public float yRot;
	public float z;
	public float zRot;
	public Stream<ModelPart> getAllParts() { throw new UnsupportedOperationException("stand-in"); }
	public void resetPose() { throw new UnsupportedOperationException("stand-in"); }
	public void setPos(float a0, float a1, float a2) { throw new UnsupportedOperationException("stand-in"); }
}
