// Stand-in for the app runtime's B4XViewWrapper (cross-platform view) and B4XBitmapWrapper, written from their callers.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.view.View;
import anywheresoftware.b4a.AbsObjectWrapper;

public class B4XViewWrapper extends AbsObjectWrapper<Object> {
	ConcreteViewWrapper view() {
		ConcreteViewWrapper w = new ConcreteViewWrapper();
		w.setObject((View) getObject());
		return w;
	}

	public int getTop() {
		return view().getTop();
	}

	public void setTop(int y) {
		view().setTop(y);
	}

	public int getHeight() {
		return view().getHeight();
	}

	public void setHeight(int h) {
		view().setHeight(h);
	}

	public static class B4XBitmapWrapper extends AbsObjectWrapper<Bitmap> {
		public double getWidth() {
			return getObject().getWidth();
		}

		public double getHeight() {
			return getObject().getHeight();
		}
	}
}
