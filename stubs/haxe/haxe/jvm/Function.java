// Stand-in for the Haxe JVM runtime (no registry serves it): a function value, a method bound to its object.
package haxe.jvm;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Function {
	public final java.lang.Object self;

	public final Method method;

	public Function(java.lang.Object self, Method method) {
		this.self = self;
		this.method = method;
	}

	public java.lang.Object invoke_5(java.lang.Object arg0, java.lang.Object arg1) {
		try {
			return this.method.invoke(this.self, arg0, arg1);
		} catch (InvocationTargetException e) {
			throw haxe.Exception.caught(e.getCause());
		} catch (IllegalAccessException e) {
			throw haxe.Exception.caught(e);
		}
	}
}
