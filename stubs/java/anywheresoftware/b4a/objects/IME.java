// Stand-in for the app runtime's IME (keyboard hiding, <event>_heightchanged(new, old) when the activity's visible height changes), written from its callers.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import anywheresoftware.b4a.BA;

public class IME {
	String event;
	int last;

	public void Initialize(String eventName) {
		event = eventName.toLowerCase(BA.cul);
	}

	/** Watches the activity's content frame (it shrinks when the keyboard shows with adjustResize). */
	public void AddHeightChangedEvent(BA ba) {
		View content = activity(ba).findViewById(android.R.id.content);
		last = content.getHeight();
		content.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> {
			int h = b - t, old = last;
			if (h == old) return;
			last = h;
			ba.raiseEventFromUI(this, event + "_heightchanged", h, old);
		});
	}

	public void HideKeyboard(BA ba) {
		Activity a = activity(ba);
		((InputMethodManager) a.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(a.getWindow().getDecorView().getWindowToken(), 0);
	}

	static Activity activity(BA ba) {
		return ba.activity != null ? ba.activity : ba.getActivityBA().activity;
	}
}
