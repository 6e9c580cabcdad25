// Stand-in for the app runtime's CanvasWrapper; only its BitmapWrapper (holder of an android Bitmap) is used, written from its callers.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import anywheresoftware.b4a.AbsObjectWrapper;

public class CanvasWrapper {
	public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
	}
}
