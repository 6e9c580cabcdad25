// Stand-in for the app runtime's JavaObject: reflective access to methods and fields of any object or class, written from its callers.
package anywheresoftware.b4j.object;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;

/**
 * Wraps an object or a Class and reaches it by reflection. A constructor or method is chosen as
 * the first, by name and argument count, that convert accepts, after it unboxes numbers, turns
 * strings into enums and unwraps wrappers. A wrapped Class is searched for its static methods
 * first, then for the methods of Class itself. An exception from the invoked method is rethrown
 * unwrapped, and fields are found through the superclass chain, private ones included.
 */
public class JavaObject extends AbsObjectWrapper<Object> {
	/** Wraps the class itself: RunMethod then calls its static methods. */
	public JavaObject InitializeStatic(String className) throws ClassNotFoundException {
		setObject(Class.forName(className));
		return this;
	}

	public JavaObject InitializeNewInstance(String className, Object[] args) throws Exception {
		Object[] a = args == null ? new Object[0] : args;
		for (Constructor<?> c : Class.forName(className).getDeclaredConstructors()) {
			Object[] conv = convert(c.getParameterTypes(), a);
			if (conv != null) {
				c.setAccessible(true);
				setObject(c.newInstance(conv));
				return this;
			}
		}
		throw new NoSuchMethodException(className + " constructor with " + a.length + " arguments");
	}

	/** Wraps the current activity of ba's process (the BA's context when there is none). */
	public JavaObject InitializeContext(BA ba) {
		BA a = ba.getActivityBA();
		setObject(a != null ? a.activity : ba.context);
		return this;
	}

	public Object RunMethod(String name, Object[] args) throws Exception {
		Object o = getObject();
		Object[] a = args == null ? new Object[0] : args;
		ArrayList<Class<?>> classes = new ArrayList<Class<?>>();
		if (o instanceof Class)
			classes.add((Class<?>) o);
		classes.add(o.getClass());
		for (Class<?> cls : classes) {
			ArrayList<Method> ms = new ArrayList<Method>();
			for (Method m : cls.getMethods())
				ms.add(m);
			for (Class<?> c = cls; c != null; c = c.getSuperclass())
				for (Method m : c.getDeclaredMethods())
					ms.add(m);
			for (Method m : ms) {
				if (!m.getName().equals(name))
					continue;
				boolean isStatic = Modifier.isStatic(m.getModifiers());
				if (!isStatic && cls != o.getClass())
					continue;
				Object[] conv = convert(m.getParameterTypes(), a);
				if (conv == null)
					continue;
				try {
					m.setAccessible(true);
				} catch (RuntimeException e) {
					// not opened to us: a public method still runs
				}
				try {
					return m.invoke(isStatic ? null : o, conv);
				} catch (InvocationTargetException e) {
					Throwable t = e.getCause();
					throw t instanceof Exception ? (Exception) t : new RuntimeException(t);
				}
			}
		}
		throw new NoSuchMethodException(name + " with " + a.length + " arguments on " + o.getClass().getName());
	}

	public JavaObject RunMethodJO(String name, Object[] args) throws Exception {
		JavaObject jo = new JavaObject();
		jo.setObject(RunMethod(name, args));
		return jo;
	}

	public Object GetField(String name) throws Exception {
		Object o = getObject();
		for (Class<?> c = o instanceof Class ? (Class<?>) o : o.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f.get(Modifier.isStatic(f.getModifiers()) ? null : o);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			}
		}
		throw new NoSuchFieldException(name);
	}

	/** The arguments converted to the parameter types (numbers unboxed, names to enums, wrappers unwrapped), or null when they do not fit. */
	@SuppressWarnings({"unchecked", "rawtypes"})
	private static Object[] convert(Class<?>[] types, Object[] args) {
		if (types.length != args.length)
			return null;
		Object[] r = new Object[args.length];
		for (int i = 0; i < args.length; i++) {
			Class<?> t = types[i];
			Object a = args[i];
			if (a instanceof AbsObjectWrapper && !t.isInstance(a))
				a = ((AbsObjectWrapper) a).getObject();
			if (a == null) {
				if (t.isPrimitive())
					return null;
			} else if (t.isPrimitive()) {
				if (t == boolean.class) {
					if (!(a instanceof Boolean))
						return null;
				} else if (t == char.class) {
					if (!(a instanceof Character))
						return null;
				} else {
					if (!(a instanceof Number))
						return null;
					Number n = (Number) a;
					a = t == int.class ? (Object) n.intValue() : t == long.class ? (Object) n.longValue() : t == float.class ? (Object) n.floatValue()
							: t == double.class ? (Object) n.doubleValue() : t == short.class ? (Object) n.shortValue() : (Object) n.byteValue();
				}
			} else if (t.isEnum() && a instanceof String) {
				a = Enum.valueOf((Class<Enum>) t, (String) a);
			} else if (!t.isInstance(a)) {
				return null;
			}
			r[i] = a;
		}
		return r;
	}
}
