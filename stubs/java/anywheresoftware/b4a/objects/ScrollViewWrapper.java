// Stand-in for the app runtime's ScrollViewWrapper (a vertical ScrollView around an inner panel), written from its callers.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
	@Override
	protected ScrollView newView(Context c) {
		ScrollView s = new ScrollView(c);
		s.addView(new BALayout(c), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
		return s;
	}

	/** The inner panel starts with the given height (px). */
	public void Initialize2(BA ba, int height, String eventName) {
		Initialize(ba, eventName);
		getPanel().setHeight(height);
	}

	public PanelWrapper getPanel() {
		PanelWrapper p = new PanelWrapper();
		p.setObject((ViewGroup) getObject().getChildAt(0));
		return p;
	}
}
