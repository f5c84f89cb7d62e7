// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.client.Minecraft.
package net.minecraft.client;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.sounds.SoundManager;

public class Minecraft {
	public ClientLevel level;
	public ParticleEngine particleEngine;
	public LocalPlayer player;
	public static Minecraft getInstance() { throw new UnsupportedOperationException("stand-in"); }
	public SoundManager getSoundManager() { throw new UnsupportedOperationException("stand-in"); }
	public boolean isPaused() { throw new UnsupportedOperationException("stand-in"); }
}
