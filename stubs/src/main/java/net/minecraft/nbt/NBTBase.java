// Stand-in for Minecraft 1.7.10's NBTBase: only what this mod uses.
package net.minecraft.nbt;

import java.util.Objects;

public abstract class NBTBase {
	public abstract byte func_74732_a();

	public abstract NBTBase func_74737_b();

	public static class NBTPrimitive extends NBTBase {
		final byte id;
		final Object value;

		NBTPrimitive(int id, Object value) {
			this.id = (byte) id;
			this.value = value;
		}

		public byte func_74732_a() {
			return id;
		}

		/**
		 * Copies share byte arrays, compared by reference; Minecraft clones and compares contents.
		 */
		public NBTBase func_74737_b() {
			return this;
		}

		public boolean equals(Object o) {
			return o instanceof NBTPrimitive && ((NBTPrimitive) o).id == id && Objects.equals(((NBTPrimitive) o).value, value);
		}

		public int hashCode() {
			return Objects.hash(id, value);
		}
	}
}
