// Stand-in for the app runtime's CSBuilder (builds a SpannableStringBuilder with nested style spans), written from its callers.
package anywheresoftware.b4a.objects;

import android.graphics.Typeface;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.AlignmentSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;
import anywheresoftware.b4a.AbsObjectWrapper;
import java.util.ArrayList;

public class CSBuilder extends AbsObjectWrapper<SpannableStringBuilder> {
	final ArrayList<Object> spans = new ArrayList<>();
	final ArrayList<Integer> starts = new ArrayList<>();

	public CSBuilder Initialize() {
		setObject(new SpannableStringBuilder());
		spans.clear();
		starts.clear();
		return this;
	}

	CSBuilder open(Object span) {
		spans.add(span);
		starts.add(getObject().length());
		return this;
	}

	public CSBuilder Color(int c) {
		return open(new ForegroundColorSpan(c));
	}

	/** Text size in dip. */
	public CSBuilder Size(int size) {
		return open(new AbsoluteSizeSpan(size, true));
	}

	public CSBuilder Typeface(Typeface t) {
		return open(new TypefaceSpan(t));
	}

	public CSBuilder Alignment(Layout.Alignment a) {
		return open(new AlignmentSpan.Standard(a));
	}

	public CSBuilder Append(CharSequence s) {
		getObject().append(s);
		return this;
	}

	/** Closes the most recently opened style over the text appended since it was opened. */
	public CSBuilder Pop() {
		int i = spans.size() - 1, start = starts.remove(i), end = getObject().length();
		Object span = spans.remove(i);
		if (start < end) getObject().setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return this;
	}

	public CSBuilder PopAll() {
		while (!spans.isEmpty()) Pop();
		return this;
	}

	@Override
	public String toString() {
		return getObject().toString();
	}
}
