// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.client.model.geom.ModelLayerLocation.
package net.minecraft.client.model.geom;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;

public final class ModelLayerLocation {
}
