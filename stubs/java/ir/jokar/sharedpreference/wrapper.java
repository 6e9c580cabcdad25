// Stand-in for the shared-preferences wrapper library (ir.jokar.sharedpreference), written from its callers.
package ir.jokar.sharedpreference;

import android.content.SharedPreferences;
import anywheresoftware.b4a.BA;

/** The app's default shared preferences (<package>_preferences); saves are applied at once. */
public class wrapper {
	private SharedPreferences prefs;

	public void Initialize() {
		prefs = BA.applicationContext.getSharedPreferences(BA.applicationContext.getPackageName() + "_preferences", 0);
	}

	public String GetString(String key, String def) {
		return prefs.getString(key, def);
	}

	public boolean GetBoolean(String key, boolean def) {
		return prefs.getBoolean(key, def);
	}

	public int GetInt(String key, int def) {
		return prefs.getInt(key, def);
	}

	public void SaveString(String key, String value) {
		prefs.edit().putString(key, value).apply();
	}

	public void SaveBoolean(String key, boolean value) {
		prefs.edit().putBoolean(key, value).apply();
	}

	public void SaveInt(String key, int value) {
		prefs.edit().putInt(key, value).apply();
	}
}
