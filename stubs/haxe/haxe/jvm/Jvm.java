// Stand-in for the Haxe JVM runtime (no registry serves it): the dynamic operations that the emitted code calls.
package haxe.jvm;

public class Jvm {
	/**
	 * A Haxe object answers by its own lookup; any other object by its public field of that name, or null.
	 */
	public static java.lang.Object readField(java.lang.Object obj, String name) {
		if (obj instanceof Object) {
			return ((Object) obj)._hx_getField(name);
		}
		try {
			return obj.getClass().getField(name).get(obj);
		} catch (NoSuchFieldException e) {
			return null;
		} catch (IllegalAccessException e) {
			throw haxe.Exception.caught(e);
		}
	}

	public static Function readFieldClosure(java.lang.Object obj, String name, Class[] parameterTypes) {
		try {
			return new Function(obj, obj.getClass().getMethod(name, parameterTypes));
		} catch (NoSuchMethodException e) {
			throw haxe.Exception.caught(e);
		}
	}

	public static String stringConcat(java.lang.Object a, java.lang.Object b) {
		return String.valueOf(a) + String.valueOf(b);
	}

	public static int toInt(java.lang.Object value) {
		return value == null ? 0 : ((Number) value).intValue();
	}
}
