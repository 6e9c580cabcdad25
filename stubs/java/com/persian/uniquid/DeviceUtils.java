// Stand-in for the device unique-id library (com.persian.uniquid), written from its callers.
package com.persian.uniquid;

import android.content.SharedPreferences;
import anywheresoftware.b4a.BA;
import java.util.UUID;

/** A random UUID (36 characters) made on first use and kept in the app's private preferences. */
public class DeviceUtils {
	public String GetUniqueID() {
		SharedPreferences p = BA.applicationContext.getSharedPreferences("device_unique_id", 0);
		String id = p.getString("id", null);
		if (id == null) {
			id = UUID.randomUUID().toString();
			p.edit().putString("id", id).commit();
		}
		return id;
	}
}
