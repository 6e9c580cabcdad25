// Stand-in for the app runtime's ViewWrapper (view creation, events, absolute layout), written from its callers.
package anywheresoftware.b4a.objects;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	public static int lastId;

	/** Creates the view in the BA's activity; a non-empty event name ties its events to subs of the BA's module. */
	public void Initialize(BA ba, String eventName) {
		T v = newView(context(ba));
		v.setId(++lastId);
		setObject(v);
		if (eventName.length() > 0) events(v, ba, eventName.toLowerCase(BA.cul));
	}

	protected T newView(Context c) {
		throw new UnsupportedOperationException();
	}

	protected void events(T v, BA ba, String e) {
		// Only the click event is wired here, while B4A's views also raise <event>_longclick when
		// that sub exists.
		v.setOnClickListener(x -> ba.raiseEventFromUI(x, e + "_click"));
	}

	static Context context(BA ba) {
		if (ba.activity != null) return ba.activity;
		BA a = ba.getActivityBA();
		if (a != null && a.activity != null) return a.activity;
		return ba.context != null ? ba.context : BA.applicationContext;
	}

	ViewGroup.LayoutParams lp() {
		ViewGroup.LayoutParams p = getObject().getLayoutParams();
		if (p == null) getObject().setLayoutParams(p = new BALayout.LayoutParams(0, 0, 0, 0));
		return p;
	}

	public int getLeft() {
		ViewGroup.LayoutParams p = getObject().getLayoutParams();
		return p instanceof BALayout.LayoutParams ? ((BALayout.LayoutParams) p).left : getObject().getLeft();
	}

	public int getTop() {
		ViewGroup.LayoutParams p = getObject().getLayoutParams();
		return p instanceof BALayout.LayoutParams ? ((BALayout.LayoutParams) p).top : getObject().getTop();
	}

	public int getWidth() {
		ViewGroup.LayoutParams p = getObject().getLayoutParams();
		return p != null && p.width >= 0 ? p.width : getObject().getWidth();
	}

	public int getHeight() {
		ViewGroup.LayoutParams p = getObject().getLayoutParams();
		return p != null && p.height >= 0 ? p.height : getObject().getHeight();
	}

	public void setLeft(int x) {
		((BALayout.LayoutParams) lp()).left = x;
		getObject().requestLayout();
	}

	public void setTop(int y) {
		((BALayout.LayoutParams) lp()).top = y;
		getObject().requestLayout();
	}

	public void setWidth(int w) {
		lp().width = w;
		getObject().requestLayout();
	}

	public void setHeight(int h) {
		lp().height = h;
		getObject().requestLayout();
	}

	/** Sets the layout values at once (getters read the end state) and moves the view there over ms. */
	public void SetLayoutAnimated(int ms, int l, int t, int w, int h) {
		final T v = getObject();
		final int ol = getLeft(), ot = getTop(), ow = getWidth(), oh = getHeight();
		BALayout.LayoutParams p = (BALayout.LayoutParams) lp();
		p.left = l; p.top = t; p.width = w; p.height = h;
		v.requestLayout();
		if (ms <= 0) return;
		ValueAnimator a = ValueAnimator.ofFloat(0, 1).setDuration(ms);
		a.addUpdateListener(x -> {
			float f = x.getAnimatedFraction();
			int x0 = ol + Math.round((l - ol) * f), y0 = ot + Math.round((t - ot) * f);
			v.layout(x0, y0, x0 + ow + Math.round((w - ow) * f), y0 + oh + Math.round((h - oh) * f));
		});
		a.start();
	}

	/** Fades the view in or out over ms; a hidden view is gone once the fade ends. */
	public void SetVisibleAnimated(int ms, boolean visible) {
		final T v = getObject();
		v.animate().cancel();
		if (visible) {
			if (v.getVisibility() != View.VISIBLE) v.setAlpha(0);
			v.setVisibility(View.VISIBLE);
			v.animate().alpha(1).setDuration(ms);
		} else v.animate().alpha(0).setDuration(ms).withEndAction(() -> { v.setVisibility(View.GONE); v.setAlpha(1); });
	}

	public void setVisible(boolean b) {
		getObject().setVisibility(b ? View.VISIBLE : View.GONE);
	}

	public void setColor(int c) {
		getObject().setBackground(new android.graphics.drawable.ColorDrawable(c));
	}

	public void setBackground(Drawable d) {
		getObject().setBackground(d);
	}

	public void setTag(Object o) {
		getObject().setTag(o);
	}

	public Object getTag() {
		return getObject().getTag();
	}

	public void setEnabled(boolean b) {
		getObject().setEnabled(b);
	}

	public void setElevation(float e) {
		getObject().setElevation(e);
	}

	/** Padding as {left, top, right, bottom} in px. */
	public void setPadding(int[] p) {
		getObject().setPadding(p[0], p[1], p[2], p[3]);
	}

	public void RemoveView() {
		if (getObject().getParent() instanceof ViewGroup) ((ViewGroup) getObject().getParent()).removeView(getObject());
	}
}
