// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.DifficultyInstance (the difficulty at a place and time).
package net.minecraft.world;

public class DifficultyInstance {
	private final Difficulty base;
	private final float effective;

	// The effective difficulty grows from the base id by up to 0.75 over the first 100 in-game days.
	public DifficultyInstance(Difficulty base, long gameTime) {
		this.base = base;
		this.effective = base == Difficulty.PEACEFUL ? 0 : base.getId() + 0.75F * Math.min(1.0F, gameTime / 2_400_000.0F);
	}

	public Difficulty getDifficulty() { return base; }
	public float getEffectiveDifficulty() { return effective; }
	public boolean isHard() { return effective >= Difficulty.HARD.getId(); }
	public boolean isHarderThan(float value) { return effective > value; }
	public float getSpecialMultiplier() { return Math.max(0, Math.min(1, (effective - 2) / 2)); }
}
