/*
 * Lets a zombie burglar carrying a door absorb hits arriving from the front, with the door's
 * health stored in the mob's persistent data. Player melee and plain or spectral arrows inside the
 * front arc are cancelled outright, and the full amount is charged to the door. Other coverable
 * hits are cut to `DAMAGE_FACTOR` and add a brief knockback resistance boost, and the blocked part
 * is charged. When health reaches zero, `spend` drops the door with sound and particles. Per-tick
 * handlers record the body yaw before the tick and then limit turning toward the target to
 * `TURN_DEGREES_PER_TICK`, keeping the head near the body.
 */
package net.mcreator.zombierush.burglar;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import net.mcreator.zombierush.entity.ZombieburglarEntity;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.SpectralArrow;
import net.minecraft.world.entity.projectile.ThrownExperienceBottle;
import net.minecraft.world.entity.projectile.ThrownPotion;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.common.damagesource.DamageContainer;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.entity.ProjectileImpactEvent;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.event.tick.EntityTickEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

@EventBusSubscriber(modid = "zombie_rush")
public final class BurglarShield {
    public static final float DAMAGE_FACTOR = 0.2F;
    public static final float TURN_DEGREES_PER_TICK = 8.0F;
    public static final float HEAD_YAW_LIMIT = 20.0F;
    public static final float KNOCKBACK_FACTOR = 0.15F;
    public static final double HALF_ANGLE_DEGREES = 60.0D;

    /**
     * cos(60°) = 0.5: an attack counts as frontal when its horizontal direction is within 60° of
     * the body's facing, a 120° arc in all.
     */
    private static final double MIN_DOT = Math.cos(Math.toRadians(HALF_ANGLE_DEGREES));
    /**
     * Damage containers already charged to the door, so one hit spends door health at most once
     * across `fullBlock` and `damage`. Weak keys let finished containers be collected.
     */
    private static final Set<DamageContainer> PROCESSED = Collections.newSetFromMap(new WeakHashMap<>());
    /**
     * Body yaw recorded at the start of the server tick for door holders; it is consumed in
     * `after`.
     */
    private static final Map<ZombieburglarEntity, Float> BEFORE_TURN = new WeakHashMap<>();
    /**
     * Mobs currently carrying the impact knockback modifier, so it can be removed at the end of
     * the server tick.
     */
    private static final Set<ZombieburglarEntity> IMPACTS = Collections.newSetFromMap(new WeakHashMap<>());
    private static final ResourceLocation IMPACT_RESISTANCE =
            ResourceLocation.parse("zombie_rush:burglar_shield_impact");
    /**
     * Persistent-data keys put on an arrow that was fully blocked: the burglar's UUID, and the
     * game time until which hits on it are suppressed.
     */
    private static final String DEFLECTOR = "zr_burglar_arrow_deflector";
    private static final String CONTACT_UNTIL = "zr_burglar_arrow_contact_until";

    private BurglarShield() {}

    /** Horizontal direction the damage comes from, or null when the door cannot block this source. */
    static Vec3 incomingSide(ZombieburglarEntity mob, DamageSource source) {
        // Direction from the mob toward where the hit came from. Projectiles use their reversed
        // velocity; melee uses the attacker's offset. Potions, experience bottles and piercing
        // arrows are not covered.
        if (bypasses(source)) return null;
        Entity direct = source.getDirectEntity();
        if (direct instanceof Projectile projectile) {
            if ((source.is(DamageTypes.ARROW) || source.is(DamageTypes.TRIDENT) || source.is(DamageTypes.THROWN))
                    && !(projectile instanceof ThrownPotion) && !(projectile instanceof ThrownExperienceBottle)
                    && !(projectile instanceof AbstractArrow arrow && arrow.getPierceLevel() > 0))
                return projectile.getDeltaMovement().scale(-1.0D);
            return null;
        }
        // Only direct melee, where the hitting entity is also the responsible one, is covered.
        if (direct instanceof LivingEntity attacker && direct == source.getEntity()
                && (source.is(DamageTypes.MOB_ATTACK) || source.is(DamageTypes.MOB_ATTACK_NO_AGGRO)
                || source.is(DamageTypes.PLAYER_ATTACK) || source.is(DamageTypes.STING)))
            return attacker.position().subtract(mob.position());
        return null;
    }

