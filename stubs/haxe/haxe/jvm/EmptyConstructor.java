// Stand-in for the Haxe JVM runtime (no registry serves it): marker of the constructors that set nothing.
package haxe.jvm;

public final class EmptyConstructor {
	private EmptyConstructor() {}
}
