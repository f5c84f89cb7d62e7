// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.entity.ai.navigation.PathNavigation.
package net.minecraft.world.entity.ai.navigation;

import java.util.Set;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.PathNavigationRegion;
import net.minecraft.world.level.pathfinder.NodeEvaluator;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.level.pathfinder.PathFinder;
import net.minecraft.world.phys.Vec3;

public abstract class PathNavigation {
	protected final Mob mob;
	protected final Level level;
	protected final NodeEvaluator nodeEvaluator;
	protected Path path;
	protected double speedModifier;
	protected int tick;
	private BlockPos targetPos;
	private float maxVisitedNodesMultiplier = 1.0F;
	private int lastStuckCheck;
	private Vec3 lastStuckCheckPos = Vec3.ZERO;

	public PathNavigation(Mob mob, Level level) {
		this.mob = mob;
		this.level = level;
		this.nodeEvaluator = createNodeEvaluator();
	}
	protected abstract NodeEvaluator createNodeEvaluator();
	protected abstract boolean canUpdatePath();

	public void setCanFloat(boolean canFloat) { nodeEvaluator.setCanFloat(canFloat); }
	public void setSpeedModifier(double speedModifier) { this.speedModifier = speedModifier; }
	public void setMaxVisitedNodesMultiplier(float multiplier) { maxVisitedNodesMultiplier = multiplier; }
	public BlockPos getTargetPos() { return targetPos; }
	public Path getPath() { return path; }
	public boolean isDone() { return path == null || path.isDone(); }
	public void stop() { path = null; }

	public Path createPath(BlockPos pos, int accuracy, int followRange) { return createPath(Set.of(pos), 8, false, accuracy, followRange); }
	public Path createPath(Entity entity, int accuracy) { return createPath(Set.of(entity.blockPosition()), 16, true, accuracy); }
	public Path createPath(Set<BlockPos> targets, int accuracy) { return createPath(targets, 8, false, accuracy); }
	protected Path createPath(Set<BlockPos> targets, int regionOffset, boolean offsetUpward, int accuracy) {
		return createPath(targets, regionOffset, offsetUpward, accuracy, (float) mob.getAttributeValue(Attributes.FOLLOW_RANGE));
	}
	protected Path createPath(Set<BlockPos> targets, int regionOffset, boolean offsetUpward, int accuracy, float followRange) {
		// Minecraft also returns null when the mob is below the world's minimum build height; this
		// stub does not check that.
		if (targets.isEmpty() || !canUpdatePath())
			return null;
		if (path != null && !path.isDone() && targets.contains(targetPos))
			return path;
		BlockPos origin = offsetUpward ? mob.blockPosition().above() : mob.blockPosition();
		int r = (int) (followRange + regionOffset);
		PathNavigationRegion region = new PathNavigationRegion(level, origin.offset(-r, -r, -r), origin.offset(r, r, r));
		int maxVisited = (int) Math.floor(mob.getAttributeValue(Attributes.FOLLOW_RANGE) * 16.0);
		Path result = new PathFinder(nodeEvaluator, maxVisited).findPath(region, mob, targets, followRange, accuracy, maxVisitedNodesMultiplier);
		if (result != null && result.getTarget() != null)
			targetPos = result.getTarget();
		return result;
	}

	public boolean moveTo(Entity entity, double speedModifier) {
		Path p = createPath(entity, 1);
		return p != null && moveTo(p, speedModifier);
	}
	public boolean moveTo(Path newPath, double speedModifier) {
		if (newPath == null) {
			path = null;
			return false;
		}
		if (!newPath.sameAs(path))
			path = newPath;
		// Minecraft trims the path and refuses one with no nodes here; this stub does neither.
		if (isDone())
			return false;
		this.speedModifier = speedModifier;
		lastStuckCheck = tick;
		lastStuckCheckPos = mob.position();
		return true;
	}

	public void tick() {
		tick++;
		if (isDone())
			return;
		// Runs even when canUpdatePath() is false; Minecraft follows the path this way only for
		// mobs that can update it.
		followThePath();
		if (isDone())
			return;
		Vec3 next = path.getNextEntityPos(mob);
		mob.getMoveControl().setWantedPosition(next.x, next.y, next.z, speedModifier);
	}
	protected void followThePath() {
		Vec3 next = path.getNextEntityPos(mob);
		double reach = mob.getBbWidth() > 0.75F ? mob.getBbWidth() / 2.0F : 0.75F - mob.getBbWidth() / 2.0F;
		if (Math.abs(mob.getX() - next.x) < reach && Math.abs(mob.getZ() - next.z) < reach && Math.abs(mob.getY() - next.y) < 1.0)
			path.advance();
		if (tick - lastStuckCheck > 100) {
			float speed = mob.getSpeed() >= 1.0F ? mob.getSpeed() : mob.getSpeed() * mob.getSpeed();
			double least = speed * 100.0F * 0.25F;
			if (mob.position().distanceToSqr(lastStuckCheckPos) < least * least)
				stop();
			lastStuckCheck = tick;
			lastStuckCheckPos = mob.position();
		}
	}
}