    private static boolean bypasses(DamageSource source) {
        return source.is(DamageTypeTags.BYPASSES_SHIELD) || source.is(DamageTypeTags.BYPASSES_INVULNERABILITY)
                || source.is(DamageTypeTags.BYPASSES_ARMOR) || source.is(DamageTypeTags.IS_EXPLOSION)
                || source.is(DamageTypeTags.IS_FIRE);
    }

    public static boolean covers(ZombieburglarEntity mob, DamageSource source) {
        return front(mob, incomingSide(mob, source));
    }

    private static boolean front(ZombieburglarEntity mob, Vec3 side) {
        if (!mob.isAlive() || !BurglarForm.hasDoor(mob) || BurglarForm.doorHealth(mob) <= 0.0F) return false;
        if (side == null || !Double.isFinite(side.x) || !Double.isFinite(side.z) || !Float.isFinite(mob.yBodyRot))
            return false;
        // Only the horizontal part counts, normalised so the dot product is a cosine.
        double length = Math.hypot(side.x, side.z);
        if (length < 1.0E-6D) return false;
        double yaw = Math.toRadians(mob.yBodyRot);
        // Minecraft yaw faces (-sin, cos). Example: yaw 0 faces +Z; an attacker at offset (1, 1)
        // gives 1/1.414 ≈ 0.707 ≥ 0.5, so it is covered, while (1, 0) gives 0 and is not. The 1e-7
        // keeps exactly 60° inside.
        double dot = (-Math.sin(yaw) * side.x + Math.cos(yaw) * side.z) / length;
        return dot >= MIN_DOT - 1.0E-7D;
    }

    private static boolean realArrow(Entity entity) {
        return entity instanceof Arrow || entity instanceof SpectralArrow;
    }

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void fullBlock(LivingIncomingDamageEvent event) {
        // Runs at lowest priority so earlier handlers have set the final amount first.
        if (!(event.getEntity() instanceof ZombieburglarEntity mob) || mob.level().isClientSide()) return;
        if (!Float.isFinite(event.getAmount()) || event.getAmount() <= 0.0F || bypasses(event.getSource())) return;
        DamageSource source = event.getSource();
        Entity direct = source.getDirectEntity();
        boolean projectile = realArrow(direct) && source.is(DamageTypes.ARROW);
        boolean melee = direct instanceof Player && direct == source.getEntity()
                && source.is(DamageTypes.PLAYER_ATTACK);
        // Arrows use their own reversed velocity here rather than `incomingSide`, so piercing
        // arrows can also be fully blocked.
        Vec3 side = projectile ? direct.getDeltaMovement().scale(-1.0D) : incomingSide(mob, source);
        if (!(projectile || melee) || !front(mob, side)) return;
        event.setCanceled(true);
        // The event is cancelled every time it passes the checks, but the door charge and effects
        // below happen only for the first sighting of a container.
        if (!PROCESSED.add(event.getContainer())) return;
        if (projectile) {
            // Tags the arrow for 10 ticks so `arrowContact` drops its repeat impacts on this
            // burglar, and marks its motion for resync.
            CompoundTag data = direct.getPersistentData();
            data.putUUID(DEFLECTOR, mob.getUUID());
            data.putLong(CONTACT_UNTIL, mob.level().getGameTime() + 10L);
            direct.hasImpulse = true;
            direct.hurtMarked = true;
        }
        blockSound(mob);
        // The attacker is still recorded as the mob's attacker even though no damage lands.
        if (source.getEntity() instanceof LivingEntity attacker && BurglarCombat.opponent(attacker))
            mob.setLastHurtByMob(attacker);
        if (!source.is(DamageTypeTags.NO_KNOCKBACK))
            mob.knockback(0.06000000238418579D, side.x, side.z);
        // A full block charges the whole incoming amount to the door.
        spend(mob, event.getAmount());
    }

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void arrowContact(ProjectileImpactEvent event) {
        if (event.getProjectile().level().isClientSide() || !realArrow(event.getProjectile())) return;
        // Only entity hits are considered; block hits are untouched.
        if (!(event.getRayTraceResult() instanceof EntityHitResult hit)) return;
        CompoundTag data = event.getProjectile().getPersistentData();
        if (data.hasUUID(DEFLECTOR) && data.getUUID(DEFLECTOR).equals(hit.getEntity().getUUID())
                && event.getProjectile().level().getGameTime() <= data.getLong(CONTACT_UNTIL))
            event.setCanceled(true);
    }

    private static void blockSound(ZombieburglarEntity mob) {
        mob.level().playSound(null, mob.getX(), mob.getY() + mob.getBbHeight() * 0.5D, mob.getZ(),
                SoundEvents.SHIELD_BLOCK, SoundSource.HOSTILE, 0.65F, 0.95F + mob.getRandom().nextFloat() * 0.1F);
    }

