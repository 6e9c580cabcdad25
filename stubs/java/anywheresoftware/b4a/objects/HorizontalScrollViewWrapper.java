// Stand-in for the app runtime's HorizontalScrollViewWrapper (holder of a HorizontalScrollView), written from its callers.
package anywheresoftware.b4a.objects;

import android.widget.HorizontalScrollView;

public class HorizontalScrollViewWrapper extends ViewWrapper<HorizontalScrollView> {
}
