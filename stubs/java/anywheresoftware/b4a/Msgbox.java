// Stand-in for the app runtime's Msgbox: keeps the open message boxes so an activity pause can dismiss them, written from its callers.
package anywheresoftware.b4a;

import android.app.Dialog;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class Msgbox {
	/** True while dismiss closes the boxes, so their dismiss handlers can tell a pause from the user. */
	public static boolean isDismissing;
	private static final ArrayList<WeakReference<Dialog>> open = new ArrayList<WeakReference<Dialog>>();

	/** Registers a shown message box (Common.MsgboxAsync calls it). */
	public static void track(Dialog d) {
		open.add(new WeakReference<Dialog>(d));
	}

	/** Closes every open message box; the flag stays set when keepFlag is true (the activity clears it on pause/resume). */
	public static void dismiss(boolean keepFlag) {
		isDismissing = true;
		ArrayList<WeakReference<Dialog>> l = new ArrayList<WeakReference<Dialog>>(open);
		open.clear();
		for (WeakReference<Dialog> w : l) {
			Dialog d = w.get();
			if (d != null && d.isShowing())
				d.dismiss();
		}
		if (!keepFlag)
			isDismissing = false;
	}
}
