// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.level.EntityGetter (entity queries over a level's entities).
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;

public interface EntityGetter {
	// A snapshot of all entities in the level.
	List<Entity> getEntities();

	List<? extends Player> players();

	// Entities other than except whose boxes overlap box and pass the filter.
	default List<Entity> getEntities(Entity except, AABB box, Predicate<? super Entity> filter) {
		List<Entity> out = new ArrayList<>();
		for (Entity e : getEntities())
			if (e != except && !e.isRemoved() && e.getBoundingBox().intersects(box) && filter.test(e))
				out.add(e);
		return out;
	}

	default <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> filter) {
		List<T> out = new ArrayList<>();
		for (Entity e : getEntities())
			if (type.isInstance(e) && !e.isRemoved() && e.getBoundingBox().intersects(box) && filter.test(type.cast(e)))
				out.add(type.cast(e));
		return out;
	}

	// The nearest player passing the filter within distance (any distance when negative).
	default Player getNearestPlayer(double x, double y, double z, double distance, Predicate<Entity> filter) {
		Player best = null;
		double bestSqr = -1;
		for (Player p : players()) {
			double d = p.distanceToSqr(x, y, z);
			if ((filter == null || filter.test(p)) && (distance < 0 || d < distance * distance) && (best == null || d < bestSqr)) {
				best = p;
				bestSqr = d;
			}
		}
		return best;
	}

	// Spectators never count; creative players only when excludeCreative is false.
	default Player getNearestPlayer(double x, double y, double z, double distance, boolean excludeCreative) {
		return getNearestPlayer(x, y, z, distance, e -> e instanceof Player p && !p.isSpectator() && !(excludeCreative && p.isCreative()));
	}
}
