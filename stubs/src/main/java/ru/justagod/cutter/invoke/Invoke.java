// Stand-in for the cutter plugin's Invoke: runs the given code (nothing is cut here).
package ru.justagod.cutter.invoke;

import java.util.function.Supplier;

public final class Invoke {
	public static void server(Runnable code) { code.run(); }

	public static <T> T serverValue(Supplier<T> code) { return code.get(); }

	public static <T> T clientValue(Supplier<T> code) { return code.get(); }
}
