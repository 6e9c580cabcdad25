// Stand-in for the ViewPager2 wrapper library (ir.jokar.viewpager2), written from its callers: a horizontal pager on a plain ViewGroup.
package ir.jokar.viewpager2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.PanelWrapper;

/**
 * Show() makes one panel per item: event_onCreateViewHolder(panel, 0) builds it and
 * event_onBindViewHolder(panel, position) fills it. Pages follow each other every
 * (pager width - 2 x offset + margin) pixels, the current one starting offset pixels from the left,
 * so neighbours peek in; pages away from the centre shrink by up to the scale factor. A horizontal
 * swipe of a quarter page (or a fling) moves one page. Indicator dots are drawn over the bottom.
 */
public class Wrapper extends AbsObjectWrapper<Wrapper.Pager> {
	public void Initialize(BA ba, String eventName) {
		setObject(new Pager(ba, eventName.toLowerCase(BA.cul)));
	}

	public void setItemCount(int count) {
		getObject().count = count;
	}

	public int getItemCount() {
		return getObject().count;
	}

	public Indicators Indicators() {
		return new Indicators(getObject());
	}

	public Transformer Transformer() {
		return new Transformer(getObject());
	}

	/** Builds and binds every page and shows the first. */
	public void Show() {
		getObject().show();
	}

	/** Indicator dot settings, applied by Build(). AnimationType is accepted; the dots are not animated. */
	public static class Indicators {
		private final Pager pager;
		private int left, bottom, radius = 8, padding = 8, selected = 0xFFFFFFFF, unselected = 0x80FFFFFF;
		private float stroke;

		Indicators(Pager pager) {
			this.pager = pager;
		}

		public Indicators LeftMargin(int px) {
			left = px;
			return this;
		}

		public Indicators BottomMargin(int px) {
			bottom = px;
			return this;
		}

		public Indicators Radius(int px) {
			radius = px;
			return this;
		}

		public Indicators AnimationType(int type) {
			return this;
		}

		public Indicators SelectedColor(int color) {
			selected = color;
			return this;
		}

		public Indicators UnSelectedColor(int color) {
			unselected = color;
			return this;
		}

		public Indicators DotsPadding(int px) {
			padding = px;
			return this;
		}

		public Indicators StrokeWidth(float px) {
			stroke = px;
			return this;
		}

		public void Build() {
			pager.dots = this;
			pager.invalidate();
		}
	}

	public static class Transformer {
		private final Pager pager;

		Transformer(Pager pager) {
			this.pager = pager;
		}

		/** offset: how far the current page starts from the left; margin: added between pages; scale: shrink of a page one step away. */
		public void MultiplePagerScaleIn(int offset, int margin, float scale) {
			pager.offset = offset;
			pager.margin = margin;
			pager.scale = scale;
			pager.requestLayout();
		}
	}

	public static class Pager extends ViewGroup {
		private final BA ba;
		private final String event;
		int count, offset, margin, current;
		float scale;
		Indicators dots;
		private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		private final int slop;
		private float downX, lastX;
		private long downTime;
		private boolean dragging;

		Pager(BA ba, String event) {
			super(ba.context);
			this.ba = ba;
			this.event = event;
			slop = ViewConfiguration.get(ba.context).getScaledTouchSlop();
			setWillNotDraw(false);
		}

		private int size(boolean width) {
			int s = width ? getWidth() : getHeight();
			if (s == 0 && getLayoutParams() != null) s = width ? getLayoutParams().width : getLayoutParams().height;
			return Math.max(s, 0);
		}

		void show() {
			removeAllViews();
			// Every page is made and bound here in one pass, and no panel is reused. ViewPager2's
			// recycler adapter, which the library's pager is built on, creates holders only for
			// pages near the screen and binds them again as the user scrolls.
			for (int i = 0; i < count; i++) {
				PanelWrapper p = new PanelWrapper();
				p.Initialize(ba, "");
				addView(p.getObject(), new BALayout.LayoutParams(0, 0, size(true), size(false)));
				ba.raiseEvent(this, event + "_oncreateviewholder", p, 0);
				ba.raiseEvent(this, event + "_onbindviewholder", p, i);
			}
			current = 0;
			requestLayout();
			scrollTo(0, 0);
		}

