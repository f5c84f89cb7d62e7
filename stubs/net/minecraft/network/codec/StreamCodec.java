// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.network.codec.StreamCodec.
package net.minecraft.network.codec;

/**
 * Has only of, none of the game's combinators.
 */
public interface StreamCodec<B, V> extends StreamDecoder<B, V>, StreamEncoder<B, V> {
	static <B, V> StreamCodec<B, V> of(StreamEncoder<B, V> encoder, StreamDecoder<B, V> decoder) {
		return new StreamCodec<>() {
			public V decode(B buf) { return decoder.decode(buf); }
			public void encode(B buf, V value) { encoder.encode(buf, value); }
		};
	}
}
