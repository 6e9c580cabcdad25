// Stand-in for the app runtime's TypefaceWrapper (fonts from the app assets and the material icons font), written from its callers.
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Typeface;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import java.util.HashMap;

public class TypefaceWrapper extends AbsObjectWrapper<Typeface> {
	static final HashMap<String, Typeface> loaded = new HashMap<>();

	/** A font file in the app assets, loaded once. */
	public static Typeface LoadFromAssets(String name) {
		Typeface t = loaded.get(name);
		if (t == null) loaded.put(name, t = Typeface.createFromAsset(BA.applicationContext.getAssets(), name));
		return t;
	}

	public static Typeface getMATERIALICONS() {
		return LoadFromAssets("materialicons.ttf");
	}
}
