// Stand-in for the app runtime's PackageManagerWrapper (installed apps and intents), written from its callers.
package anywheresoftware.b4a.phone;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.collections.List;

public class PackageManagerWrapper {
	private static PackageManager pm() {
		return BA.applicationContext.getPackageManager();
	}

	public String GetVersionName(String packageName) throws PackageManager.NameNotFoundException {
		return pm().getPackageInfo(packageName, 0).versionName;
	}

	/** The launch intent of the package; not initialized when the package is not installed. */
	public IntentWrapper GetApplicationIntent(String packageName) {
		IntentWrapper w = new IntentWrapper();
		w.setObject(pm().getLaunchIntentForPackage(packageName));
		return w;
	}

	/** The activities that handle the intent, as "package/class" strings. */
	public List QueryIntentActivities(Intent intent) {
		List l = new List();
		l.Initialize();
		for (ResolveInfo ri : pm().queryIntentActivities(intent, 0))
			l.getObject().add(new ComponentName(ri.activityInfo.packageName, ri.activityInfo.name).flattenToShortString());
		return l;
	}
}
