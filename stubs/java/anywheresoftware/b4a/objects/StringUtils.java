// Stand-in for the app runtime's StringUtils (text measuring), written from its callers.
package anywheresoftware.b4a.objects;

import android.text.StaticLayout;
import android.view.ViewGroup;
import android.widget.TextView;

public class StringUtils {
	/** Height in px the text needs in the label at its current (layout) width, padding included. */
	public int MeasureMultilineTextHeight(TextView tv, CharSequence text) {
		ViewGroup.LayoutParams lp = tv.getLayoutParams();
		int w = (lp != null && lp.width >= 0 ? lp.width : tv.getWidth()) - tv.getPaddingLeft() - tv.getPaddingRight();
		StaticLayout l = StaticLayout.Builder.obtain(text, 0, text.length(), tv.getPaint(), Math.max(w, 0))
				.setLineSpacing(tv.getLineSpacingExtra(), tv.getLineSpacingMultiplier()).setIncludePad(tv.getIncludeFontPadding()).build();
		return l.getHeight() + tv.getPaddingTop() + tv.getPaddingBottom();
	}
}
