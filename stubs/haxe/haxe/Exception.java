// Stand-in for the Haxe JVM runtime (no registry serves it): Haxe's Exception.
package haxe;

public class Exception extends RuntimeException {
	private Exception(Throwable cause) {
		super(cause.toString(), cause);
	}

	/**
	 * What a catch clause sees: a Haxe exception as it is, any other Throwable wrapped as its cause.
	 */
	public static Exception caught(Throwable value) {
		return value instanceof Exception ? (Exception) value : new Exception(value);
	}
}
