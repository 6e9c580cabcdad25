// Stand-in for the app runtime's GradientDrawable (a linear colour gradient), written from its callers.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.drawable.Drawable;
import anywheresoftware.b4a.AbsObjectWrapper;

public class GradientDrawable extends AbsObjectWrapper<Drawable> {
	public void Initialize(android.graphics.drawable.GradientDrawable.Orientation o, int[] colors) {
		setObject(new android.graphics.drawable.GradientDrawable(o, colors));
	}

	public void setCornerRadius(float r) {
		((android.graphics.drawable.GradientDrawable) getObject()).setCornerRadius(r);
	}
}
