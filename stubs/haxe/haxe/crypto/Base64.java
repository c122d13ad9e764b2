// Stand-in for the Haxe JVM runtime (no registry serves it): Haxe's Base64, computed by the JDK.
package haxe.crypto;

import haxe.io.Bytes;

public class Base64 {
	/**
	 * Standard alphabet; padded with '=' unless complement is false.
	 */
	public static String encode(Bytes bytes, Boolean complement) {
		java.util.Base64.Encoder encoder = java.util.Base64.getEncoder();
		return (Boolean.FALSE.equals(complement) ? encoder.withoutPadding() : encoder).encodeToString(bytes.getData());
	}
}
