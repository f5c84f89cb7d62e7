// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.entity.projectile.ThrownExperienceBottle.
package net.minecraft.world.entity.projectile;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;

public class ThrownExperienceBottle extends Projectile {
}
