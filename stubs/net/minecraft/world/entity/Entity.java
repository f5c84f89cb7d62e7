// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.entity.Entity (position, motion, collisions, saving, removal).
package net.minecraft.world.entity;

import java.util.*;
import java.util.concurrent.atomic.AtomicInteger;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityEvent;

public abstract class Entity {
	private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();
	private final EntityType<?> type;
	private Level level;
	private int id = ENTITY_COUNTER.incrementAndGet();
	protected final RandomSource random = RandomSource.create();
	protected UUID uuid = new UUID(random.nextLong(), random.nextLong());
	private Vec3 position = Vec3.ZERO;
	private Vec3 deltaMovement = Vec3.ZERO;
	private float yRot;
	private float xRot;
	public float yRotO;
	public float xRotO;
	public double xo;
	public double yo;
	public double zo;
	private AABB bb;
	private EntityDimensions dimensions;
	private float eyeHeight;
	private boolean onGround;
	public boolean horizontalCollision;
	public boolean verticalCollision;
	public float fallDistance;
	public boolean hasImpulse;
	public boolean hurtMarked;
	public boolean noPhysics;
	public int tickCount;
	public int invulnerableTime;
	private boolean noGravity;
	private boolean silent;
	private float moveDist;
	private float nextStep = 1.0F;
	@Nullable
	private Entity.RemovalReason removalReason;
	@Nullable
	private CompoundTag persistentData;

	public Entity(EntityType<?> type, Level level) {
		this.type = type;
		this.level = level;
		this.dimensions = type.getDimensions();
		this.eyeHeight = dimensions.eyeHeight();
		setPos(0.0, 0.0, 0.0);
	}

	public void tick() {
		baseTick();
	}

	public void baseTick() {
		// Fire, portals, air supply and lava damage are not ticked here, unlike Minecraft's
		// baseTick.
		setOldPosAndRot();
		tickCount++;
		if (isInWater())
			fallDistance = 0.0F;
		if (getY() < level().getMinBuildHeight() - 64)
			onBelowWorld();
	}

	protected void onBelowWorld() {
		discard();
	}

	public void setOldPosAndRot() {
		xo = getX();
		yo = getY();
		zo = getZ();
		yRotO = yRot;
		xRotO = xRot;
	}

	// ---- identity, level and type
	public int getId() { return id; }
	public void setId(int id) { this.id = id; }
	public UUID getUUID() { return uuid; }
	public void setUUID(UUID uuid) { this.uuid = uuid; }
	public EntityType<?> getType() { return type; }
	public Level level() { return level; }
	public void setLevel(Level level) { this.level = level; }
	public RandomSource getRandom() { return random; }
	public MobCategory getClassification(boolean forSpawnCount) { return type.getCategory(); }
	public DamageSources damageSources() { return level().damageSources(); }

	public CompoundTag getPersistentData() {
		if (persistentData == null)
			persistentData = new CompoundTag();
		return persistentData;
	}

	// ---- position, rotation, size
	public double getX() { return position.x; }
	public double getY() { return position.y; }
	public double getZ() { return position.z; }
	public Vec3 position() { return position; }
	public BlockPos blockPosition() { return BlockPos.containing(position.x, position.y, position.z); }
	public ChunkPos chunkPosition() { return new ChunkPos(blockPosition()); }
	public BlockPos getBlockPosBelowThatAffectsMyMovement() { return BlockPos.containing(position.x, bb.minY - 0.5000001, position.z); }

	public void setPos(double x, double y, double z) {
		position = new Vec3(x, y, z);
		bb = dimensions.makeBoundingBox(position);
	}

	public void setPos(Vec3 pos) { setPos(pos.x, pos.y, pos.z); }

	public void moveTo(double x, double y, double z, float yRot, float xRot) {
		setPos(x, y, z);
		setYRot(yRot);
		setXRot(xRot);
		setOldPosAndRot();
	}

