// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: com.mojang.serialization.MapCodec (only the unit codec, which always yields one value).
package com.mojang.serialization;

public abstract class MapCodec<A> {
	public abstract A value();

	public static <A> MapCodec<A> unit(A value) {
		return new MapCodec<>() {
			public A value() { return value; }
		};
	}
}
