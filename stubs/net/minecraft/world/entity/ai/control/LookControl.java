// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.entity.ai.control.LookControl.
package net.minecraft.world.entity.ai.control;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

public class LookControl {
	protected final Mob mob;
	protected float yMaxRotSpeed, xMaxRotAngle;
	protected int lookAtCooldown;
	protected double wantedX, wantedY, wantedZ;

	public LookControl(Mob mob) { this.mob = mob; }
	public void setLookAt(Entity entity) { setLookAt(entity.getX(), entity.getEyeY(), entity.getZ()); }
	public void setLookAt(Entity entity, float yMaxRotSpeed, float xMaxRotAngle) {
		setLookAt(entity.getX(), entity.getEyeY(), entity.getZ(), yMaxRotSpeed, xMaxRotAngle);
	}
	/**
	 * Fixed 10 and 40, where the game uses the mob's own head rotation speed and maximum head
	 * pitch.
	 */
	public void setLookAt(double x, double y, double z) { setLookAt(x, y, z, 10.0F, 40.0F); }
	public void setLookAt(double x, double y, double z, float yMaxRotSpeed, float xMaxRotAngle) {
		wantedX = x;
		wantedY = y;
		wantedZ = z;
		this.yMaxRotSpeed = yMaxRotSpeed;
		this.xMaxRotAngle = xMaxRotAngle;
		lookAtCooldown = 2;
	}
	/**
	 * Unlike the game, this neither resets pitch first for mobs that ask for it nor clamps the
	 * head to the body's maximum head turn afterwards.
	 */
	public void tick() {
		if (lookAtCooldown > 0) {
			lookAtCooldown--;
			double dx = wantedX - mob.getX(), dy = wantedY - mob.getEyeY(), dz = wantedZ - mob.getZ();
			double horizontal = Math.sqrt(dx * dx + dz * dz);
			if (Math.abs(dx) > 1.0E-5 || Math.abs(dz) > 1.0E-5)
				mob.setYHeadRot(rotateTowards(mob.getYHeadRot(), (float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0F, yMaxRotSpeed));
			if (Math.abs(dy) > 1.0E-5 || horizontal > 1.0E-5)
				mob.setXRot(rotateTowards(mob.getXRot(), (float) -Math.toDegrees(Math.atan2(dy, horizontal)), xMaxRotAngle));
		} else {
			mob.setYHeadRot(rotateTowards(mob.getYHeadRot(), mob.yBodyRot, 10.0F));
		}
	}
	protected static float rotateTowards(float from, float to, float maxDelta) {
		return from + Mth.clamp(Mth.wrapDegrees(to - from), -maxDelta, maxDelta);
	}
}