	public void moveTo(double x, double y, double z) { moveTo(x, y, z, yRot, xRot); }
	public void moveTo(Vec3 pos) { moveTo(pos.x, pos.y, pos.z); }
	/**
	 * Moves the entity on any level here; Minecraft's Entity.teleportTo only moves it when its
	 * level is a server level.
	 */
	public void teleportTo(double x, double y, double z) { moveTo(x, y, z); }

	public float getYRot() { return yRot; }
	public float getXRot() { return xRot; }

	public void setYRot(float yRot) {
		if (Float.isFinite(yRot))
			this.yRot = yRot;
	}

	public void setXRot(float xRot) {
		if (Float.isFinite(xRot))
			this.xRot = Mth.clamp(xRot % 360.0F, -90.0F, 90.0F);
	}

	public float getYHeadRot() { return 0.0F; }
	public void setYHeadRot(float yHeadRot) {}

	public AABB getBoundingBox() { return bb; }
	public float getBbWidth() { return dimensions.width(); }
	public float getBbHeight() { return dimensions.height(); }
	public final float getEyeHeight() { return eyeHeight; }
	public final Vec3 getEyePosition() { return new Vec3(getX(), getEyeY(), getZ()); }
	public final double getEyeY() { return getY() + eyeHeight; }

	protected EntityDimensions getDefaultDimensions() { return type.getDimensions(); }

	/** Posts EntityEvent.Size and applies the size the listeners leave. */
	public void refreshDimensions() {
		EntityEvent.Size event = NeoForge.EVENT_BUS.post(new EntityEvent.Size(this, dimensions, getDefaultDimensions()));
		dimensions = event.getNewSize();
		eyeHeight = dimensions.eyeHeight();
		bb = dimensions.makeBoundingBox(position);
	}

	public Vec3 getViewVector(float partialTick) { return calculateViewVector(getViewXRot(partialTick), getViewYRot(partialTick)); }
	/**
	 * partialTick is ignored here; Minecraft interpolates from xRotO and yRotO unless it is 1.
	 */
	public float getViewXRot(float partialTick) { return xRot; }
	public float getViewYRot(float partialTick) { return yRot; }

	protected static Vec3 calculateViewVector(float xRot, float yRot) {
		float pitch = xRot * Mth.DEG_TO_RAD;
		float yaw = -yRot * Mth.DEG_TO_RAD;
		float cosPitch = Mth.cos(pitch);
		return new Vec3(Mth.sin(yaw) * cosPitch, -Mth.sin(pitch), Mth.cos(yaw) * cosPitch);
	}

	public double distanceToSqr(Entity other) { return position.distanceToSqr(other.position()); }
	public double distanceToSqr(Vec3 pos) { return position.distanceToSqr(pos); }
	public double distanceToSqr(double x, double y, double z) { return position.distanceToSqr(x, y, z); }
	public float distanceTo(Entity other) { return (float) Math.sqrt(distanceToSqr(other)); }

	// ---- motion
	public Vec3 getDeltaMovement() { return deltaMovement; }
	public void setDeltaMovement(Vec3 motion) { deltaMovement = motion; }
	public void setDeltaMovement(double x, double y, double z) { deltaMovement = new Vec3(x, y, z); }

	public void push(double x, double y, double z) {
		deltaMovement = deltaMovement.add(x, y, z);
		hasImpulse = true;
	}

	public boolean onGround() { return onGround; }
	public void setOnGround(boolean onGround) { this.onGround = onGround; }
	public boolean isNoGravity() { return noGravity; }
	public void setNoGravity(boolean noGravity) { this.noGravity = noGravity; }
	protected double getDefaultGravity() { return 0.0; }
	public final double getGravity() { return isNoGravity() ? 0.0 : getDefaultGravity(); }
	public float maxUpStep() { return 0.0F; }