		/** Distance from one page to the next. */
		int step() {
			return Math.max(1, size(true) - 2 * offset + margin);
		}

		public int getCurrentItem() {
			return current;
		}

		public void setCurrentItem(int item) {
			current = Math.max(0, Math.min(count - 1, item));
			// The page jumps straight to its place, here and at the end of a swipe. ViewPager2's
			// setCurrentItem scrolls to the page smoothly.
			scrollTo(current * step(), 0);
			invalidate();
		}

		@Override
		protected void onMeasure(int widthSpec, int heightSpec) {
			int w = MeasureSpec.getSize(widthSpec), h = MeasureSpec.getSize(heightSpec);
			setMeasuredDimension(w, h);
			for (int i = 0; i < getChildCount(); i++) {
				View c = getChildAt(i);
				LayoutParams lp = c.getLayoutParams();
				c.measure(MeasureSpec.makeMeasureSpec(lp.width < 0 ? w : lp.width, MeasureSpec.EXACTLY),
						MeasureSpec.makeMeasureSpec(lp.height < 0 ? h : lp.height, MeasureSpec.EXACTLY));
			}
		}

		@Override
		protected void onLayout(boolean changed, int l, int t, int r, int b) {
			int step = step();
			for (int i = 0; i < getChildCount(); i++) {
				View c = getChildAt(i);
				int x = offset + i * step;
				c.layout(x, 0, x + c.getMeasuredWidth(), c.getMeasuredHeight());
			}
			if (!dragging) scrollTo(current * step, 0);
			applyScale();
		}

		@Override
		protected void onScrollChanged(int l, int t, int oldl, int oldt) {
			super.onScrollChanged(l, t, oldl, oldt);
			applyScale();
		}

		private void applyScale() {
			int step = step();
			for (int i = 0; i < getChildCount(); i++) {
				float d = Math.min(1f, Math.abs(i * step - getScrollX()) / (float) step);
				getChildAt(i).setScaleX(1 - scale * d);
				getChildAt(i).setScaleY(1 - scale * d);
			}
		}

		@Override
		public boolean onInterceptTouchEvent(MotionEvent ev) {
			if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
				downX = lastX = ev.getX();
				downTime = ev.getEventTime();
				dragging = false;
			} else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - downX) > slop) {
				startDrag();
				lastX = ev.getX();
			}
			return dragging;
		}

		private void startDrag() {
			dragging = true;
			if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
		}

		@Override
		public boolean onTouchEvent(MotionEvent ev) {
			float x = ev.getX();
			switch (ev.getActionMasked()) {
				case MotionEvent.ACTION_DOWN:
					downX = lastX = x;
					downTime = ev.getEventTime();
					break;
				case MotionEvent.ACTION_MOVE:
					if (!dragging && Math.abs(x - downX) > slop) startDrag();
					if (dragging) {
						int max = Math.max(0, (count - 1) * step());
						scrollTo(Math.max(0, Math.min(max, getScrollX() + (int) (lastX - x))), 0);
						lastX = x;
					}
					break;
				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_CANCEL:
					if (dragging) {
						float moved = downX - x;
						boolean fling = Math.abs(moved) > slop * 3 && ev.getEventTime() - downTime < 250;
						int target = current;
						if (moved > step() / 4f || fling && moved > 0) target++;
						else if (moved < -step() / 4f || fling && moved < 0) target--;
						dragging = false;
						setCurrentItem(target);
					}
					break;
			}
			return true;
		}

		@Override
		protected void dispatchDraw(Canvas canvas) {
			super.dispatchDraw(canvas);
			if (dots == null || count == 0) return;
			int r = dots.radius, total = count * 2 * r + (count - 1) * dots.padding;
			float x = getScrollX() + (getWidth() - total) / 2f + dots.left + r, y = getHeight() - dots.bottom - r;
			for (int i = 0; i < count; i++, x += 2 * r + dots.padding) {
				paint.setStyle(Paint.Style.FILL);
				paint.setColor(i == current ? dots.selected : dots.unselected);
				canvas.drawCircle(x, y, r, paint);
				if (dots.stroke > 0) {
					paint.setStyle(Paint.Style.STROKE);
					paint.setStrokeWidth(dots.stroke);
					paint.setColor(dots.selected);
					canvas.drawCircle(x, y, r, paint);
				}
			}
		}
	}
}
