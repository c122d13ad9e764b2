// Stand-in for the Haxe JVM runtime (no registry serves it): Haxe's map of String keys.
package haxe.ds;

import java.util.LinkedHashMap;

public class StringMap<T> {
	private final LinkedHashMap<String, T> entries = new LinkedHashMap<>();

	public void set(String key, T value) {
		this.entries.put(key, value);
	}

	public T get(String key) {
		return this.entries.get(key);
	}

	@Override
	public String toString() {
		return this.entries.toString();
	}
}
