package net.mcreator.zombierush;

import static net.mcreator.zombierush.TestWorld.GROUND;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.function.Supplier;
import net.mcreator.zombierush.combat.VietnamAmbush;
import net.mcreator.zombierush.init.ZombieRushModEntities;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.GameType;
import net.neoforged.neoforge.event.entity.living.LivingChangeTargetEvent;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import org.junit.jupiter.api.Test;

class WorldTest {
	/** On open ground, the zombie 12 blocks away picks the survival player in view as its target and hurts them. */
	private static void huntsPlayer(Supplier<? extends EntityType<? extends Mob>> zombieType, boolean openGround) {
		ServerLevel level = TestWorld.flat(24);
		EntityType<? extends Mob> type = zombieType.get();
		List<LivingChangeTargetEvent> targets = TestWorld.record(LivingChangeTargetEvent.class);
		List<LivingDamageEvent.Post> damage = TestWorld.record(LivingDamageEvent.Post.class);
		ServerPlayer player = TestWorld.player(level, 0.5, GROUND, 0.5, GameType.SURVIVAL);
		Mob zombie = type.create(level);
		if (openGround)
			zombie.getPersistentData().putInt(VietnamAmbush.MODE, 0);
		zombie.moveTo(12.5, GROUND, 0.5, 90, 0);
		level.addFreshEntity(zombie);

		assertTrue(TestWorld.tickUntil(level.getServer(), 600, () -> damage.stream().anyMatch(e -> e.getEntity() == player)), type + " never hurt the player");
		assertTrue(targets.stream().anyMatch(e -> e.getEntity() == zombie && e.getNewAboutToBeSetTarget() == player), type + " never targeted the player");
		LivingDamageEvent.Post hit = damage.stream().filter(e -> e.getEntity() == player).findFirst().orElseThrow();
		// Only the zombie is there: a hit by it, by its shot, or by its rocket's blast.
		assertTrue(hit.getSource().getEntity() == zombie || hit.getSource().is(DamageTypes.EXPLOSION), "hurt by " + hit.getSource());
		assertTrue(player.getHealth() < player.getMaxHealth());
	}

	@Test
	void tf2SoldierHuntsPlayer() {
		huntsPlayer(ZombieRushModEntities.ZOMBIETF_2, false);
	}

	@Test
	void vietnamSoldierHuntsPlayer() {
		huntsPlayer(ZombieRushModEntities.ZOMBIE_VIETNAM_SOLDIER, true);
	}

	@Test
	void burglarHuntsPlayer() {
		huntsPlayer(ZombieRushModEntities.ZOMBIEBURGLAR, false);
	}
}
