// Stand-in for the Haxe JVM runtime (no registry serves it): Haxe's Std.
package haxe.root;

public class Std {
	public static boolean isOfType(Object value, Class type) {
		return type.isInstance(value);
	}
}
