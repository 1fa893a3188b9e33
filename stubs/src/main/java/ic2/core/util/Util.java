// Stand-in for IC2's Util: only what this mod uses.
package ic2.core.util;

import java.math.BigDecimal;
import java.math.MathContext;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraft.world.chunk.Chunk;

public class Util {
	private static final String[] SI = {"p", "n", "µ", "m", "", "k", "M", "G", "T", "P"};

	// A release build, not a development one.
	public static boolean inDev() {
		return false;
	}

	// Every chunk of a stand-in world is loaded.
	public static Chunk getLoadedChunk(World world, int chunkX, int chunkZ) {
		// A fresh empty chunk, never null; IC2 gives the world's own chunk or null.
		return new Chunk(world, chunkX, chunkZ);
	}

	public static String formatPosition(IBlockAccess world, int x, int y, int z) {
		return "(" + x + ", " + y + ", " + z + ")";
	}

	// Value with the given significant digits and an SI prefix, e.g. (0.0125, 4) gives "12.5 m", and (2, 4) gives "2 ".
	public static String toSiString(double value, int digits) {
		if (value == 0) return "0 ";
		if (Double.isInfinite(value) || Double.isNaN(value)) return value + " ";
		int e = Math.max(-4, Math.min(5, (int) Math.floor(Math.log10(Math.abs(value)) / 3)));
		BigDecimal v = new BigDecimal(value / Math.pow(1000, e)).round(new MathContext(digits));
		return v.toPlainString() + " " + SI[e + 4];
	}
}
