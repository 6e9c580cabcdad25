// Stand-in for the AppCompat helper library's AppCompatBase (de.amberhome.objects.appcompat), written from its callers.
package de.amberhome.objects.appcompat;

import android.content.Context;
import android.util.TypedValue;
import anywheresoftware.b4a.BA;

public class AppCompatBase {
	/**
	 * The colour the current activity's theme gives the attribute name: the app's own attribute of
	 * that name first, else the platform's. 0 when the theme does not set it.
	 */
	public int GetThemeAttribute(BA ba, String name) {
		BA a = ba.getActivityBA();
		Context c = a != null && a.activity != null ? a.activity : ba.context;
		int id = c.getResources().getIdentifier(name, "attr", c.getPackageName());
		TypedValue tv = new TypedValue();
		if (id == 0 || !c.getTheme().resolveAttribute(id, tv, true)) {
			id = c.getResources().getIdentifier(name, "attr", "android");
			if (id == 0 || !c.getTheme().resolveAttribute(id, tv, true)) return 0;
		}
		if (tv.type >= TypedValue.TYPE_FIRST_COLOR_INT && tv.type <= TypedValue.TYPE_LAST_COLOR_INT) return tv.data;
		return c.getColor(tv.resourceId);
	}
}