    private static void spend(ZombieburglarEntity mob, float blocked) {
        // Health is floored at zero. Example: 3.0 left minus 8.0 blocked is stored as 0 and breaks
        // the door.
        float remaining = Math.max(0.0F, BurglarForm.doorHealth(mob) - blocked);
        mob.getPersistentData().putFloat(BurglarForm.DOOR_HEALTH, remaining);
        if (remaining > 0.0F) {
            BurglarSync.publish(mob);
            return;
        }
        // The plank type only selects the break particles; unknown types fall back to oak.
        Block wood = switch (BurglarForm.doorType(mob)) {
            case "birch" -> Blocks.BIRCH_PLANKS;
            case "spruce" -> Blocks.SPRUCE_PLANKS;
            case "dark_oak" -> Blocks.DARK_OAK_PLANKS;
            case "jungle" -> Blocks.JUNGLE_PLANKS;
            case "acacia" -> Blocks.ACACIA_PLANKS;
            default -> Blocks.OAK_PLANKS;
        };
        BurglarForm.set(mob, false, BurglarForm.doorType(mob));
        mob.level().playSound(null, mob.getX(), mob.getY() + 1.0D, mob.getZ(),
                SoundEvents.ZOMBIE_BREAK_WOODEN_DOOR, SoundSource.HOSTILE, 1.0F, 1.0F);
        if (mob.level() instanceof ServerLevel world)
            world.sendParticles(new BlockParticleOption(ParticleTypes.BLOCK, wood.defaultBlockState()),
                    mob.getX(), mob.getY() + mob.getBbHeight() * 0.55D, mob.getZ(), 14, 0.3D, 0.4D, 0.3D, 0.045D);
    }

    @SubscribeEvent
    public static void load(EntityJoinLevelEvent event) {
        // A saved burglar marked as holding a door with no health left is loaded without it, so
        // `front` and turning never see a broken door.
        if (!event.getLevel().isClientSide() && event.getEntity() instanceof ZombieburglarEntity mob
                && BurglarForm.hasDoor(mob) && BurglarForm.doorHealth(mob) <= 0.0F)
            BurglarForm.set(mob, false, BurglarForm.doorType(mob));
    }

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void damage(LivingDamageEvent.Pre event) {
        if (!(event.getEntity() instanceof ZombieburglarEntity mob) || mob.level().isClientSide()) return;
        if (!Float.isFinite(event.getNewDamage()) || event.getNewDamage() <= 0.0F) return;
        // Full blocks were already cancelled in `fullBlock`. This path handles any other covered
        // hit, for example mob attacks, tridents or piercing arrows, once per container.
        if (!covers(mob, event.getSource()) || !PROCESSED.add(event.getContainer())) return;
        float ordinary = event.getNewDamage();
        event.setNewDamage(ordinary * DAMAGE_FACTOR);
        AttributeInstance resistance = mob.getAttribute(Attributes.KNOCKBACK_RESISTANCE);
        if (resistance != null) {
            clearImpact(mob);
            // Adds 85% of the missing resistance. Example: base 0 gives +0.85, while base 0.4
            // leaves 0.6 missing and gives +0.51, for 0.91 in total. The previous boost is cleared
            // first so it is not counted in the base.
            double remaining = Math.max(0.0D, 1.0D - resistance.getValue());
            resistance.addTransientModifier(new AttributeModifier(IMPACT_RESISTANCE,
                    remaining * 0.8500000238418579D, AttributeModifier.Operation.ADD_VALUE));
            IMPACTS.add(mob);
        }
        blockSound(mob);
        // Example: 10 incoming damage lets 2 through and charges 8 to the door.
        spend(mob, ordinary - event.getNewDamage());
    }

    private static void clearImpact(ZombieburglarEntity mob) {
        AttributeInstance resistance = mob.getAttribute(Attributes.KNOCKBACK_RESISTANCE);
        if (resistance != null) resistance.removeModifier(IMPACT_RESISTANCE);
        IMPACTS.remove(mob);
    }

    @SubscribeEvent(priority = EventPriority.HIGHEST, receiveCanceled = true)
    public static void incoming(LivingIncomingDamageEvent event) {
        // Runs first, and even for cancelled events, so a boost from an earlier hit never carries
        // over into a new one.
        if (event.getEntity() instanceof ZombieburglarEntity mob && !mob.level().isClientSide()) clearImpact(mob);
    }

