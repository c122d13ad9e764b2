// Stand-in for the Haxe JVM runtime (no registry serves it): the hash that Hmac uses, by its JDK name.
package haxe.crypto;

public enum HashMethod {
	SHA256("HmacSHA256");

	final String algorithm;

	HashMethod(String algorithm) {
		this.algorithm = algorithm;
	}
}
