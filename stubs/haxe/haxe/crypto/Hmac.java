// Stand-in for the Haxe JVM runtime (no registry serves it): Haxe's Hmac, computed by the JDK.
package haxe.crypto;

import haxe.io.Bytes;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class Hmac {
	private final HashMethod method;

	public Hmac(HashMethod method) {
		this.method = method;
	}

	public Bytes make(Bytes key, Bytes msg) {
		try {
			Mac mac = Mac.getInstance(this.method.algorithm);
			mac.init(new SecretKeySpec(key.getData(), this.method.algorithm));
			return new Bytes(mac.doFinal(msg.getData()));
		} catch (java.security.GeneralSecurityException e) {
			throw haxe.Exception.caught(e);
		}
	}
}