	/** Turns the input (strafe, up, forward) by the yaw and adds it, scaled, to the motion. */
	public void moveRelative(float amount, Vec3 input) {
		double length = input.lengthSqr();
		if (length < 1.0E-7)
			return;
		Vec3 scaled = (length > 1.0 ? input.normalize() : input).scale(amount);
		float sin = Mth.sin(yRot * Mth.DEG_TO_RAD);
		float cos = Mth.cos(yRot * Mth.DEG_TO_RAD);
		deltaMovement = deltaMovement.add(scaled.x * cos - scaled.z * sin, scaled.y, scaled.z * cos + scaled.x * sin);
	}

	/** Moves by the given offset, stopped by block collision boxes axis by axis (y first), stepping up low edges. */
	public void move(Vec3 motion) {
		if (noPhysics) {
			setPos(getX() + motion.x, getY() + motion.y, getZ() + motion.z);
			horizontalCollision = verticalCollision = false;
			return;
		}
		float step = maxUpStep();
		List<AABB> obstacles = new ArrayList<>();
		// Only block collision shapes are gathered; Minecraft also collides with entity shapes
		// such as boats and shulkers and with the world border.
		for (VoxelShape shape : level().getBlockCollisions(this, bb.expandTowards(motion).expandTowards(0.0, step, 0.0)))
			obstacles.addAll(shape.toAabbs());
		Vec3 allowed = collide(bb, motion, obstacles);
		boolean landing = onGround || motion.y < 0.0 && allowed.y != motion.y;
		if (step > 0.0F && landing && (allowed.x != motion.x || allowed.z != motion.z)) {
			Vec3 rise = collide(bb, new Vec3(0.0, step, 0.0), obstacles);
			Vec3 across = collide(bb.move(rise), new Vec3(motion.x, 0.0, motion.z), obstacles);
			Vec3 drop = collide(bb.move(rise).move(across), new Vec3(0.0, Math.min(0.0, motion.y) - rise.y, 0.0), obstacles);
			Vec3 stepped = rise.add(across).add(drop);
			if (stepped.horizontalDistanceSqr() > allowed.horizontalDistanceSqr() + 1.0E-7)
				allowed = stepped;
		}
		setPos(getX() + allowed.x, getY() + allowed.y, getZ() + allowed.z);
		boolean xHit = Math.abs(motion.x - allowed.x) > 1.0E-5;
		boolean zHit = Math.abs(motion.z - allowed.z) > 1.0E-5;
		horizontalCollision = xHit || zHit;
		verticalCollision = motion.y != allowed.y;
		onGround = verticalCollision && motion.y < 0.0;
		checkFallDamage(allowed.y, onGround);
		Vec3 v = deltaMovement;
		deltaMovement = new Vec3(xHit ? 0.0 : v.x, verticalCollision ? 0.0 : v.y, zHit ? 0.0 : v.z);
		if (onGround && !isSilent()) {
			moveDist += (float) allowed.horizontalDistance() * 0.6F;
			if (moveDist > nextStep) {
				nextStep = moveDist + 1.0F;
				BlockPos below = getBlockPosBelowThatAffectsMyMovement();
				BlockState state = level().getBlockState(below);
				if (!state.isAir())
					playStepSound(below, state);
			}
		}
	}

	private static Vec3 collide(AABB box, Vec3 motion, List<AABB> obstacles) {
		double dy = motion.y == 0.0 ? 0.0 : offset(box, obstacles, 1, motion.y);
		box = box.move(0.0, dy, 0.0);
		double dx = motion.x;
		double dz = motion.z;
		boolean zFirst = Math.abs(dx) < Math.abs(dz);
		if (zFirst && dz != 0.0) {
			dz = offset(box, obstacles, 2, dz);
			box = box.move(0.0, 0.0, dz);
		}
		if (dx != 0.0) {
			dx = offset(box, obstacles, 0, dx);
			box = box.move(dx, 0.0, 0.0);
		}
		if (!zFirst && dz != 0.0)
			dz = offset(box, obstacles, 2, dz);
		return new Vec3(dx, dy, dz);
	}

