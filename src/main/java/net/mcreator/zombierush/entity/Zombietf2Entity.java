/*
 * A ranged-only monster that shoots one rocket every 20 ticks from up to 10 blocks away, prefers
 * whoever hurt it over the nearest visible player, and spawns naturally under the rule registered
 * in init. It has no melee goal, gives no experience on death, and has the same health, speed and
 * follow range as the Vietnam soldier.
 */
package net.mcreator.zombierush.entity;

import net.mcreator.zombierush.init.ZombieRushModEntities;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.SpawnPlacementTypes;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.RangedAttackGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

public class Zombietf2Entity extends Monster implements RangedAttackMob {
	public Zombietf2Entity(EntityType<Zombietf2Entity> type, Level world) {
		super(type, world);
		xpReward = 0;
		setNoAi(false);
	}

	@Override
	protected void registerGoals() {
		super.registerGoals();
		// Priority 1, so a goal at 0 (the rocket jump) can take over from the rocket attack.
		this.goalSelector.addGoal(1, new RangedAttackGoal(this, 1.0, 20, 10f));
		this.targetSelector.addGoal(1, new HurtByTargetGoal(this));
		this.targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, true, entity -> true));
		this.goalSelector.addGoal(3, new FloatGoal(this));
	}

	/**
	 * Fires one rocket from the eyes toward the target's middle. The arrow-shot sound is played at the
	 * soldier's own position in the same tick, after the rocket was added.
	 */
	@Override
	public void performRangedAttack(LivingEntity target, float distanceFactor) {
		SoldierRocketEntity rocket = new SoldierRocketEntity(ZombieRushModEntities.SOLDIER_ROCKET.get(), this, this.level());
		double dx = target.getX() - rocket.getX();
		double dy = target.getY() + target.getBbHeight() * 0.5 - rocket.getY();
		double dz = target.getZ() - rocket.getZ();
		// Speed 1.0 and zero inaccuracy, so every rocket leaves on the exact line to the target's
		// middle.
		rocket.shoot(dx, dy, dz, 1.0f, 0.0f);
		this.level().addFreshEntity(rocket);
		// The pitch is 1 / (r * 0.5 + 1) for a random r in [0, 1), so it lies between about 0.67
		// and 1; for example, r = 0.5 gives 0.8.
		this.level().playSound(null, this.getX(), this.getY(), this.getZ(), SoundEvents.ARROW_SHOOT, SoundSource.HOSTILE, 1,
				1f / (this.getRandom().nextFloat() * 0.5f + 1));
	}

	/** The plain monster rule: on the ground, not in peaceful, in the dark. */
	public static void init(RegisterSpawnPlacementsEvent event) {
		// REPLACE overwrites any placement already registered for this type. The predicate checks
		// for peaceful first, so in peaceful no light or spawn-rule checks run.
		event.register(ZombieRushModEntities.ZOMBIETF_2.get(), SpawnPlacementTypes.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
				(entityType, world, reason, pos, random) -> world.getDifficulty() != Difficulty.PEACEFUL && Monster.isDarkEnoughToSpawn(world, pos, random)
						&& Mob.checkMobSpawnRules(entityType, world, reason, pos, random),
				RegisterSpawnPlacementsEvent.Operation.REPLACE);
	}

	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.createMobAttributes();
		// The 0.25 speed and 20 health match the Vietnam soldier; the 16 follow range reaches past
		// the 10-block attack radius, so the goal walks it closer before it fires.
		builder = builder.add(Attributes.MOVEMENT_SPEED, 0.25);
		builder = builder.add(Attributes.MAX_HEALTH, 20);
		builder = builder.add(Attributes.ARMOR, 0);
		builder = builder.add(Attributes.ATTACK_DAMAGE, 3);
		builder = builder.add(Attributes.FOLLOW_RANGE, 16);
		return builder;
	}
}
