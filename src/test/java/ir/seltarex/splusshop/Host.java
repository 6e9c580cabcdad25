package ir.seltarex.splusshop;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Does Android's part for this app under Robolectric: launches the launcher activity, creates and
 * starts the services the app starts, creates each activity it starts (pausing and stopping the
 * one it leaves, destroying finished ones) and runs the main looper until the app is idle.
 */
public class Host {
	/** Every activity intent the app started, in order (also those that open other apps). */
	public final List<Intent> started = new ArrayList<>();
	final ArrayDeque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
	final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
	int startId;
	/** Called with the activity on top just before the app leaves it (another one opens or it finishes). */
	public java.util.function.Consumer<Activity> onLeave = a -> {};
	final Application app = RuntimeEnvironment.getApplication();
	final ShadowApplication sapp = shadowOf(app);
	final ShadowLooper looper = shadowOf(Looper.getMainLooper());

	/** Launches the launcher activity `main` as Android does and runs until idle. */
	public Activity launch() {
		Intent in = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, main.class);
		open(main.class, in);
		idle();
		return current();
	}

	/** A later launch: the user closes the app (its activities and services end), the process dies (fresh statics, storage kept) and main is launched again. */
	public Activity relaunch() throws Exception {
		for (ActivityController<? extends Activity> c : stack) {
			if (c == stack.peek()) c.pause();
			c.stop().destroy();
		}
		for (ServiceController<? extends Service> c : services.values()) c.destroy();
		stack.clear();
		services.clear();
		looper.idle();
		reset();
		return launch();
	}

	/** The activity on top, or null when none is left. */
	public Activity current() {
		return stack.isEmpty() ? null : stack.peek().get();
	}

	/** Runs the main looper (advancing its clock) until nothing happened for quietMs of app time and no background thread of the app is busy. */
	public void idle(int quietMs) {
		long end = System.currentTimeMillis() + 60000;
		for (int quiet = 0; quiet < quietMs && System.currentTimeMillis() < end; ) {
			looper.idle();
			if (step()) quiet = 0;
			else if (busy()) {
				quiet = 0;
				sleep(2);
			} else quiet += 10;
			looper.idleFor(Duration.ofMillis(10));
		}
	}

	public void idle() {
		idle(2000);
	}

	/** Handles what the app asked Android for; true when anything was asked. */
	boolean step() {
		boolean acted = false;
		Intent in;
		while ((in = sapp.getNextStartedService()) != null) {
			ServiceController<? extends Service> c = services.get(in.getComponent().getClassName());
			if (c == null) {
				c = Robolectric.buildService(classOf(in), in).create();
				services.put(in.getComponent().getClassName(), c);
			}
			c.withIntent(in).startCommand(0, ++startId);
			acted = true;
		}
		while ((in = sapp.getNextStoppedService()) != null) acted |= stopService(in.getComponent().getClassName());
		for (Map.Entry<String, ServiceController<? extends Service>> e : new ArrayList<>(services.entrySet()))
			if (shadowOf(e.getValue().get()).isStoppedBySelf()) acted |= stopService(e.getKey());
		while ((in = sapp.getNextStartedActivity()) != null) {
			started.add(in);
			Class<? extends Activity> cls = in.getComponent() == null ? null : classOf(in);
			if (cls != null) open(cls, in);
			acted = true;
		}
		for (ActivityController<? extends Activity> c : new ArrayList<>(stack)) {
			if (!c.get().isFinishing()) continue;
			boolean top = c == stack.peek();
			stack.remove(c);
			if (top) {
				onLeave.accept(c.get());
				c.pause();
			}
			c.stop().destroy();
			if (top && !stack.isEmpty()) stack.peek().restart().resume();
			acted = true;
		}
		return acted;
	}

	boolean stopService(String name) {
		ServiceController<? extends Service> c = services.remove(name);
		if (c != null) c.destroy();
		return c != null;
	}

	@SuppressWarnings("unchecked")
	<T> Class<T> classOf(Intent in) {
		String name = in.getComponent().getClassName();
		if (!in.getComponent().getPackageName().equals(app.getPackageName())) return null;
		try {
			return (Class<T>) Class.forName(name, false, Host.class.getClassLoader());
		} catch (ClassNotFoundException e) {
			return null;
		}
	}

	void open(Class<? extends Activity> cls, Intent in) {
		ActivityController<? extends Activity> prev = stack.peek();
		if (prev != null) {
			onLeave.accept(prev.get());
			prev.pause();
		}
		stack.push(Robolectric.buildActivity(cls, in).setup());
		if (prev == null) return;
		prev.stop();
		if (prev.get().isFinishing()) {
			stack.remove(prev);
			prev.destroy();
		}
	}

	/** Back key on the current activity (down and up), then idle. */
	public void back() {
		Activity a = current();
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		idle();
	}

	/** Clicks the view and idles. */
	public void click(View v) {
		v.performClick();
		idle();
	}

	/** The first shown TextView whose text contains s (dialog windows first), or null. */
	public TextView find(String s) {
		for (View v : views())
			if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().contains(s)) return (TextView) v;
		return null;
	}

	/** Shown views of the open dialog (if any) and of the current activity's window. */
	public List<View> views() {
		List<View> out = new ArrayList<>();
		Dialog d = ShadowDialog.getLatestDialog();
		if (d != null && d.isShowing()) walk(d.getWindow().getDecorView(), out);
		if (current() != null) walk(current().getWindow().getDecorView(), out);
		return out;
	}

	static void walk(View v, List<View> out) {
		if (v.getVisibility() != View.VISIBLE) return;
		out.add(v);
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) walk(((ViewGroup) v).getChildAt(i), out);
	}

	/** The texts of the shown TextViews, in view order. */
	public List<String> texts() {
		List<String> out = new ArrayList<>();
		for (View v : views())
			if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
		return out;
	}

	public String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/** Draws the current activity's window into a PNG file. */
	public void screenshot(File f) throws Exception {
		View v = current().getWindow().getDecorView();
		Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
		v.draw(new android.graphics.Canvas(b));
		f.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(f)) {
			b.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	static void sleep(int ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}

	// ---- fresh process: static state of the app and its runtime, restored per sandbox class loader ----
	static Set<String> ours;
	static final Map<Field, Object> initial = new HashMap<>();
	static final Set<Object> cleared = java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<>());

	/**
	 * Puts every static field of the app and of the stand-ins (stubs/java) back to the value it had
	 * when its class was first initialized in this sandbox, and empties static collections that
	 * started empty, as a new process would have them.
	 */
	public static void reset() throws Exception {
		if (ours == null) {
			ours = new HashSet<>();
			Path root = Paths.get(Host.class.getClassLoader().getResource("ir/seltarex/splusshop/main.class").toURI()).getParent().getParent().getParent().getParent();
			try (Stream<Path> s = Files.walk(root)) {
				s.filter(p -> p.toString().endsWith(".class") && !p.startsWith(root.resolve("backend")))
						.forEach(p -> ours.add(root.relativize(p).toString().replace(".class", "").replace(File.separatorChar, '.')));
			}
			for (String n : ours) {
				try {
					for (Field f : Class.forName(n, true, Host.class.getClassLoader()).getDeclaredFields()) {
						if (!Modifier.isStatic(f.getModifiers()) || f.isSynthetic()) continue;
						f.setAccessible(true);
						Object v = f.get(null);
						boolean empty = v instanceof Collection && ((Collection<?>) v).isEmpty() || v instanceof Map && ((Map<?, ?>) v).isEmpty();
						if (empty) cleared.add(v);
						if (empty || !Modifier.isFinal(f.getModifiers())) initial.put(f, v);
					}
				} catch (Throwable e) {
					// a class that cannot be initialized here keeps no state
				}
			}
		}
		for (Map.Entry<Field, Object> e : initial.entrySet()) {
			Field f = e.getKey();
			Object v = e.getValue();
			if (cleared.contains(v)) {
				if (v instanceof Collection) ((Collection<?>) v).clear();
				else ((Map<?, ?>) v).clear();
			}
			if (!Modifier.isFinal(f.getModifiers())) f.set(null, v);
		}
	}

	/** True while a thread other than the main one runs code of the app or its stand-ins (e.g. an HTTP request). */
	static boolean busy() {
		for (Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet()) {
			if (e.getKey() == Thread.currentThread()) continue;
			if (e.getKey().getName().equals("fastnet") && e.getKey().getState() == Thread.State.RUNNABLE) return true; // a request thread started, its code not yet on the stack
			for (StackTraceElement s : e.getValue())
				if (ours.contains(s.getClassName())) return true;
		}
		return false;
	}
}
