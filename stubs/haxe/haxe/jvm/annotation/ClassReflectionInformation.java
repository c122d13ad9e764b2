// Stand-in for the Haxe JVM runtime (no registry serves it): what Haxe records of each class it emits.
package haxe.jvm.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ClassReflectionInformation {
	boolean hasSuperClass();
}
