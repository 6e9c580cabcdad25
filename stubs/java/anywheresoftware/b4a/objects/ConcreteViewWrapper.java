// Stand-in for the app runtime's ConcreteViewWrapper (a view of any kind), written from its callers.
package anywheresoftware.b4a.objects;

import android.view.View;

public class ConcreteViewWrapper extends ViewWrapper<View> {
}
