// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: com.mojang.blaze3d.vertex.PoseStack.
package com.mojang.blaze3d.vertex;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;

public class PoseStack {
}
