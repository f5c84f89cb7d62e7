// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.client.resources.sounds.TickableSoundInstance.
package net.minecraft.client.resources.sounds;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;

public interface TickableSoundInstance extends SoundInstance {
	void tick();
}
