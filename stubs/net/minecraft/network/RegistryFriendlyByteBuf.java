// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.network.RegistryFriendlyByteBuf.
package net.minecraft.network;

/**
 * Carries no registry access, unlike the game's buffer.
 */
public class RegistryFriendlyByteBuf extends FriendlyByteBuf {
	public RegistryFriendlyByteBuf() {}
	public RegistryFriendlyByteBuf(byte[] bytes) { super(bytes); }
}
