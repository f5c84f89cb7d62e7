// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.client.renderer.MultiBufferSource.
package net.minecraft.client.renderer;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;

public interface MultiBufferSource {
}
