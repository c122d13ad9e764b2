// Stand-in for the Haxe JVM runtime (no registry serves it): Haxe's Bytes.
package haxe.io;

import java.nio.charset.StandardCharsets;

public class Bytes {
	private final byte[] data;

	public Bytes(byte[] data) {
		this.data = data;
	}

	/**
	 * Always UTF-8, Haxe's default encoding: the only one that this project asks for (as null).
	 */
	public static Bytes ofString(String s, Object encoding) {
		return new Bytes(s.getBytes(StandardCharsets.UTF_8));
	}

	public byte[] getData() {
		return this.data;
	}
}
