// Stand-in for the app runtime's ImageViewWrapper (an ImageView), written from its callers.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.widget.ImageView;

public class ImageViewWrapper extends ViewWrapper<ImageView> {
	@Override
	protected ImageView newView(Context c) {
		return new ImageView(c);
	}

	public void setBitmap(Bitmap b) {
		getObject().setImageBitmap(b);
	}

	/** Gravity.FILL stretches the image over the view; other values center it. */
	public void setGravity(int g) {
		getObject().setScaleType(g == Gravity.FILL ? ImageView.ScaleType.FIT_XY : ImageView.ScaleType.CENTER);
	}
}
