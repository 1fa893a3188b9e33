// Stand-in for Minecraft 1.7.10's NBTTagList: an ordered list of tags of one type, only what this mod uses.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;

public class NBTTagList extends NBTBase {
	private final List<NBTBase> tagList = new ArrayList<>();
	private byte tagType;

	public byte func_74732_a() {
		return 9;
	}

	public NBTBase func_74737_b() {
		NBTTagList copy = new NBTTagList();
		copy.tagType = tagType;
		tagList.forEach(t -> copy.tagList.add(t.func_74737_b()));
		return copy;
	}

	public void func_74742_a(NBTBase tag) {
		// A tag of another type is dropped silently here; Minecraft also prints a warning first.
		if (tagList.isEmpty()) tagType = tag.func_74732_a();
		else if (tagType != tag.func_74732_a()) return;
		tagList.add(tag);
	}

	public NBTTagCompound func_150305_b(int i) {
		return i >= 0 && i < tagList.size() && tagList.get(i) instanceof NBTTagCompound ? (NBTTagCompound) tagList.get(i) : new NBTTagCompound();
	}

	public int func_74745_c() {
		return tagList.size();
	}

	public int func_150303_d() {
		return tagType;
	}

	public boolean equals(Object o) {
		return o instanceof NBTTagList && ((NBTTagList) o).tagList.equals(tagList);
	}

	public int hashCode() {
		return tagList.hashCode();
	}
}
