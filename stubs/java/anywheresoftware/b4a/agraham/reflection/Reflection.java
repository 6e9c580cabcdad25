// Stand-in for the Reflection library: reads fields of a target object and finds the current activity BA, written from its callers.
package anywheresoftware.b4a.agraham.reflection;

import anywheresoftware.b4a.BA;
import java.lang.reflect.Field;

public class Reflection {
	public Object Target;

	/** The current activity BA of ba's process. */
	public BA GetActivityBA(BA ba) {
		return ba.getActivityBA();
	}

	/** Reads a field (any access, declared in Target's class or a superclass) of Target. */
	public Object GetField(String name) throws Exception {
		for (Class<?> c = Target.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f.get(Target);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			}
		}
		throw new NoSuchFieldException(name);
	}
}
