/*
 * Wraps a custom half-circle view for B4A: an arc with a filled part up to a cursor dot or bitmap,
 * optional touch dragging, animated moves and an optional centre label. _initialize must be called
 * first, because it sets up the BA, builds the view by reflection, stores it in _customview and
 * then applies the colours, sizes and direction. Every later wrapper sub looks up the view's
 * public method by name through JavaObject and calls it, so names and argument types on both sides
 * must match. All drawing and touch state lives in the inner HalfCircleView; the wrapper keeps
 * only the view reference.
 */
package ir.seltarex.splusshop;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4j.object.JavaObject;

import java.lang.reflect.Method;
import java.util.HashMap;

public class ia_arcprogressbar extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub table loaded by the first instance and shared by every later instance through
     * innerInitialize.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    /**
     * Holds the HalfCircleView once _initialize has run; every wrapper sub below reads it, so none
     * may be called before _initialize.
     */
    public ConcreteViewWrapper _customview = null;
public main _main = null;
public db_server _db_server = null;
public act_home _act_home = null;
public theme _theme = null;
public act_productpage _act_productpage = null;
public db_local _db_local = null;
public element _element = null;
public lib _lib = null;
public starter _starter = null;

    public String _class_globals() throws Exception {
        // Leaves _customview as an empty wrapper until _initialize stores the real view.
        _customview = new ConcreteViewWrapper();
        return "";
    }

    public String _initialize(
            BA ba,int arccolor,int arcstrokewidth,int arcdirection,int filledarccolor,
            int cursorcolor,int cursorsize) throws Exception {
        // This comes before the view is created so that the empty wrapper set by _class_globals
        // cannot replace the real view.
        innerInitialize(ba);
        _customview = _createhalfcircleview();
        // The setters run only after the view exists, because each one forwards to it by
        // reflection. arcstrokewidth, cursorsize and arcdirection come in as int and widen to the
        // float parameters of these subs.
        this._setarccolor(arccolor);
        this._setarcstrokewidth(arcstrokewidth);
        this._setcursorcolor(cursorcolor);
        this._setcursorsize(cursorsize);
        this._setarcdirection(arcdirection);
        this._setfilledarccolor(filledarccolor);
        return "";

    }
    public ConcreteViewWrapper _createhalfcircleview() throws Exception {
        JavaObject _me_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), this);
        // createHalfCircleView is called on this object by name through JavaObject, and the View
        // it returns is wrapped so B4A code can add it to a layout.
        return (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _me_jo.RunMethod("createHalfCircleView", (Object[]) Common.Null));
    }
    public String _setminmax(int start,int end) throws Exception {
        JavaObject _customview_jo = new JavaObject();
        _customview_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(_customview_jo, _customview.getObject()); // converts the object to a JavaObject
        _customview_jo.RunMethod("setMinMax",new Object[]{start,end});
        return "";
    }
    public String _setarccolor(int color) throws Exception {
        JavaObject _customview_jo = new JavaObject();
        _customview_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(_customview_jo, _customview.getObject()); // converts the object to a JavaObject
        _customview_jo.RunMethod("setArcColor",new Object[]{color});
        return "";
    }
    /**
     * The float parameter boxes to a Float, which matches the view's setArcStrokeWidth(float);
     * that method also sets the filled arc to the same width.
     */
    public String _setarcstrokewidth(float width) throws Exception {
        JavaObject _customview_jo = new JavaObject();
        _customview_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(_customview_jo, _customview.getObject()); // converts the object to a JavaObject
        _customview_jo.RunMethod("setArcStrokeWidth",new Object[]{width});
        return "";
    }

    public String _setcursorcolor(int cursorcolor) throws Exception {
        JavaObject _customview_jo = new JavaObject();
        _customview_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(_customview_jo, _customview.getObject()); // converts the object to a JavaObject
        _customview_jo.RunMethod("setCursorColor",new Object[]{cursorcolor});
        return "";
    }
    public String _setcursorsize(float cursorsize) throws Exception {
        JavaObject _customview_jo = new JavaObject();
        _customview_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(_customview_jo, _customview.getObject()); // converts the object to a JavaObject
        _customview_jo.RunMethod("setCursorSize",new Object[]{cursorsize});
        return "";
    }
    /**
     * The Bitmap inside the wrapper is passed on unscaled, and it is centred on the cursor point
     * only when it is cursorSize pixels wide.
     */
    public String _setcursorbitmap(CanvasWrapper.BitmapWrapper cursorbitmap) throws Exception {
        JavaObject _customview_jo = new JavaObject();
        _customview_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(_customview_jo, _customview.getObject()); // converts the object to a JavaObject
        _customview_jo.RunMethod("setCursorBitmap",new Object[]{cursorbitmap.getObject()});
        return "";
    }
    public String _setcursorposition(int position) throws Exception {
        JavaObject _customview_jo = new JavaObject();
        _customview_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(_customview_jo, _customview.getObject()); // converts the object to a JavaObject
        _customview_jo.RunMethod("setCursorPosition",new Object[]{position});
        return "";
    }
    public int _getcurrentposition() throws Exception {
        return (int) BA.ObjectToNumber(((JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _customview.getObject())).RunMethod("getCurrentPosition", (Object[]) Common.Null));
    }
    public String _setarcdirection(float arcdirection) throws Exception {
        JavaObject _customview_jo = new JavaObject();
        _customview_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(_customview_jo, _customview.getObject()); // converts the object to a JavaObject
        _customview_jo.RunMethod("setArcDirection",new Object[]{arcdirection});
        return "";
    }
    public String _setfilledarccolor(int filledarccolor) throws Exception {
        JavaObject _customview_jo = new JavaObject();
        _customview_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(_customview_jo, _customview.getObject()); // converts the object to a JavaObject
        _customview_jo.RunMethod("setFilledArcColor",new Object[]{filledarccolor});
        return "";
    }
    public String _setviewrotation(float rotation) throws Exception {
        JavaObject _customview_jo = new JavaObject();
        _customview_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(_customview_jo, _customview.getObject()); // converts the object to a JavaObject
        _customview_jo.RunMethod("setViewRotation",new Object[]{rotation});
        return "";
    }
    /**
     * duration is a long, so it boxes to Long and matches animateCursorPosition(int, int, long);
     * ValueAnimator reads it in milliseconds.
     */
    public String _animatecursorposition(int fromposition,int toposition,long duration) throws Exception {
        JavaObject _customview_jo = new JavaObject();
        _customview_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(_customview_jo, _customview.getObject()); // converts the object to a JavaObject
        _customview_jo.RunMethod("animateCursorPosition",new Object[]{fromposition,toposition,duration});
        return "";
    }
    public String _setusercanchange(boolean usercanchange) throws Exception {
        JavaObject _customview_jo = new JavaObject();
        _customview_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(_customview_jo, _customview.getObject()); // converts the object to a JavaObject
        _customview_jo.RunMethod("setUserCanChange",new Object[]{usercanchange});
        return "";
    }
    /**
     * Sets a centre label (TextView) on the custom view.
     * Pass a Label wrapper.
     */
    public String _setcenterlabel(LabelWrapper label) throws Exception {
        JavaObject _customview_jo = new JavaObject();
        _customview_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(_customview_jo, _customview.getObject()); // converts the object to a JavaObject
        _customview_jo.RunMethod("setCenterLabel",new Object[]{label.getObject()});
        return "";
    }

    /**
     * Enables or disables visibility of the centre label (TextView).
     */
    public String _setcenterlabelenabled(boolean enabled) throws Exception {
        JavaObject _customview_jo = new JavaObject();
        _customview_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(_customview_jo, _customview.getObject()); // converts the object to a JavaObject
        _customview_jo.RunMethod("setCenterLabelEnabled",new Object[]{enabled});
        return "";
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
    private void innerInitialize(BA ba) throws Exception {
        // A BA is made only once per instance. On the first instance htSubs is still null, so the
        // sub table is loaded from this class and cached in the static field.
        if (this.ba == null) {
            this.ba = new BA(ba, this, htSubs, "ir.seltarex.splusshop.ia_arcprogressbar");
            if (htSubs == null) {
                this.ba.loadHtSubs(this.getClass());
                htSubs = this.ba.htSubs;
            }
        }
        // In shell mode the globals sub is invoked by reflection; otherwise it is raised as the
        // class_globals event.
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            this.getClass().getMethod("_class_globals", ia_arcprogressbar.class).invoke(this, new Object[]{null});
        } else {
            this.ba.raiseEvent2(null, true, "class_globals", false);
        }

    }

    /**
     * Built with the application context, not an activity context; _createhalfcircleview calls
     * this method by name.
     */
    public View createHalfCircleView() { return new HalfCircleView(BA.applicationContext); }

    /**
     * As an inner class, each view keeps a reference to the ia_arcprogressbar that created it. The
     * wrapper subs only forward to the public methods below.
     */
    public class HalfCircleView extends View {
        // Paints
        private Paint arcPaint;        // unfilled arc
        private Paint filledArcPaint;  // progress arc
        private Paint cursorPaint;     // dot
        private Bitmap cursorBitmap;   // optional custom cursor
        private ValueAnimator animator;

        // State
        private RectF rectF;
        /**
         * Kept in min..max units, not degrees; onDraw turns it into an angle on every draw.
         */
        private int cursorPosition = 0;
        private int min = 0;
        /**
         * Default range 0..24. setMinMax keeps min below max, so onDraw never divides by zero in
         * max - min.
         */
        private int max = 24;
        private float cursorSize = 40f;
        /**
         * Start angle in the canvas convention: 0 points right and angles grow clockwise.
         */
        private float arcDirection = 0f; // degrees
        /**
         * Set on filledArcPaint at each draw rather than in the setter.
         */
        private int filledArcColor = Color.RED;
        private boolean userCanChange = false;

        // Centre label TextView (optional)
        private TextView centerLabel;

        public HalfCircleView(Context context) { super(context); init(); }

        private void init() {
            arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            arcPaint.setStyle(Paint.Style.STROKE);
            // Both arcs start at the same stroke width, and setArcStrokeWidth keeps them equal, so
            // the filled arc lies exactly over the background arc.
            arcPaint.setStrokeWidth(10f);
            arcPaint.setColor(Color.BLUE);

            cursorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            cursorPaint.setStyle(Paint.Style.FILL);
            cursorPaint.setColor(Color.YELLOW);

            filledArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            filledArcPaint.setStyle(Paint.Style.STROKE);
            filledArcPaint.setStrokeWidth(10f);

            rectF = new RectF();
        }

        @Override
        protected void onAttachedToWindow() {
            super.onAttachedToWindow();
            // If a label was set before this view was attached, attach it now if possible
            attachCenterLabelIfPossible();
        }

        /**
         * The label is attached only when this view's parent is a FrameLayout; otherwise attaching
         * waits for onAttachedToWindow. It is first removed from any current parent, because
         * addView throws for a child that already has one.
         */
        private void attachCenterLabelIfPossible() {
            if (centerLabel == null) return;
            // getParent() is null before the view is added, so a label set early is only stored,
            // and onAttachedToWindow tries again.
            if (!(getParent() instanceof FrameLayout)) return;

            // Remove from previous parent if needed
            if (centerLabel.getParent() != null) {
                ((android.view.ViewGroup) centerLabel.getParent()).removeView(centerLabel);
            }

            FrameLayout parent = (FrameLayout) getParent();

            // Add the label centered
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            // The label is centred in the parent FrameLayout, not within this view's own bounds.
            lp.gravity = Gravity.CENTER;
            parent.addView(centerLabel, lp);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            int width = getWidth();
            int height = getHeight();
            // A fixed inset of 50 pixels on every side, not scaled by density; in a 400 by 400
            // view the arc's bounding rect runs from 50 to 350.
            int padding = 50;
            // The rect is rebuilt on every draw, so size changes need no extra handling, and
            // onTouchEvent uses the centre from the last draw.
            rectF.set(padding, padding, width - padding, height - padding);

            // Background (unfilled) arc
            canvas.drawArc(rectF, arcDirection, 180, false, arcPaint);

            // Cursor position along the arc
            float cursorAngle = arcDirection + (((float) (cursorPosition - min) / (float) (max - min)) * 180f);
            // The horizontal radius is half the rect's width and the vertical one half its height.
            // With min 0, max 24, position 6 and direction 0, the angle is 45 degrees and in a
            // square view the cursor sits at 150*cos45 from the centre.
            float cursorX = rectF.centerX() + (float) (Math.cos(Math.toRadians(cursorAngle)) * (rectF.width() / 2));
            // With arcDirection 180, the range 0..24 and position 12, the angle is 270 and its
            // sine is -1, so the cursor sits straight above the centre, since canvas y grows
            // downward.
            float cursorY = rectF.centerY() + (float) (Math.sin(Math.toRadians(cursorAngle)) * (rectF.height() / 2));

            // Filled arc sweep
            float filledSweepAngle = (((float) (cursorPosition - min) / (float) (max - min)) * 180f);
            filledArcPaint.setColor(filledArcColor);
            // Starts at the same angle as the background arc and sweeps to the cursor: position 12
            // in 0..24 gives a 90-degree sweep.
            canvas.drawArc(rectF, arcDirection, filledSweepAngle, false, filledArcPaint);

            // Cursor
            if (cursorBitmap != null) {
                // The bitmap is not scaled; its top-left corner is placed cursorSize/2 up and to
                // the left of the cursor point.
                canvas.drawBitmap(cursorBitmap, cursorX - cursorSize / 2, cursorY - cursorSize / 2, null);
            } else {
                canvas.drawCircle(cursorX, cursorY, cursorSize / 2, cursorPaint);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Returning false while dragging is off lets the touch go to other views.
            if (!userCanChange) return false;
            if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
                float touchX = event.getX();
                float touchY = event.getY();
                float centerX = rectF.centerX();
                float centerY = rectF.centerY();
                // atan2 on canvas coordinates gives -180..180 degrees, measured clockwise from the
                // right, the same convention drawArc uses.
                double angle = Math.toDegrees(Math.atan2(touchY - centerY, touchX - centerX));
                // Java's % keeps the sign, so adding 360 and taking % again folds the angle into
                // 0..360 from the arc's start. With arcDirection 180 and a touch straight above
                // the centre, atan2 gives -90, -270 % 360 is -270, adding 360 gives 90, and the
                // position becomes 0 + 90/180*24 = 12.
                angle = ((angle - arcDirection) % 360 + 360) % 360;
                // A touch on the other half of the circle leaves the cursor where it is, but the
                // event is still consumed.
                if (angle <= 180) {
                    // The cast truncates, so the result stays within min..max and reaches max only
                    // at exactly 180 degrees.
                    cursorPosition = min + (int) ((angle / 180) * (max - min));
                    invalidate();
                }
                return true;
            }
            return super.onTouchEvent(event);
        }

        public void animateCursorPosition(int fromPosition, int toPosition, long duration) {
            // fromPosition is raised to min when it is below it, and toPosition is lowered to max
            // when it is above it.
            if (fromPosition < min) fromPosition = min;
            if (toPosition > max) toPosition = max;
            // A running animation is cancelled first so that two animators never write
            // cursorPosition at once; the new one then takes the field.
            if (animator != null && animator.isRunning()) animator.cancel();
            animator = ValueAnimator.ofInt(fromPosition, toPosition);
            animator.setDuration(duration);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    cursorPosition = (int) animation.getAnimatedValue();
                    invalidate();
                }
            });
            animator.start();
        }

        public void setCursorPosition(int position) {
            // Values outside the range are dropped with no redraw; with the default range, 25 is
            // dropped and 24 is accepted.
            if (position < min || position > max) return;
            cursorPosition = position;
            invalidate();
        }

        public int getCurrentPosition() {
            return cursorPosition;
        }

        public void setMinMax(int min, int max) {
            // Equal or inverted bounds are rejected, which keeps max - min positive for onDraw;
            // cursorPosition is not moved into the new range.
            if (min >= max) return;
            this.min = min;
            this.max = max;
            invalidate();
        }

        public void setArcColor(int color) { arcPaint.setColor(color); invalidate(); }
        public void setArcStrokeWidth(float width) { arcPaint.setStrokeWidth(width); filledArcPaint.setStrokeWidth(width); invalidate(); }
        public void setCursorColor(int color) { cursorPaint.setColor(color); invalidate(); }
        public void setCursorSize(float size) { this.cursorSize = size; invalidate(); }
        public void setCursorBitmap(Bitmap bitmap) { this.cursorBitmap = bitmap; invalidate(); }
        public void setArcDirection(float angleDegrees) { this.arcDirection = angleDegrees; invalidate(); }
        public void setFilledArcColor(int color) { this.filledArcColor = color; invalidate(); }
        /**
         * Rotates the whole view through the View rotation property, which redraws on its own, so
         * no invalidate is needed.
         */
        public void setViewRotation(float angle) { setRotation(angle); }
        public void setUserCanChange(boolean canChange) { this.userCanChange = canChange; }

        /**
         * Set a centre TextView that will be displayed over the arc.
         * Call this from B4A with a TextView wrapper's getObject().
         */
        public void setCenterLabel(TextView label) {
            this.centerLabel = label;
            attachCenterLabelIfPossible(); // attach now if we're already in a FrameLayout
        }

        public void setCenterLabelEnabled(boolean enabled) {
            if (centerLabel != null) {
                // GONE also takes the label out of the layout, unlike INVISIBLE. Before
                // setCenterLabel this does nothing, and the choice is not kept for a label set
                // later.
                centerLabel.setVisibility(enabled ? VISIBLE : GONE);
            }
        }
    }
}
