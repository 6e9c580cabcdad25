// Stand-in for the app runtime's ServiceHelper: service foreground handling and the starter service start-up handshake, written from its callers.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import anywheresoftware.b4a.BA;
import java.util.ArrayList;

public class ServiceHelper {
	private final Service service;

	public ServiceHelper(Service service) {
		this.service = service;
	}

	/** Nothing process-wide to prepare: services here are plain started services. */
	public static void init() {
	}

	/** Leaves foreground mode (removing its notification) if the service is in it. */
	public void StopAutomaticForeground() {
		service.stopForeground(Service.STOP_FOREGROUND_REMOVE);
	}

	/** Start-up handshake with the starter service: activities wait for its creation before they go on. */
	public static class StarterHelper {
		private static final ArrayList<Runnable> waitForLayouts = new ArrayList<Runnable>();

		/** True when the starter service is created (its processBA has its service set). */
		private static boolean starterCreated() {
			try {
				BA b = (BA) Class.forName(BA.applicationContext.getPackageName() + ".starter").getField("processBA").get(null);
				return b != null && b.service != null;
			} catch (Exception e) {
				return false;
			}
		}

		/** Returns true when the starter runs already; else starts it and keeps waitForLayout until it is created. */
		public static boolean startFromActivity(Activity activity, BA processBA, Runnable waitForLayout, boolean dontWait) {
			if (starterCreated())
				return true;
			waitForLayouts.add(waitForLayout);
			try {
				activity.startService(new Intent(activity, Class.forName(BA.applicationContext.getPackageName() + ".starter")));
			} catch (ClassNotFoundException e) {
				throw new RuntimeException(e);
			}
			return false;
		}

		/** Called when the starter is created: the waiting runnables are posted (and removed). */
		public static boolean runWaitForLayouts() {
			for (Runnable r : waitForLayouts)
				BA.handler.post(r);
			waitForLayouts.clear();
			return true;
		}

		public static void addWaitForLayout(Runnable r) {
			waitForLayouts.add(r);
		}

		/** A runnable is removed from the queue when runWaitForLayouts posts it: nothing is left to remove. */
		public static void removeWaitForLayout() {
		}

		/** Runs the start handler at once when the starter is created. */
		public static boolean onStartCommand(BA processBA, Runnable handleStart) {
			if (!starterCreated())
				return false;
			handleStart.run();
			return true;
		}

		public static void startServiceFromReceiver(Context context, Intent intent, boolean starter, Class<?> cls) {
			context.startService(intent);
		}

		/** The intent the service was started with; a broadcast forwarded by the receiver is unwrapped. */
		public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper serviceHelper, BA processBA) {
			IntentWrapper iw = new IntentWrapper();
			if (intent != null) {
				Intent inner = intent.getParcelableExtra("b4a_internal_intent");
				iw.setObject(inner != null ? inner : intent);
			}
			return iw;
		}
	}
}
