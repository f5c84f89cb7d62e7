// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.util.random.WeightedRandomList.
package net.minecraft.util.random;

import java.util.List;
import java.util.Optional;
import net.minecraft.util.RandomSource;

public class WeightedRandomList<E> {
	private final List<E> items;

	protected WeightedRandomList(List<? extends E> items) { this.items = List.copyOf(items); }

	public static <E> WeightedRandomList<E> create(List<E> items) { return new WeightedRandomList<>(items); }

	public List<E> unwrap() { return items; }

	/**
	 * Items that are not WeightedEntry weigh 1 here; the real class accepts only WeightedEntry
	 * items.
	 */
	private static int weight(Object e) { return e instanceof WeightedEntry w ? w.getWeight().asInt() : 1; }

	// Picks an entry with chance proportional to its weight (1 for entries without one).
	public Optional<E> getRandom(RandomSource random) {
		int total = 0;
		for (E e : items)
			total += weight(e);
		if (total <= 0)
			return Optional.empty();
		int roll = random.nextInt(total);
		for (E e : items) {
			roll -= weight(e);
			if (roll < 0)
				return Optional.of(e);
		}
		return Optional.empty();
	}
}
