// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.entity.ai.targeting.TargetingConditions.
package net.minecraft.world.entity.ai.targeting;

import java.util.function.Predicate;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;

public class TargetingConditions {
	private double range = -1.0;
	private boolean checkLineOfSight = true;
	private Predicate<LivingEntity> selector;

	private TargetingConditions() {}
	public static TargetingConditions forCombat() { return new TargetingConditions(); }
	public TargetingConditions range(double range) {
		this.range = range;
		return this;
	}
	public TargetingConditions selector(Predicate<LivingEntity> selector) {
		this.selector = selector;
		return this;
	}
	public TargetingConditions ignoreLineOfSight() {
		checkLineOfSight = false;
		return this;
	}
	/**
	 * Has no effect, because test() never scales range by visibility; in Minecraft this call turns
	 * that scaling off.
	 */
	public TargetingConditions ignoreInvisibilityTesting() { return this; }
	public boolean test(LivingEntity attacker, LivingEntity target) {
		if (attacker == target || target == null || !target.isAlive() || target.isRemoved())
			return false;
		if (target instanceof Player p && (p.isSpectator() || p.isCreative()))
			return false;
		if (selector != null && !selector.test(target))
			return false;
		if (attacker == null)
			return true;
		if (attacker.isAlliedTo(target))
			return false;
		// Minecraft never lets this limit fall below 2 blocks.
		if (range > 0.0 && attacker.distanceToSqr(target) > range * range)
			return false;
		return !checkLineOfSight || !(attacker instanceof Mob mob) || mob.getSensing().hasLineOfSight(target);
	}
}
