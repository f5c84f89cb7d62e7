// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.nbt.ListTag.
package net.minecraft.nbt;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class ListTag extends AbstractList<Tag> implements Tag {
	private final List<Tag> items = new ArrayList<>();

	public ListTag() {}

	public Tag get(int index) { return items.get(index); }
	public int size() { return items.size(); }
	/**
	 * Takes a tag of any type, while the game's list throws when it differs from the type it
	 * holds.
	 */
	public void add(int index, Tag tag) { items.add(index, tag); }
	public byte getId() { return TAG_LIST; }
	public int getElementType() { return items.isEmpty() ? TAG_END : items.get(0).getId(); }
	public String getAsString() { return toString(); }

	public CompoundTag getCompound(int index) { return index >= 0 && index < size() && get(index) instanceof CompoundTag c ? c : new CompoundTag(); }

	public ListTag copy() {
		ListTag copy = new ListTag();
		for (Tag t : items)
			copy.add(t.copy());
		return copy;
	}
}