	/** How far the box may move along the axis (0 x, 1 y, 2 z) before touching one of the obstacles. */
	private static double offset(AABB box, List<AABB> obstacles, int axis, double distance) {
		double[] b = { box.minX, box.minY, box.minZ, box.maxX, box.maxY, box.maxZ };
		for (AABB o : obstacles) {
			double[] c = { o.minX, o.minY, o.minZ, o.maxX, o.maxY, o.maxZ };
			boolean overlaps = true;
			for (int i = 0; i < 3; i++)
				if (i != axis && (c[i + 3] <= b[i] + 1.0E-7 || c[i] >= b[i + 3] - 1.0E-7))
					overlaps = false;
			if (!overlaps)
				continue;
			if (distance > 0.0 && c[axis] >= b[axis + 3] - 1.0E-7)
				distance = Math.min(distance, Math.max(0.0, c[axis] - b[axis + 3]));
			else if (distance < 0.0 && c[axis + 3] <= b[axis] + 1.0E-7)
				distance = Math.max(distance, Math.min(0.0, c[axis + 3] - b[axis]));
		}
		return distance;
	}

	protected void checkFallDamage(double dy, boolean onGround) {
		if (onGround) {
			if (fallDistance > 0.0F)
				causeFallDamage(fallDistance, 1.0F, damageSources().fall());
			fallDistance = 0.0F;
		} else if (dy < 0.0) {
			fallDistance -= (float) dy;
		}
	}

	public boolean causeFallDamage(float distance, float multiplier, DamageSource source) { return false; }

	protected void playStepSound(BlockPos pos, BlockState state) {}

	// ---- fluids
	public boolean isInWater() { return touches(FluidState.WATER); }
	public boolean isInLava() { return touches(FluidState.LAVA); }

	private boolean touches(FluidState fluid) {
		// Every block the box reaches counts in full, whatever the fluid's height; Minecraft's
		// isInWater reads a flag updated each tick from fluid heights.
		AABB box = bb.deflate(0.001);
		BlockPos min = BlockPos.containing(box.minX, box.minY, box.minZ);
		BlockPos max = BlockPos.containing(box.maxX, box.maxY, box.maxZ);
		for (BlockPos pos : BlockPos.betweenClosed(min, max))
			if (level().getFluidState(pos) == fluid)
				return true;
		return false;
	}

	// ---- state
	public boolean isSilent() { return silent; }
	public void setSilent(boolean silent) { this.silent = silent; }
	/**
	 * Riding is not modelled; Minecraft's isPassenger is true while the entity has a vehicle.
	 */
	public boolean isPassenger() { return false; }
	public boolean isVehicle() { return false; }
	public boolean isSpectator() { return false; }
	public boolean isPickable() { return false; }
	public boolean canBeHitByProjectile() { return isAlive() && isPickable(); }
	public boolean isAlliedTo(Entity other) { return other == this; }
	/**
	 * Only removal makes an entity invulnerable here; Minecraft also honours the Invulnerable flag
	 * and fire immunity.
	 */
	public boolean isInvulnerableTo(DamageSource source) { return isRemoved(); }
	public boolean hurt(DamageSource source, float amount) { return false; }
	public SoundSource getSoundSource() { return SoundSource.NEUTRAL; }

	public void playSound(SoundEvent sound, float volume, float pitch) {
		if (!isSilent())
			level().playSound(null, getX(), getY(), getZ(), sound, getSoundSource(), volume, pitch);
	}

	// ---- removal
	public boolean isAlive() { return !isRemoved(); }
	public boolean isRemoved() { return removalReason != null; }
	@Nullable
	public Entity.RemovalReason getRemovalReason() { return removalReason; }
	public void remove(Entity.RemovalReason reason) { setRemoved(reason); }
	public void discard() { remove(Entity.RemovalReason.DISCARDED); }
	public void unsetRemoved() { removalReason = null; }

	/** Marks the entity removed (once) and lets the level drop it and post EntityLeaveLevelEvent. */
	public void setRemoved(Entity.RemovalReason reason) {
		if (removalReason != null)
			return;
		removalReason = reason;
		level().removeEntity(this, reason);
	}

