// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.nbt.Tag.
package net.minecraft.nbt;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;

public interface Tag {
	int TAG_COMPOUND = 10;
	int TAG_INT = 3;
}
