// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.sounds.SoundSource.
package net.minecraft.sounds;

import java.util.Locale;

public enum SoundSource {
	MASTER, MUSIC, RECORDS, WEATHER, BLOCKS, HOSTILE, NEUTRAL, PLAYERS, AMBIENT, VOICE;

	/**
	 * Gives "records", "blocks" and "players" where Minecraft's names are "record", "block" and
	 * "player".
	 */
	public String getName() { return name().toLowerCase(Locale.ROOT); }
}