	/** Moves the entity to another level: this one is removed and a copy with the same data joins there. */
	@Nullable
	public Entity changeDimension(ServerLevel destination) {
		if (isRemoved() || destination == level())
			return null;
		// The copy keeps its old coordinates and rotation; Minecraft's changeDimension takes a
		// DimensionTransition that sets the target position, rotation and motion.
		Entity copy = getType().create(destination);
		if (copy == null)
			return null;
		copy.load(saveWithoutId(new CompoundTag()));
		setRemoved(Entity.RemovalReason.CHANGED_DIMENSION);
		destination.addFreshEntity(copy);
		return copy;
	}

	// ---- saving
	/** Writes "id" and the entity's data; false for an entity that must not be saved. */
	public boolean save(CompoundTag tag) {
		ResourceLocation id = BuiltInRegistries.ENTITY_TYPE.getKey(type);
		if (removalReason != null && !removalReason.shouldSave() || id == null)
			return false;
		tag.putString("id", id.toString());
		saveWithoutId(tag);
		return true;
	}

	public CompoundTag saveWithoutId(CompoundTag tag) {
		// These PosX, MotionX and Yaw style keys differ from Minecraft's Pos, Motion and Rotation
		// lists, and fire, air, tags, custom name and passengers are not written, so saved tags do
		// not match the game's format.
		tag.putDouble("PosX", getX());
		tag.putDouble("PosY", getY());
		tag.putDouble("PosZ", getZ());
		tag.putDouble("MotionX", deltaMovement.x);
		tag.putDouble("MotionY", deltaMovement.y);
		tag.putDouble("MotionZ", deltaMovement.z);
		tag.putFloat("Yaw", yRot);
		tag.putFloat("Pitch", xRot);
		tag.putFloat("FallDistance", fallDistance);
		tag.putBoolean("OnGround", onGround);
		tag.putUUID("UUID", uuid);
		tag.putBoolean("NoGravity", noGravity);
		tag.putBoolean("Silent", silent);
		if (persistentData != null)
			tag.put("NeoForgeData", persistentData.copy());
		addAdditionalSaveData(tag);
		return tag;
	}

	public void load(CompoundTag tag) {
		setPos(tag.getDouble("PosX"), tag.getDouble("PosY"), tag.getDouble("PosZ"));
		setDeltaMovement(tag.getDouble("MotionX"), tag.getDouble("MotionY"), tag.getDouble("MotionZ"));
		setYRot(tag.getFloat("Yaw"));
		setXRot(tag.getFloat("Pitch"));
		setOldPosAndRot();
		fallDistance = tag.getFloat("FallDistance");
		onGround = tag.getBoolean("OnGround");
		if (tag.hasUUID("UUID"))
			uuid = tag.getUUID("UUID");
		noGravity = tag.getBoolean("NoGravity");
		silent = tag.getBoolean("Silent");
		if (tag.contains("NeoForgeData"))
			persistentData = tag.getCompound("NeoForgeData").copy();
		readAdditionalSaveData(tag);
	}

	protected void addAdditionalSaveData(CompoundTag tag) {}
	protected void readAdditionalSaveData(CompoundTag tag) {}

	@Override
	public String toString() {
		return getClass().getSimpleName() + "[" + id + " " + String.format(Locale.ROOT, "%.2f, %.2f, %.2f", getX(), getY(), getZ()) + "]";
	}

	/**
	 * Each reason carries only a save flag; Minecraft's also says whether the entity is destroyed,
	 * which decides whether it stops riding.
	 */
	public enum RemovalReason {
		KILLED(false), DISCARDED(false), UNLOADED_TO_CHUNK(true), UNLOADED_WITH_PLAYER(false), CHANGED_DIMENSION(false);

		private final boolean save;

		RemovalReason(boolean save) {
			this.save = save;
		}

		public boolean shouldSave() { return save; }
	}
}