    @SubscribeEvent
    public static void endTick(ServerTickEvent.Post event) {
        // Copied to an array because `clearImpact` removes entries from the set being iterated.
        for (ZombieburglarEntity mob : IMPACTS.toArray(ZombieburglarEntity[]::new)) clearImpact(mob);
    }

    private static void clampHead(ZombieburglarEntity mob) {
        // Keeps head yaw within ±20° of body yaw, for both the current and previous values used
        // for interpolation. Example: body 90, head 130 gives a difference of 40, clamped to 20,
        // so the head becomes 110.
        mob.setYHeadRot(mob.yBodyRot + Mth.clamp(Mth.wrapDegrees(mob.getYHeadRot() - mob.yBodyRot),
                -HEAD_YAW_LIMIT, HEAD_YAW_LIMIT));
        mob.yHeadRotO = mob.yBodyRotO + Mth.clamp(Mth.wrapDegrees(mob.yHeadRotO - mob.yBodyRotO),
                -HEAD_YAW_LIMIT, HEAD_YAW_LIMIT);
    }

    @SubscribeEvent
    public static void before(EntityTickEvent.Pre event) {
        if (!(event.getEntity() instanceof ZombieburglarEntity mob) || mob.level().isClientSide()) return;
        if (BurglarForm.hasDoor(mob)) {
            clearImpact(mob);
            // Only door holders are recorded, and any leftover impact boost is cleared at the
            // start of the tick.
            BEFORE_TURN.put(mob, mob.yBodyRot);
        }
    }

    /** Body yaw after this tick's limited turn toward the target, or the current body yaw when not turning. */
    static float attackYaw(ZombieburglarEntity mob) {
        Float previous = BEFORE_TURN.get(mob);
        LivingEntity target = mob.getTarget();
        return previous != null && mob.isAlive() && !mob.isNoAi() && BurglarCombat.opponent(target)
                && target.level() == mob.level() ? turnYaw(mob, target, previous) : mob.yBodyRot;
    }

    private static float turnYaw(ZombieburglarEntity mob, LivingEntity target, float previous) {
        double x = target.getX() - mob.getX();
        double z = target.getZ() - mob.getZ();
        // With the target directly above or below there is no horizontal direction, so the current
        // yaw is kept.
        if (x * x + z * z < 1.0E-12D) return mob.yBodyRot;
        // Converts the atan2 angle to Minecraft yaw. A target at +Z gives 90-90 = 0, and one at +X
        // gives -90. `approachDegrees` then moves from `previous` by at most 8°, so 0 toward -90
        // yields -8.
        float desired = (float) Math.toDegrees(Math.atan2(z, x)) - 90.0F;
        return Mth.approachDegrees(previous, desired, TURN_DEGREES_PER_TICK);
    }

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void after(EntityTickEvent.Post event) {
        if (!(event.getEntity() instanceof ZombieburglarEntity mob)) return;
        // On the client, a door holder's body is snapped to the synced entity yaw so the door is
        // drawn facing where the server turned it.
        if (mob.level().isClientSide()) {
            if (BurglarForm.hasDoor(mob)) {
                mob.yBodyRot = mob.getYRot();
                mob.yBodyRotO = mob.yRotO;
                clampHead(mob);
            }
            return;
        }

        // Removed before the door and alive checks so no stale yaw is left for the next tick.
        Float previous = BEFORE_TURN.remove(mob);
        LivingEntity target = mob.getTarget();
        if (!BurglarForm.hasDoor(mob) || !mob.isAlive()) return;
        if (previous != null && !mob.isNoAi() && BurglarCombat.opponent(target) && target.level() == mob.level()) {
            double x = target.getX() - mob.getX();
            double z = target.getZ() - mob.getZ();
            if (x * x + z * z < 1.0E-12D) {
                clampHead(mob);
                return;
            }
            // Replaces whatever turn the AI made this tick with a limited turn from the
            // start-of-tick yaw. The old body yaw is set to that start value so rendering
            // interpolates across the capped step.
            float yaw = turnYaw(mob, target, previous);
            mob.setYRot(yaw);
            mob.yBodyRot = yaw;
            mob.yBodyRotO = previous;
            clampHead(mob);
            mob.getLookControl().setLookAt(target, 8.0F, 30.0F);
            return;
        }
        // Without a valid target, the entity yaw follows the body so the two do not drift apart.
        mob.setYRot(mob.yBodyRot);
        clampHead(mob);
    }
}
