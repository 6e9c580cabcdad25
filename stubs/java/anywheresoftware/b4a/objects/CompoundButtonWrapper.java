// Stand-in for the app runtime's CompoundButtonWrapper and its CheckBoxWrapper (raises <event>_checkedchange(checked)), written from its callers.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import anywheresoftware.b4a.BA;

public class CompoundButtonWrapper<T extends CompoundButton> extends ViewWrapper<T> {
	@Override
	protected void events(T v, BA ba, String e) {
		v.setOnCheckedChangeListener((b, checked) -> ba.raiseEventFromUI(b, e + "_checkedchange", checked));
	}

	public void setChecked(boolean b) {
		getObject().setChecked(b);
	}

	public void setGravity(int g) {
		getObject().setGravity(g);
	}

	public static class CheckBoxWrapper extends CompoundButtonWrapper<CheckBox> {
		@Override
		protected CheckBox newView(Context c) {
			return new CheckBox(c);
		}
	}
}
