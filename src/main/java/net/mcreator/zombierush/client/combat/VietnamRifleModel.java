/*
 * Soldier model that layers ambush, patrol and weapon animations over the base model. Each frame
 * setupAnim resets every part. A ground ambush then takes only the prone pose. In any other mode
 * the base animation runs, with movement and look inputs zeroed in a tree ambush, followed by the
 * calm patrol idle when its conditions hold or else the rifle or knife attack or idle, and the
 * tree aim last. Every input comes from persistent-data keys written by VietnamRifleClient.
 */
package net.mcreator.zombierush.client.combat;

import net.mcreator.zombierush.client.model.ModelZombieVietnamSoldier;
import net.mcreator.zombierush.client.model.animations.ZombieVietnamSoldierAnimation;
import net.mcreator.zombierush.combat.VietnamAmbush;
import net.mcreator.zombierush.combat.VietnamTreeAmbush;
import net.mcreator.zombierush.entity.ZombieVietnamSoldierEntity;
import net.minecraft.client.animation.KeyframeAnimations;
import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;

import org.joml.Vector3f;

public final class VietnamRifleModel extends ModelZombieVietnamSoldier<ZombieVietnamSoldierEntity> {
    private final ModelPart root;
    /**
     * Wrapper over the same root whose own setupAnim does nothing; it only lets KeyframeAnimations
     * and VietnamAmbushModel drive these parts.
     */
    private final HierarchicalModel<ZombieVietnamSoldierEntity> skeleton;
    /**
     * Scratch vector shared by every animate call of this model.
     */
    private final Vector3f cache = new Vector3f();

    public VietnamRifleModel(ModelPart root) {
        super(root);
        this.root = root;
        this.skeleton = new HierarchicalModel<>() {
            public ModelPart root() { return root; }
            public void setupAnim(ZombieVietnamSoldierEntity entity, float swing, float amount, float age, float yaw, float pitch) {}
        };
    }

    public void setupAnim(ZombieVietnamSoldierEntity entity, float swing, float amount, float age, float yaw, float pitch) {
        // Parts are reset first so that keyframe offsets from the previous frame do not add up.
        root.getAllParts().forEach(ModelPart::resetPose);
        if (VietnamAmbush.isGround(entity)) { VietnamAmbushModel.prone(skeleton, cache); return; }
        var tree = VietnamAmbush.isTree(entity);
        // In a tree ambush, swing, amount, yaw and pitch are passed as zero so the base walk and
        // head look do not move the perched soldier.
        super.setupAnim(entity, tree ? 0F : swing, tree ? 0F : amount, age, tree ? 0F : yaw, tree ? 0F : pitch);
        // A missing START becomes Long.MIN_VALUE, which every pose method reads as no running
        // attack.
        var data = entity.getPersistentData(); var start = data.contains(VietnamRifleClient.START) ? data.getLong(VietnamRifleClient.START) : Long.MIN_VALUE;
        // age is tickCount plus the partial tick; only the fraction is kept.
        var partial = Math.max(0F, Math.min(1F, age - entity.tickCount));
        // The calm patrol pose replaces the weapon pose when it applies.
        if (!applyPatrolIfCalm(entity.tickCount, partial, start, entity.isAlive(), data.getBoolean(VietnamRifleClient.KNIFE),
                VietnamAmbush.mode(entity), data.getBoolean(VietnamRifleClient.PATROL_CALM),
                data.getInt(VietnamRifleClient.PATROL_VARIANT), data.getBoolean(VietnamRifleClient.PATROL_WALKING),
                data.getLong(VietnamRifleClient.PATROL_ORIGIN)))
            applyPose(entity.tickCount, partial, start, entity.isAlive(), data.getBoolean(VietnamRifleClient.KNIFE));
        // Tree aim yaw is taken relative to the anchor yaw stored with the ambush.
        if (tree) VietnamAmbushModel.tree(this, skeleton, cache, data.getFloat(VietnamTreeAmbush.AIM_YAW) - data.getFloat(VietnamAmbush.YAW), data.getFloat(VietnamTreeAmbush.AIM_PITCH));
    }

    /**
     * Works from explicit arguments rather than entity data, always with the rifle and never the
     * patrol pose; ground returns prone only.
     */
    public void applyAmbushPose(long age, float partialTick, long start, boolean alive, int mode, float anchorYaw, float yaw, float pitch) {
        root.getAllParts().forEach(ModelPart::resetPose);
        if (mode == VietnamAmbush.GROUND) { VietnamAmbushModel.prone(skeleton, cache); return; }
        applyPose(age, partialTick, start, alive, false);
        if (mode == VietnamAmbush.TREE || mode == VietnamAmbush.TREE_REVEALED) VietnamAmbushModel.tree(this, skeleton, cache, yaw - anchorYaw, pitch);
    }

    public void applyPose(long age, float partialTick, long start, boolean alive) { applyPose(age, partialTick, start, alive, false); }

    /** Applies the patrol idle pose only for a living, calm soldier with a valid variant, no knife,
        no running attack and no ground or tree ambush mode. */
    public boolean applyPatrolIfCalm(long age, float partialTick, long start, boolean alive, boolean knife,
            int mode, boolean calm, int variant, boolean walking, long origin) {
        // Returning false leaves the caller to apply the weapon pose instead.
        if (!alive || !calm || variant < 1 || variant > 3 || knife || start != Long.MIN_VALUE
                || mode == VietnamAmbush.GROUND || mode == VietnamAmbush.TREE || mode == VietnamAmbush.TREE_REVEALED) return false;
        applyPatrolPose(age, partialTick, origin, variant, walking); return true;
    }

    public void applyPatrolPose(long age, float partialTick, long origin, int variant, boolean walking) {
        // The default branch covers variant 3; callers pass only 1 to 3 after the range check.
        var animation = switch (variant) {
            case 1 -> VietnamPatrolAnimations.idle1;
            case 2 -> VietnamPatrolAnimations.idle2;
            default -> VietnamPatrolAnimations.idle3;
        };
        // 50 ms per client tick times (age - origin + partialTick) -> ms, matching the ms
        // convention the other applyPose call uses.
        KeyframeAnimations.animate(skeleton, animation, (long) (((double) age - origin + partialTick) * 50D), 1F, cache);
        // idle3: subtract part of the leg swing from the arm pitch.
        if (variant == 3) { Right_Arm.xRot -= Right_Leg.xRot * 0.75F; Left_Arm.xRot -= Left_Leg.xRot * 0.75F; }
    }

    public void applyPose(long age, float partialTick, long start, boolean alive, boolean knife) {
        // Elapsed ticks since the attack start, with the partial tick; start 40, age 45 and
        // partial 0.5 give 5.5 ticks, or 275 ms below.
        var elapsed = (double) age - start + partialTick;
        var attack = knife ? ZombieVietnamSoldierAnimation.knife_attack : ZombieVietnamSoldierAnimation.rifle_attack;
        var idle = knife ? ZombieVietnamSoldierAnimation.knife_idle : ZombieVietnamSoldierAnimation.rifle_idle;
        // elapsed divided by 20 turns ticks into seconds, so the attack plays only from its start
        // until its length runs out and idle shows afterwards.
        var playing = alive && start != Long.MIN_VALUE && elapsed >= 0D && elapsed / 20D < attack.lengthInSeconds();
        // Idle time uses age plus partial rather than elapsed, so the idle phase does not depend
        // on when an attack began.
        KeyframeAnimations.animate(skeleton, playing ? attack : idle, (long) ((playing ? elapsed : age + partialTick) * 50D), 1F, cache);
    }
}
