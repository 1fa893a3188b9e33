// Stand-in for Forge's EnumHelper: really adds a constant that values() and valueOf() then see.
package net.minecraftforge.common.util;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import sun.misc.Unsafe;

public class EnumHelper {
	@SuppressWarnings("unchecked")
	public static <T extends Enum<?>> T addEnum(Class<T> enumType, String enumName, Class<?>[] paramTypes, Object[] paramValues) {
		try {
			Field f = Unsafe.class.getDeclaredField("theUnsafe");
			f.setAccessible(true);
			Unsafe unsafe = (Unsafe) f.get(null);
			Class.forName(enumType.getName(), true, enumType.getClassLoader());
			Field valuesField = null;
			for (Field field : enumType.getDeclaredFields())
				if (Modifier.isStatic(field.getModifiers()) && field.isSynthetic() && field.getType() == Array.newInstance(enumType, 0).getClass())
					valuesField = field;
			T[] old = (T[]) unsafe.getObject(unsafe.staticFieldBase(valuesField), unsafe.staticFieldOffset(valuesField));
			MethodType type = MethodType.methodType(void.class, String.class, int.class).appendParameterTypes(paramTypes);
			Object[] args = new Object[paramValues.length + 2];
			args[0] = enumName;
			args[1] = old.length;
			System.arraycopy(paramValues, 0, args, 2, paramValues.length);
			T created = (T) MethodHandles.privateLookupIn(enumType, MethodHandles.lookup()).findConstructor(enumType, type).invokeWithArguments(args);
			T[] values = (T[]) Array.newInstance(enumType, old.length + 1);
			System.arraycopy(old, 0, values, 0, old.length);
			values[old.length] = created;
			unsafe.putObject(unsafe.staticFieldBase(valuesField), unsafe.staticFieldOffset(valuesField), values);
			for (String cache : new String[] {"enumConstants", "enumConstantDirectory"})
				unsafe.putObject(enumType, unsafe.objectFieldOffset(Class.class.getDeclaredField(cache)), null);
			return created;
		} catch (Throwable e) {
			throw new RuntimeException("Cannot add " + enumName + " to " + enumType, e);
		}
	}
}
