// Stand-in for Minecraft 1.7.10's NBTTagCompound: an ordered map of tags, only what this mod uses.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class NBTTagCompound extends NBTBase {
	private final Map<String, NBTBase> tagMap = new LinkedHashMap<>();

	public byte func_74732_a() {
		return 10;
	}

	public NBTBase func_74737_b() {
		NBTTagCompound copy = new NBTTagCompound();
		tagMap.forEach((k, v) -> copy.tagMap.put(k, v.func_74737_b()));
		return copy;
	}

	public void func_74782_a(String key, NBTBase tag) {
		tagMap.put(key, tag);
	}

	public boolean func_74764_b(String key) {
		return tagMap.containsKey(key);
	}

	private void put(String key, int id, Object value) {
		tagMap.put(key, new NBTPrimitive(id, value));
	}

	private Object get(String key, int id, Object def) {
		NBTBase tag = tagMap.get(key);
		return tag instanceof NBTPrimitive && tag.func_74732_a() == id ? ((NBTPrimitive) tag).value : def;
	}

	private Number num(String key) {
		NBTBase tag = tagMap.get(key);
		return tag instanceof NBTPrimitive && ((NBTPrimitive) tag).value instanceof Number ? (Number) ((NBTPrimitive) tag).value : 0;
	}

	public void func_74774_a(String key, byte value) {
		put(key, 1, value);
	}

	public void func_74757_a(String key, boolean value) {
		put(key, 1, (byte) (value ? 1 : 0));
	}

	public void func_74777_a(String key, short value) {
		put(key, 2, value);
	}

	public void func_74768_a(String key, int value) {
		put(key, 3, value);
	}

	public void func_74772_a(String key, long value) {
		put(key, 4, value);
	}

	public void func_74780_a(String key, double value) {
		put(key, 6, value);
	}

	public void func_74778_a(String key, String value) {
		put(key, 8, value);
	}

	/**
	 * The array is shared and equals compares it by identity; Minecraft's byte-array tag compares
	 * contents.
	 */
	public void func_74773_a(String key, byte[] value) {
		put(key, 7, value);
	}

	public byte func_74771_c(String key) {
		return num(key).byteValue();
	}

	public boolean func_74767_n(String key) {
		return func_74771_c(key) != 0;
	}

	public short func_74765_d(String key) {
		return num(key).shortValue();
	}

	public int func_74762_e(String key) {
		return num(key).intValue();
	}

	public long func_74763_f(String key) {
		return num(key).longValue();
	}

	public double func_74769_h(String key) {
		return num(key).doubleValue();
	}

	public String func_74779_i(String key) {
		return (String) get(key, 8, "");
	}

	public byte[] func_74770_j(String key) {
		return (byte[]) get(key, 7, new byte[0]);
	}

	public NBTTagCompound func_74775_l(String key) {
		NBTBase tag = tagMap.get(key);
		return tag instanceof NBTTagCompound ? (NBTTagCompound) tag : new NBTTagCompound();
	}

	public NBTTagList func_150295_c(String key, int type) {
		NBTBase tag = tagMap.get(key);
		if (tag instanceof NBTTagList && (((NBTTagList) tag).func_74745_c() == 0 || ((NBTTagList) tag).func_150303_d() == type)) return (NBTTagList) tag;
		return new NBTTagList();
	}

	public boolean equals(Object o) {
		return o instanceof NBTTagCompound && ((NBTTagCompound) o).tagMap.equals(tagMap);
	}

	public int hashCode() {
		return tagMap.hashCode();
	}
}
