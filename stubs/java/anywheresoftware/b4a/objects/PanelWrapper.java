// Stand-in for the app runtime's PanelWrapper (a BALayout holding children at absolute positions), written from its callers.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import anywheresoftware.b4a.BALayout;

public class PanelWrapper extends ViewWrapper<ViewGroup> {
	@Override
	protected ViewGroup newView(Context c) {
		return new BALayout(c);
	}

	public void AddView(View v, int left, int top, int width, int height) {
		getObject().addView(v, new BALayout.LayoutParams(left, top, width, height));
	}

	public ConcreteViewWrapper GetView(int i) {
		ConcreteViewWrapper w = new ConcreteViewWrapper();
		w.setObject(getObject().getChildAt(i));
		return w;
	}

	public void RemoveAllViews() {
		getObject().removeAllViews();
	}
}
