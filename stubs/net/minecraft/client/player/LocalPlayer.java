// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: the client's own player; each tick it offers its biome's ambient addition with the biome's chance.
package net.minecraft.client.player;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;

public class LocalPlayer extends Player {
	private GameType gameMode = GameType.SURVIVAL;

	public LocalPlayer(ClientLevel level) {
		super(level);
	}

	public void setGameMode(GameType gameMode) {
		this.gameMode = gameMode;
	}

	@Override
	public boolean isCreative() {
		return gameMode == GameType.CREATIVE;
	}

	@Override
	public boolean isSpectator() {
		return gameMode == GameType.SPECTATOR;
	}

	@Override
	public void tick() {
		super.tick();
		// Only the ambient addition is offered here; Minecraft's biome sound handler also plays
		// loops and mood sounds.
		level().getBiomeManager().getNoiseBiomeAtPosition(getX(), getY(), getZ()).value().getAmbientAdditions().ifPresent(addition -> {
			if (random.nextDouble() < addition.getTickChance())
				Minecraft.getInstance().getSoundManager().play(SimpleSoundInstance.forAmbientAddition(addition.getSoundEvent().value()));
		});
	}
}
