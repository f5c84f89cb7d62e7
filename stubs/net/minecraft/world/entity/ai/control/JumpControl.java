// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.entity.ai.control.JumpControl.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;

public class JumpControl {
	protected final Mob mob;
	protected boolean jump;

	public JumpControl(Mob mob) { this.mob = mob; }
	public void jump() { jump = true; }
	public void tick() {
		mob.setJumping(jump);
		jump = false;
	}
}
