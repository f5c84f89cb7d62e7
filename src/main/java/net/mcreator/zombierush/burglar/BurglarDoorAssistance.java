/*
 * Lets nearby burglars help zombie-rush allies that are chasing a target, by choosing a door that
 * blocks the chase and assigning one burglar to work on it. Server-side tick events run each
 * burglar's brace both before and after the entity tick, and knockback releases that brace. find
 * starts from a requesting burglar's goal. It collects pursuing allies, asks the requester for a
 * door plan for each, and skips doors another burglar already reserves. It then hands the request
 * to the closest free burglar whose own plan reaches the same door.
 */
package net.mcreator.zombierush.burglar;

import java.util.Comparator;
import java.util.List;

import net.mcreator.zombierush.combat.VietnamRifleMovement;
import net.mcreator.zombierush.combat.ZombieAllies;
import net.mcreator.zombierush.entity.ZombieburglarEntity;
import net.mcreator.zombierush.entity.Zombietf2Entity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingKnockBackEvent;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

@EventBusSubscriber(modid = "zombie_rush")
public final class BurglarDoorAssistance {
	/**
	 * RADIUS is in blocks and is compared squared (256) in distance checks; MAX_ALLIES caps the
	 * allies inspected per find call and MAX_HELPERS the burglars tried per door.
	 */
	public static final int RADIUS = 16, MAX_ALLIES = 4, MAX_HELPERS = 8;
	private BurglarDoorAssistance(){}
	/**
	 * Pre and Post both call brace, so braceAgainstAlly runs twice per tick for every server-side
	 * burglar that has an approach goal.
	 */
	@SubscribeEvent public static void before(EntityTickEvent.Pre event){brace(event.getEntity());}
	@SubscribeEvent public static void after(EntityTickEvent.Post event){brace(event.getEntity());}
	private static void brace(Entity entity){
		if(entity instanceof ZombieburglarEntity mob && !mob.level().isClientSide()){
			BurglarDoorApproach goal=BurglarDoorApproach.of(mob);
			if(goal!=null) goal.braceAgainstAlly();
		}
	}
	/**
	 * Knockback on a server-side burglar releases its brace; the next tick event calls
	 * braceAgainstAlly again.
	 */
	@SubscribeEvent public static void knockback(LivingKnockBackEvent event){
		if(event.getEntity() instanceof ZombieburglarEntity mob && !mob.level().isClientSide()){
			BurglarDoorApproach goal=BurglarDoorApproach.of(mob);
			if(goal!=null) goal.releaseBrace();
		}
	}
	/**
	 * True when another burglar near the door has an assisting goal that reserves this door. The
	 * search box is the caller's bounding box shifted so its position sits on the door's surface
	 * point, then grown by RADIUS on every side.
	 */
	static boolean assistantReserved(ZombieburglarEntity mob,BurglarDoorApproach.Door door){
		Vec3 centre=BurglarDoorApproach.surface(mob.level(),door);
		return mob.level().getEntitiesOfClass(ZombieburglarEntity.class,
			mob.getBoundingBox().move(centre.subtract(mob.position())).inflate(RADIUS),
			b->b!=mob).stream().anyMatch(b->{
				BurglarDoorApproach goal=BurglarDoorApproach.of(b);
				return goal!=null && goal.assisting() && goal.reserves(door);
			});
	}
	/**
	 * valid requires a living, AI-driven ally in the helper's level that can still attack the
	 * target. The ally must be targeting it, or have no target while the helper is already
	 * breaking a door, and the helper must not be fighting a different opponent.
	 */
	record Request(Mob ally,LivingEntity target){
		boolean valid(ZombieburglarEntity helper){
			return ally.isAlive() && !ally.isRemoved() && !ally.isNoAi() && ally.level()==helper.level()
				&& BurglarCombat.opponent(target) && target.level()==helper.level()
				&& ally.canAttack(target) && !ally.isAlliedTo(target)
				&& (ally.getTarget()==target
					|| (ally.getTarget()==null && BurglarDoorBreaking.active(helper)))
				&& (!BurglarCombat.opponent(helper.getTarget()) || helper.getTarget()==target);
		}
	}
	private static boolean pursuing(Mob ally){
		LivingEntity target=ally.getTarget();Path path=ally.getNavigation().getPath();
		// A dead, removed, AI-less or non-ally mob, or one whose target is not a valid opponent in
		// its own level, never counts as pursuing.
		if(!ally.isAlive()||ally.isRemoved()||ally.isNoAi()||!ZombieAllies.contains(ally)||!BurglarCombat.opponent(target)
			||target.level()!=ally.level()||!ally.canAttack(target)||ally.isAlliedTo(target)) return false;
		// A running melee or rifle-movement goal counts as pursuit by itself, as does a cover-move
		// state of moving or waiting below.
		boolean retrying=ally.goalSelector.getAvailableGoals().stream().anyMatch(g->g.isRunning()
			&& (g.getGoal() instanceof MeleeAttackGoal || g.getGoal() instanceof VietnamRifleMovement));
		if(ally instanceof Zombietf2Entity){
			String state=ally.getPersistentData().getString("zr_cover_move_state");
			retrying|=state.equals("moving") || state.equals("waiting");
		}
		// A ground attacker can have no path for a while after recalculating.
		// Its melee goal therefore counts as pursuit, but only while its
		// navigation destination lies near the target.
		BlockPos destination=ally.getNavigation().getTargetPos();
		// distSqr at most 16 means within 4 blocks: a destination offset (3,0,2) gives 13 and
		// passes, while (4,0,1) gives 17 and fails.
		retrying|=((ally instanceof Zombie || ally instanceof ZombieburglarEntity)
			&& destination!=null && destination.distSqr(target.blockPosition())<=16.0
			&& ally.goalSelector.getAvailableGoals().stream()
				.anyMatch(g->g.getGoal() instanceof MeleeAttackGoal));
		// Otherwise the ally needs a path ending within 4 blocks of the target that it is still
		// following or that a running movement goal owns.
		return retrying
			|| (path!=null && path.getTarget().distSqr(target.blockPosition())<=16.0
				&& (!ally.getNavigation().isDone()
					|| ally.goalSelector.getAvailableGoals().stream().anyMatch(g->g.isRunning()
						&& g.getFlags().contains(Goal.Flag.MOVE))));
	}
	static void find(BurglarDoorApproach requester){
		ZombieburglarEntity helper=requester.entity();Level world=helper.level();
		List<Mob> allies=world.getEntitiesOfClass(Mob.class,helper.getBoundingBox().inflate(RADIUS),
			a->a!=helper && helper.distanceToSqr(a)<=RADIUS*RADIUS && pursuing(a));
		// Closest allies come first; the rotating offset from nextAssistanceOffset then spreads
		// repeated calls over different allies.
		allies.sort(Comparator.comparingDouble(helper::distanceToSqr));
		int offset=requester.nextAssistanceOffset(allies.size());
		// Inspects at most MAX_ALLIES pursuing allies, starting at a rotating offset.
		for(int inspected=0;inspected<Math.min(MAX_ALLIES,allies.size());inspected++){
			// Indexing wraps: with 6 allies and offset 5, the allies inspected are 5, 0, 1 and 2.
			Mob ally=allies.get((offset+inspected)%allies.size());Request request=new Request(ally,ally.getTarget());
			BurglarDoorApproach.Plan proof=requester.findPlan(ally,request.target());
			// An ally for whose target the requester finds no door plan is skipped.
			if(proof==null) continue;
			BurglarDoorApproach.Door door=proof.door();Vec3 centre=BurglarDoorApproach.surface(world,door);
			List<ZombieburglarEntity> nearby=world.getEntitiesOfClass(ZombieburglarEntity.class,
				helper.getBoundingBox().move(centre.subtract(helper.position())).inflate(RADIUS),b->b.isAlive()&&!b.isRemoved());
			// A door already reserved by any live burglar near it is left to that burglar.
			if(nearby.stream().anyMatch(b->{
				BurglarDoorApproach g=BurglarDoorApproach.of(b);return g!=null&&g.reserves(door);
			})) continue;
			// Drop helpers that are too far away or not free to assist before
			// ranking the rest by distance to the door.
			nearby.removeIf(b->b.distanceToSqr(ally)>RADIUS*RADIUS || b.distanceToSqr(centre)>RADIUS*RADIUS
				|| BurglarDoorApproach.of(b)==null
				|| !BurglarDoorApproach.of(b).freeToAssist()
				|| (b!=helper && !BurglarDoorApproach.of(b).retryHelpRoute(door)));
			// Ties in door distance fall back to entity id, so the candidate order is
			// deterministic.
			nearby.sort(Comparator.comparingDouble((ZombieburglarEntity b)->b.distanceToSqr(centre))
				.thenComparingInt(Entity::getId));int tried=0;
			for(ZombieburglarEntity candidate:nearby){
				// tried is checked before it is incremented, so at most MAX_HELPERS candidates are
				// tried per door.
				if(tried++>=MAX_HELPERS) break;BurglarDoorApproach goal=BurglarDoorApproach.of(candidate);
				// The requester reuses the plan it already found; any other candidate needs its
				// own plan to the same door, or the failure is recorded against that door and the
				// next candidate is tried.
				BurglarDoorApproach.Plan route=goal==requester ? proof : goal.findPlan(ally,request.target());
				if(route==null || !route.door().equals(door)){
					goal.failedHelpRoute(door);continue;
				}
				goal.offerHelp(request,route);
				// Once the requester has taken the request, find ends; if another burglar took it,
				// the loop moves on to the next ally.
				if(goal==requester) return;
				break;
			}
		}
	}
}
