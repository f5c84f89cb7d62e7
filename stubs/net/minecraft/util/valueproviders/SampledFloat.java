// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.util.valueproviders.SampledFloat.
package net.minecraft.util.valueproviders;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;

public interface SampledFloat {
}
