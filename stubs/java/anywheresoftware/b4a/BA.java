// Stand-in for the app runtime's BA (event dispatch to module and class subs, waits, error hook, conversions), written from its callers.
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class BA {
	public static Context applicationContext;
	public static Handler handler = new Handler(Looper.getMainLooper());
	public static Locale cul = Locale.US;
	public static ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();
	public final BA processBA;
	public Activity activity;
	public BALayout vg;
	public Context context;
	public HashMap<String, Method> htSubs;
	public SharedProcessBA sharedProcessBA;
	public Service service;
	private final Object instance;
	private final ArrayList<Object[]> waiters = new ArrayList<Object[]>(); // {event, sub, ba, senderFilter}
	private final ArrayList<Runnable> pausedEvents = new ArrayList<Runnable>();
	private final HashMap<Integer, IOnActivityResult> resultListeners = new HashMap<Integer, IOnActivityResult>();
	private boolean paused;
	private Exception lastException;
	private static boolean inErrorHook;
	private static int requestCodes;

	/** Process BA (vg and processBA null) or activity BA (the activity, its layout and the process BA). */
	public BA(Context context, BALayout vg, BA processBA, String packageName, String className) {
		if (applicationContext == null || processBA == null)
			applicationContext = context.getApplicationContext();
		this.context = context;
		this.vg = vg;
		this.processBA = processBA;
		this.instance = null;
		if (context instanceof Activity && processBA != null)
			activity = (Activity) context;
		if (processBA == null) {
			sharedProcessBA = new SharedProcessBA();
		} else {
			sharedProcessBA = processBA.sharedProcessBA;
			htSubs = processBA.htSubs;
			processBA.pausedEvents.clear();
		}
	}

	/** Class-instance BA: events run the subs of instance. */
	public BA(BA parentBA, Object instance, HashMap<String, Method> htSubs, String className) {
		processBA = parentBA.processBA != null ? parentBA.processBA : parentBA;
		this.instance = instance;
		this.htSubs = htSubs;
		context = parentBA.context;
		sharedProcessBA = processBA.sharedProcessBA;
	}

	/** The BA whose subs an event runs: itself for process and class BAs, the process BA for an activity BA. */
	private BA target() {
		return instance == null && processBA != null ? processBA : this;
	}

	private BA root() {
		return processBA != null ? processBA : this;
	}

	public void loadHtSubs(Class<?> cls) {
		htSubs = new HashMap<String, Method>();
		for (Method m : cls.getDeclaredMethods()) {
			if (m.getName().startsWith("_")) {
				m.setAccessible(true);
				htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
			}
		}
	}

	public boolean subExists(String sub) {
		BA t = target();
		return t.htSubs != null && t.htSubs.containsKey(sub.toLowerCase(cul));
	}

	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}

	public Object raiseEvent2(final Object sender, final boolean allowDuringPause, final String event, final boolean throwErrorIfMissingSub, final Object... params) {
		BA t = target();
		if (t != this)
			return t.raiseEvent2(sender, allowDuringPause, event, throwErrorIfMissingSub, params);
		if (paused && !allowDuringPause) {
			// the activity is in the background: the event waits until it resumes
			pausedEvents.add(new Runnable() {
				public void run() {
					raiseEvent2(sender, allowDuringPause, event, throwErrorIfMissingSub, params);
				}
			});
			return null;
		}
		String name = event.toLowerCase(cul);
		senderHolder.set(sender);
		for (int i = 0; i < waiters.size(); i++) {
			Object[] w = waiters.get(i);
			if (w[0].equals(name) && (w[3] == null || w[3] == sender)) {
				waiters.remove(i);
				resumeSub((ResumableSub) w[1], (BA) w[2], params);
				return null;
			}
		}
		Method m = htSubs == null ? null : htSubs.get(name);
		// A missing sub gives null here even when throwErrorIfMissingSub is true, unlike the
		// runtime's BA, which raises an error for a missing sub in that case.
		if (m == null)
			return null;
		try {
			return m.invoke(instance, params);
		} catch (InvocationTargetException e) {
			return handleError(e.getCause());
		} catch (Exception e) {
			return handleError(e);
		}
	}

	public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
		handler.post(new Runnable() {
			public void run() {
				raiseEvent2(sender, false, event, false, params);
			}
		});
	}

	public void raiseEventFromDifferentThread(final Object sender, Object container, int TaskId, final String event, final boolean throwErrorIfMissingSub, final Object[] params) {
		handler.post(new Runnable() {
			public void run() {
				raiseEvent2(sender, false, event, throwErrorIfMissingSub, params);
			}
		});
	}

	/** Registers rs to be resumed (with the event's arguments as result) by the next matching event; Common.WaitFor calls it. */
	public void waitFor(String event, ResumableSub rs, Object senderFilter) {
		BA t = target();
		for (int i = t.waiters.size() - 1; i >= 0; i--)
			if (t.waiters.get(i)[1] == rs)
				t.waiters.remove(i);
		t.waiters.add(new Object[] {event.toLowerCase(cul), rs, this, senderFilter});
	}

	/** Resumes rs; an exception leaving it goes to the error hook like one from a sub. Common.Sleep calls it. */
	public void resumeSub(ResumableSub rs, BA ba, Object[] result) {
		try {
			rs.resume(ba, result);
		} catch (Throwable e) {
			handleError(e);
		}
	}

	/** Hands an exception from a sub to the starter service's application_error; rethrows when it returns true or is missing. */
	private Object handleError(Throwable e) {
		if (e instanceof Rethrown)
			throw (Rethrown) e;
		if (e instanceof Exception)
			root().lastException = (Exception) e;
		Object res = Boolean.TRUE;
		if (!inErrorHook) {
			inErrorHook = true;
			try {
				BA sb = (BA) Class.forName(applicationContext.getPackageName() + ".starter").getField("processBA").get(null);
				Method m = sb == null || sb.htSubs == null ? null : sb.htSubs.get("application_error");
				if (m != null) {
					senderHolder.set(null);
					res = m.invoke(null, new anywheresoftware.b4a.objects.B4AException(e), android.util.Log.getStackTraceString(e));
				}
			} catch (Exception ex) {
				Log("error hook failed: " + ex);
			} finally {
				inErrorHook = false;
			}
		}
		if (Boolean.TRUE.equals(res))
			throw new Rethrown(e);
		Log("Error occurred: " + android.util.Log.getStackTraceString(e));
		return null;
	}

	/** An exception already passed to the error hook, on its way out. */
	public static class Rethrown extends RuntimeException {
		Rethrown(Throwable cause) {
			super(cause);
		}
	}

	public Object getSender() {
		return senderHolder.get();
	}

	public BA getActivityBA() {
		if (vg != null)
			return this;
		WeakReference<BA> w = sharedProcessBA.activityBA;
		return w == null ? null : w.get();
	}

	public void setActivityPaused(boolean value) {
		paused = value;
		if (!value && !pausedEvents.isEmpty()) {
			final ArrayList<Runnable> l = new ArrayList<Runnable>(pausedEvents);
			pausedEvents.clear();
			for (Runnable r : l)
				handler.post(r);
		}
	}

	public boolean runHook(String hook, Object target, Object[] args) {
		return false;
	}

	public static boolean isShellModeRuntimeCheck(BA ba) {
		return false;
	}

	public void setLastException(Exception e) {
		root().lastException = e;
	}

	public Exception getLastException() {
		return root().lastException;
	}

	/** Starts intent from the current activity; its result goes to listener (through onActivityResult). */
	public void startActivityForResult(IOnActivityResult listener, Intent intent) {
		BA a = getActivityBA();
		int code = ++requestCodes;
		root().resultListeners.put(code, listener);
		a.activity.startActivityForResult(intent, code);
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		IOnActivityResult l = root().resultListeners.remove(requestCode);
		if (l != null)
			l.ResultArrived(resultCode, data);
	}

	public interface IOnActivityResult {
		void ResultArrived(int resultCode, Intent intent);
	}

	/**
	 * LogInfo and Log both write to logcat under the tag "app" in this stub, while the runtime
	 * logs under the tag "B4A".
	 */
	public static void LogInfo(String s) {
		android.util.Log.i("app", s);
	}

	public static void Log(String s) {
		android.util.Log.i("app", s);
	}

	public static String ObjectToString(Object o) {
		if (o instanceof Double || o instanceof Float)
			return NumberToString(((Number) o).doubleValue());
		return String.valueOf(o);
	}

	public static CharSequence ObjectToCharSequence(Object o) {
		return o instanceof CharSequence ? (CharSequence) o : ObjectToString(o);
	}

	public static double ObjectToNumber(Object o) {
		if (o instanceof Number)
			return ((Number) o).doubleValue();
		return Double.parseDouble(String.valueOf(o).trim());
	}

	public static String NumberToString(double d) {
		if (d == Math.rint(d) && Math.abs(d) < 1e15)
			return Long.toString((long) d);
		String s = Double.toString(d);
		return s.indexOf('E') < 0 ? s : new java.math.BigDecimal(s).toPlainString();
	}

	public static String NumberToString(float f) {
		return NumberToString(Double.parseDouble(Float.toString(f)));
	}

	public static String NumberToString(int i) {
		return Integer.toString(i);
	}

	public static String NumberToString(long l) {
		return Long.toString(l);
	}

	public static int switchObjectToInt(Object value, Object... options) {
		for (int i = 0; i < options.length; i++) {
			Object o = options[i];
			if (value instanceof Number && o instanceof Number ? ((Number) value).doubleValue() == ((Number) o).doubleValue() : o == null ? value == null : o.equals(value))
				return i;
		}
		return -1;
	}

	public static <T extends Enum<T>> T getEnumFromString(Class<T> cls, String name) {
		return Enum.valueOf(cls, name);
	}

	public abstract static class ResumableSub {
		public int state;
		public int catchState;

		public abstract void resume(BA ba, Object[] result) throws Exception;
	}

	public interface SubDelegator {
		Object SubNotFound = new Object();

		Object callSub(String sub, Object sender, Object[] args) throws Exception;
	}

	public interface IterableList {
		int getSize();

		Object Get(int index);
	}

	public static class SharedProcessBA {
		public WeakReference<BA> activityBA;
	}
}
