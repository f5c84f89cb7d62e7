/*
 * Runs one burglar's timed door break on the server, under the control of its approach goal. tick
 * starts work on the goal's selected door when mob griefing is allowed and the goal is waiting.
 * After that it checks canWork every tick and counts one hit per CYCLE_TICKS, and the last hit
 * calls finish, which removes both door halves and gives the burglar the door to carry. Any failed
 * check hands control back through owner.abort.
 */
package net.mcreator.zombierush.burglar;

import java.util.UUID;

import net.mcreator.zombierush.entity.ZombieburglarEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.neoforged.neoforge.common.CommonHooks;

/** The burglar's authoritative local door-removal work. */
public final class BurglarDoorBreaking {
	/**
	 * Required hits range from 16 to 30, so a break takes 160 to 300 ticks.
	 */
	public static final int CYCLE_TICKS=10,MIN_HITS=16,MAX_HITS=30;private final ZombieburglarEntity mob;private final BurglarDoorApproach owner;
	/**
	 * start is the game tick work began, or -1 while idle; targetId pins the target held when work
	 * started.
	 */
	private BurglarDoorApproach.Door door;private UUID targetId;private long start=-1;private int required,hits;private boolean finishing;
	BurglarDoorBreaking(ZombieburglarEntity mob,BurglarDoorApproach owner){this.mob=mob;this.owner=owner;}
	public static BurglarDoorBreaking of(ZombieburglarEntity mob){BurglarDoorApproach a=BurglarDoorApproach.of(mob);return a==null?null:a.breaking();}
	public static boolean active(ZombieburglarEntity mob){BurglarDoorBreaking b=of(mob);return b!=null&&b.active();}
	public boolean active(){return start>=0;}public long startTick(){return start;}public int requiredHits(){return required;}public int completedHits(){return hits;}
	public static boolean allowed(ZombieburglarEntity mob){return !mob.level().isClientSide()&&mob.level().getGameRules().getBoolean(GameRules.RULE_MOBGRIEFING);}
	public static boolean holdsTarget(ZombieburglarEntity mob,LivingEntity target){BurglarDoorBreaking b=of(mob);return b!=null&&b.active()&&target==mob.getTarget()&&b.canWork();}
	/**
	 * Work continues only while the burglar stands on ground without riding, swimming or carrying
	 * a door. Its target must be the one it started against, inside its restriction and within
	 * follow range. The goal must keep its working position, and the door's chunk must be loaded
	 * and still hold the same door.
	 */
	boolean canWork(){LivingEntity target=owner.workTarget();
		if(!active()||finishing||!allowed(mob)||!mob.isAlive()||mob.isRemoved()||mob.isNoAi()||!mob.onGround()||mob.isPassenger()||mob.isInWater()||BurglarForm.hasDoor(mob)||!BurglarCombat.opponent(target)||target.level()!=mob.level()||!target.getUUID().equals(targetId)||!mob.canAttack(target)||mob.isAlliedTo(target)||!mob.isWithinRestriction(target.blockPosition())||mob.distanceToSqr(target)>Math.pow(mob.getAttributeValue(Attributes.FOLLOW_RANGE),2)||!owner.inWorkingPosition()||!mob.level().hasChunkAt(door.bottom())||!door.equals(BurglarDoorApproach.read(mob.level(),door.bottom()))) return false;
		// age must stay within required*CYCLE_TICKS; with 16 required hits the last hit lands at
		// age 160, exactly the limit.
		long age=mob.level().getGameTime()-start;return age>=0&&age<=(long)required*CYCLE_TICKS;}
	void tick(){if(!active()){BurglarDoorApproach.Door candidate=owner.selected();LivingEntity target=owner.workTarget();
		if(!allowed(mob)||candidate==null||!owner.waiting()||!BurglarCombat.opponent(target)||!CommonHooks.canEntityDestroy(mob.level(),candidate.bottom(),mob)||!CommonHooks.canEntityDestroy(mob.level(),candidate.bottom().above(),mob)||!candidate.equals(owner.selected())||!owner.waiting()){owner.abort();return;}
		// The random count is MIN_HITS plus 0 to 14, hits start from zero and current combat is
		// cancelled.
		door=candidate;targetId=target.getUUID();start=mob.level().getGameTime();required=MIN_HITS+mob.getRandom().nextInt(MAX_HITS-MIN_HITS+1);hits=0;BurglarCombat.cancel(mob);}
		// Hits follow elapsed time: cycle is age divided by 10, so the first hit comes at age 10
		// and the second at age 20, and at most one hit is added per call.
		if(!canWork()){owner.abort();return;}long cycle=(mob.level().getGameTime()-start)/CYCLE_TICKS;if(cycle<=hits)return;hits++;if(hits==required)finish();else sound(false);}
	/**
	 * Pitch varies from 0.95 to 1.05; the break sound is used only by finish.
	 */
	private void sound(boolean broken){BlockPos p=door.bottom();mob.level().playSound(null,p.getX()+.5,p.getY()+.9,p.getZ()+.5,broken?SoundEvents.ZOMBIE_BREAK_WOODEN_DOOR:SoundEvents.ZOMBIE_ATTACK_WOODEN_DOOR,SoundSource.HOSTILE,.65f,.95f+mob.getRandom().nextFloat()*.1f);}
	/**
	 * Once finishing is set, canWork returns false.
	 */
	private void finish(){ServerLevel w=(ServerLevel)mob.level();BurglarDoorApproach.Door d=door;if(!canWork()){owner.abort();return;}finishing=true;
		if(!CommonHooks.canEntityDestroy(w,d.bottom(),mob)||!CommonHooks.canEntityDestroy(w,d.bottom().above(),mob)||!allowed(mob)||!d.equals(BurglarDoorApproach.read(w,d.bottom()))||!finishing||!active()||door!=d){owner.abort();return;}
		// Flags 2|16|32 send the change to clients while skipping neighbour updates and item
		// drops; the old states are kept for restoring and for the effects.
		BlockState lower=w.getBlockState(d.bottom()),upper=w.getBlockState(d.bottom().above());int quiet=2|16|32;
		if(!w.setBlock(d.bottom(),Blocks.AIR.defaultBlockState(),quiet)){owner.abort();return;}
		// If the upper half cannot be removed, the lower half is put back so no half door remains.
		if(!w.setBlock(d.bottom().above(),Blocks.AIR.defaultBlockState(),quiet)){if(w.getBlockState(d.bottom()).isAir())w.setBlock(d.bottom(),lower,quiet);owner.abort();return;}
		sound(true);w.sendParticles(new BlockParticleOption(ParticleTypes.BLOCK,lower),d.bottom().getX()+.5,d.bottom().getY()+.9,d.bottom().getZ()+.5,24,.4,.7,.2,.04);w.gameEvent(GameEvent.BLOCK_DESTROY,d.bottom(),GameEvent.Context.of(mob,lower));
		// The neighbour and shape updates left out by the flags are sent here, once both halves
		// are gone.
		w.updateNeighborsAt(d.bottom(),lower.getBlock());w.updateNeighborsAt(d.bottom().above(),upper.getBlock());BlockState air=Blocks.AIR.defaultBlockState();air.updateNeighbourShapes(w,d.bottom(),1|2|32);air.updateNeighbourShapes(w,d.bottom().above(),1|2|32);
		// The burglar then carries a door of the broken door's type.
		owner.stop();BurglarForm.set(mob,true,d.type());}
	/**
	 * Returns to the idle state that active() reports as start -1.
	 */
	void cancel(){door=null;targetId=null;start=-1;hits=0;required=0;finishing=false;}
	/**
	 * Stops the owning goal of a burglar, if it has one.
	 */
	static void cancel(ZombieburglarEntity mob){BurglarDoorBreaking b=of(mob);if(b!=null)b.owner.stop();}
}
