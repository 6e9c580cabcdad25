// Stand-in for the RichString library: styled text whose styles apply between marker pairs, written from its callers.
package anywheresoftware.b4a.agraham.richstring;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import anywheresoftware.b4a.AbsObjectWrapper;
import java.util.ArrayList;
import java.util.HashMap;

public class RichStringBuilder {
	/** Text whose X2 methods style each part enclosed by a pair of markers; the markers are removed, and later calls with the same marker style the same parts. */
	public static class RichString extends AbsObjectWrapper<SpannableStringBuilder> {
		private final HashMap<String, ArrayList<Object>> parts = new HashMap<String, ArrayList<Object>>();

		public void Initialize(CharSequence text) {
			setObject(new SpannableStringBuilder(text));
			parts.clear();
		}

		public void RelativeSize2(float proportion, String marker) {
			for (Object p : parts(marker))
				span(new RelativeSizeSpan(proportion), p);
		}

		public void Color2(int color, String marker) {
			for (Object p : parts(marker))
				span(new ForegroundColorSpan(color), p);
		}

		public void Style2(int style, String marker) {
			for (Object p : parts(marker))
				span(new StyleSpan(style), p);
		}

		private void span(Object style, Object part) {
			SpannableStringBuilder s = getObject();
			if (s.getSpanStart(part) < s.getSpanEnd(part))
				s.setSpan(style, s.getSpanStart(part), s.getSpanEnd(part), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}

		/** Anchor spans over the text between marker pairs, made (and the markers deleted) on the marker's first use. */
		private ArrayList<Object> parts(String marker) {
			ArrayList<Object> l = parts.get(marker);
			if (l != null)
				return l;
			l = new ArrayList<Object>();
			SpannableStringBuilder s = getObject();
			int open;
			while ((open = s.toString().indexOf(marker)) >= 0) {
				int close = s.toString().indexOf(marker, open + marker.length());
				if (close < 0)
					break;
				Object anchor = new Object();
				s.setSpan(anchor, open + marker.length(), close, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
				s.delete(close, close + marker.length());
				s.delete(open, open + marker.length());
				l.add(anchor);
			}
			parts.put(marker, l);
			return l;
		}

		@Override
		public String toString() {
			return String.valueOf(getObject());
		}
	}
}
