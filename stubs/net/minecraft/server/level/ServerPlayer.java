// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.server.level.ServerPlayer (a player without a client, with a game mode).
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

public class ServerPlayer extends Player {
	/** Payloads sent to this player (PacketDistributor records them here). */
	public final List<CustomPacketPayload> receivedPayloads = new ArrayList<>();
	private GameType gameMode = GameType.SURVIVAL;

	public ServerPlayer(ServerLevel level) {
		super(level);
	}

	public ServerLevel serverLevel() { return (ServerLevel) level(); }

	public boolean setGameMode(GameType gameMode) {
		if (this.gameMode == gameMode)
			return false;
		this.gameMode = gameMode;
		return true;
	}

	public GameType getGameMode() { return gameMode; }

	@Override
	public boolean isCreative() { return gameMode == GameType.CREATIVE; }

	@Override
	public boolean isSpectator() { return gameMode == GameType.SPECTATOR; }

	/** The player itself moves: it leaves its level, joins the destination and PlayerChangedDimensionEvent is posted. */
	@Override
	public Entity changeDimension(ServerLevel destination) {
		ServerLevel from = serverLevel();
		if (isRemoved() || destination == from)
			return null;
		setRemoved(Entity.RemovalReason.CHANGED_DIMENSION);
		unsetRemoved();
		setLevel(destination);
		destination.addFreshEntity(this);
		NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(this, from.dimension(), destination.dimension()));
		return this;
	}
}
