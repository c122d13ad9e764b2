// Stand-in for the Haxe JVM runtime (no registry serves it): Haxe's trace, printed as fileName:lineNumber: v, p...
package haxe;

import haxe.jvm.Function;
import haxe.jvm.Jvm;
import haxe.root.Array;

public class Log {
	public static Function trace = new Function(null, null) {
		@Override
		public Object invoke_5(Object v, Object infos) {
			StringBuilder line = new StringBuilder();
			line.append(Jvm.readField(infos, "fileName")).append(':').append(Jvm.readField(infos, "lineNumber")).append(": ").append(v);
			Array customParams = (Array) Jvm.readField(infos, "customParams");
			for (int i = 0; customParams != null && i < customParams.length; i++) {
				line.append(", ").append(customParams.get(i));
			}
			System.out.println(line);
			return null;
		}
	};
}
