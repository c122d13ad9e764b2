// Stand-in for the Haxe JVM runtime (no registry serves it): base of every class that Haxe emits.
package haxe.jvm;

public class Object {
	/**
	 * Field lookup by name for names that the subclass does not declare: a class instance has none.
	 */
	public java.lang.Object _hx_getField(String field) {
		return null;
	}

	public void _hx_setField(String field, java.lang.Object value) {
		throw new IllegalArgumentException(getClass().getName() + " has no field " + field);
	}
}
