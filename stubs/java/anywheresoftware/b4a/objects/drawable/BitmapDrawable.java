// Stand-in for the app runtime's BitmapDrawable (a bitmap as a drawable), written from its callers.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class BitmapDrawable extends AbsObjectWrapper<Drawable> {
	public void Initialize(Bitmap b) {
		setObject(new android.graphics.drawable.BitmapDrawable(BA.applicationContext.getResources(), b));
	}

	public void setGravity(int g) {
		((android.graphics.drawable.BitmapDrawable) getObject()).setGravity(g);
	}
}
