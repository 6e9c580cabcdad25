// Stand-in for the app runtime's LabelWrapper (a TextView), written from its callers.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.widget.TextView;

public class LabelWrapper extends ViewWrapper<TextView> {
	@Override
	protected TextView newView(Context c) {
		return new TextView(c);
	}

	public void setText(CharSequence s) {
		getObject().setText(s);
	}

	public String getText() {
		return getObject().getText().toString();
	}

	public void setTextColor(int c) {
		getObject().setTextColor(c);
	}

	public void setTextSize(float sp) {
		getObject().setTextSize(sp);
	}

	public void setTypeface(Typeface t) {
		getObject().setTypeface(t);
	}

	public void setGravity(int g) {
		getObject().setGravity(g);
	}

	public void setSingleLine(boolean b) {
		getObject().setSingleLine(b);
	}

	/** "END", "MARQUEE", ... (TextUtils.TruncateAt names). */
	public void setEllipsize(String s) {
		// B4A also accepts "NONE" to clear the ellipsize; here "NONE" throws, as TruncateAt has no
		// such constant.
		getObject().setEllipsize(TextUtils.TruncateAt.valueOf(s));
	}
}
