// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.entity.ai.control.MoveControl.
package net.minecraft.world.entity.ai.control;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class MoveControl {
	protected final Mob mob;
	protected double wantedX, wantedY, wantedZ, speedModifier;
	protected boolean moving, jumping;

	public MoveControl(Mob mob) { this.mob = mob; }
	public void setWantedPosition(double x, double y, double z, double speedModifier) {
		wantedX = x;
		wantedY = y;
		wantedZ = z;
		this.speedModifier = speedModifier;
		moving = true;
	}
	public void tick() {
		float speed = (float) (speedModifier * mob.getAttributeValue(Attributes.MOVEMENT_SPEED));
		if (moving) {
			moving = false;
			double dx = wantedX - mob.getX(), dy = wantedY - mob.getY(), dz = wantedZ - mob.getZ();
			if (dx * dx + dy * dy + dz * dz < 2.5E-7) {
				mob.setZza(0.0F);
				return;
			}
			float yaw = (float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0F;
			float turned = mob.getYRot() + Mth.clamp(Mth.wrapDegrees(yaw - mob.getYRot()), -90.0F, 90.0F);
			mob.setYRot(turned);
			mob.yBodyRot = turned;
			mob.setSpeed(speed);
			mob.setZza(speed);
			double width = Math.max(1.0, mob.getBbWidth());
			// A fixed 0.6 rise stands in for the mob's step height, and the block shape at its
			// feet is not checked as the game does.
			if (dy > 0.6 && dx * dx + dz * dz < width * width) {
				mob.getJumpControl().jump();
				jumping = true;
			}
		} else if (jumping) {
			mob.setSpeed(speed);
			mob.setZza(speed);
			if (mob.onGround())
				jumping = false;
		} else {
			mob.setZza(0.0F);
		}
	}
}
