// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.client.animation.AnimationDefinition.
package net.minecraft.client.animation;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;

public class AnimationDefinition {
	public float lengthInSeconds() { throw new UnsupportedOperationException("stand-in"); }
}
