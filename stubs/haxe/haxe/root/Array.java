// Stand-in for the Haxe JVM runtime (no registry serves it): Haxe's Array.
package haxe.root;

import java.util.ArrayList;
import java.util.Arrays;

public class Array<T> {
	public int length;

	private final ArrayList<T> items;

	private Array(ArrayList<T> items) {
		this.items = items;
		this.length = items.size();
	}

	public static <T> Array<T> ofNative(T[] values) {
		return new Array<>(new ArrayList<>(Arrays.asList(values)));
	}

	public int push(T value) {
		this.items.add(value);
		return this.length = this.items.size();
	}

	public Array<T> concat(Array<T> other) {
		ArrayList<T> all = new ArrayList<>(this.items);
		all.addAll(other.items);
		return new Array<>(all);
	}

	public T get(int index) {
		return this.items.get(index);
	}
}
