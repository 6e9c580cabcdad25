/*
 * Static helpers for the app's screens: styling views, animating them, loading images, converting
 * numbers and dates, parsing JSON and encrypting strings with a per-device key. Most helpers reach
 * native view methods through JavaObject. JavaObject looks up the class named by the runtime
 * package name plus ".lib" and calls one of the plain Java methods near the end of this class with
 * the raw view. Only the three ResumableSub classes keep state between calls, and they advance
 * through Sleep callbacks. The JSON and theme helpers read objects held by other modules through
 * mostCurrent, and the JSON helpers share one parser on main.
 */
package ir.seltarex.splusshop;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.os.Build;
import android.text.util.Linkify;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;

public class lib {
    /**
     * Single static instance through which the static helpers reach other modules' objects, such
     * as the theme colors and the JSON parser on main.
     */
    private static lib mostCurrent = new lib();
    public static Object getObject() {
        // The class works only through its static helpers, so asking for a module object always
        // throws.
        throw new RuntimeException("Code module does not support this method.");
    }
    /**
     * References to the app's other modules, used through mostCurrent; none of them is assigned
     * anywhere in the code shown here.
     */
    public Common __c = null;
    public main _main = null;
    public db_server _db_server = null;
    public act_home _act_home = null;
    public theme _theme = null;
    public act_productpage _act_productpage = null;
    public db_local _db_local = null;
    public element _element = null;
    public starter _starter = null;
/**
 * Keeps the red, green and blue channels of _color and replaces only its alpha. For example,
 * 0xFF112233 with _newalpha 100 gives alpha 100 and the same channels. _newalpha should be in 0 to
 * 255.
 */
public static int  _adjustalpha(BA _ba,int _color,int _newalpha) throws Exception{
int[] _argb = null;
_argb = _getargb(_ba,_color);
return Common.Colors.ARGB(_newalpha,_argb[(int) (1)],_argb[(int) (2)],_argb[(int) (3)]);
}
/**
 * hsv_setting is static, so InitializeStatic is enough; the raw HorizontalScrollView is passed as
 * the only argument.
 */
public static String  _advance_hsv(BA _ba,anywheresoftware.b4a.objects.HorizontalScrollViewWrapper _hs) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.InitializeStatic(Common.Application.getPackageName()+".lib");
_jo.RunMethod("hsv_setting",new Object[]{(Object)(_hs.getObject())});
return "";
}
/**
 * sv_setting is an instance method, so a new instance of this class is created to run it. Passing
 * null means the no-argument constructor is used.
 */
public static String  _advance_sv(BA _ba,anywheresoftware.b4a.objects.ScrollViewWrapper _sv) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.InitializeNewInstance(Common.Application.getPackageName()+".lib",(Object[])(Common.Null));
_jo.RunMethod("sv_setting",new Object[]{(Object)(_sv.getObject())});
return "";
}
public static String  _anim_blink(BA _ba,anywheresoftware.b4a.objects.LabelWrapper _lbl) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (Object)(_lbl.getObject()));
// This replaces the wrapper's target with a new instance of this class. The label is used only as
// the argument to blink, which therefore runs on that instance.
_jo.InitializeNewInstance(Common.Application.getPackageName()+".lib",(Object[])(Common.Null));
_jo.RunMethod("blink",new Object[]{(Object)(_lbl.getObject())});
return "";
}
public static String  _anim_rotate(BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _v,int _duration) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (Object)(_v.getObject()));
_jo.InitializeNewInstance(Common.Application.getPackageName()+".lib",(Object[])(Common.Null));
// _duration is the time in milliseconds for one full 360-degree turn; the rotation repeats without
// end.
_jo.RunMethod("rotate",new Object[]{(Object)(_v.getObject()),(Object)(_duration)});
return "";
}
public static String  _animatepanelcircular(BA _ba,anywheresoftware.b4a.objects.PanelWrapper _p,int _ra,int _duration) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (Object)(_p.getObject()));
_jo.InitializeNewInstance(Common.Application.getPackageName()+".lib",(Object[])(Common.Null));
// _ra is the circle radius in pixels and _duration is the time for one lap, both passed unchanged
// to StartCircularAnimation.
_jo.RunMethod("StartCircularAnimation",new Object[]{(Object)(_p.getObject()),(Object)(_ra),(Object)(_duration)});
return "";
}
public static String  _animatepanelupdown(BA _ba,anywheresoftware.b4a.objects.PanelWrapper _p,int _ra,int _duration) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (Object)(_p.getObject()));
_jo.InitializeNewInstance(Common.Application.getPackageName()+".lib",(Object[])(Common.Null));
// _ra is the largest translationY offset reached mid-cycle, and _duration is one down-and-back
// cycle.
_jo.RunMethod("startUpDownAnimation",new Object[]{(Object)(_p.getObject()),(Object)(_ra),(Object)(_duration)});
return "";
}
public static String  _applyradialgradient(BA _ba,anywheresoftware.b4a.objects.PanelWrapper _p,int[] _colors,boolean _animate) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (Object)(_p.getObject()));
_jo.InitializeNewInstance(Common.Application.getPackageName()+".lib",(Object[])(Common.Null));
// With _animate false the panel gets one static gradient; with true it gets a looping 30-frame
// animation.
_jo.RunMethod("setRadialGradient",new Object[]{(Object)(_p.getObject()),(Object)(_colors),(Object)(_animate)});
return "";
}
/**
 * Returns a new bitmap with the same size and alpha per pixel, in which every pixel that is not
 * fully transparent takes the RGB of _targetcolor. This tints a shape while keeping its edges and
 * anti-aliasing. The alpha byte of _targetcolor is ignored.
 */
public static anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper  _changeimagecolor(BA _ba,anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _myb4xbitmap,int _targetcolor) throws Exception{
b4a.example.bitmapcreator _bmc = null;
int _r = 0;
int _g = 0;
int _b = 0;
int _i = 0;
int _i2 = 0;
b4a.example.bitmapcreator._argbcolor _mcl = null;
_bmc = new b4a.example.bitmapcreator();
_bmc._initialize(_ba.processBA != null ? _ba.processBA : _ba,(int) (_myb4xbitmap.getWidth()),(int) (_myb4xbitmap.getHeight()));
_bmc._copypixelsfrombitmap(_myb4xbitmap);
// Channels are masked before shifting. For example, 0xFF3366CC gives r=0x33, g=0x66 and b=0xCC.
_r = Common.Bit.ShiftRight(Common.Bit.And(_targetcolor,(int) (0xff0000)),(int) (16));
_g = Common.Bit.ShiftRight(Common.Bit.And(_targetcolor,(int) (0xff00)),(int) (8));
_b = Common.Bit.And(_targetcolor,(int) (0xff));
{
final int step7 = 1;
// Inclusive bounds: rows run from 0 to height-1 and columns from 0 to width-1, so every pixel is
// visited once.
final int limit7 = (int) (_bmc._mheight-1);
_i = (int) (0) ;
for (;_i <= limit7 ;_i = _i + step7 ) {
{
final int step8 = 1;
final int limit8 = (int) (_bmc._mwidth-1);
_i2 = (int) (0) ;
for (;_i2 <= limit8 ;_i2 = _i2 + step8 ) {
_mcl = new b4a.example.bitmapcreator._argbcolor();
_bmc._getargb(_i2,_i,_mcl);
// fully transparent pixels keep their color
if (_mcl.a>0) { 
_mcl.r = _r;
_mcl.g = _g;
_mcl.b = _b;
_bmc._setargb(_i2,_i,_mcl);
 }
 }
}
 }
}
// The pixel changes were made in the creator's buffer, and the bitmap is built from that buffer
// here.
return _bmc._getbitmap();
}
/**
 * Builds a char sequence with one typeface and color over the whole text. PopAll closes the open
 * spans so they cover all of _txt.
 */
public static anywheresoftware.b4a.objects.CSBuilder  _csbuilder(BA _ba,String _txt,anywheresoftware.b4a.keywords.constants.TypefaceWrapper _font,int _clr) throws Exception{
anywheresoftware.b4a.objects.CSBuilder _cs = null;
_cs = new anywheresoftware.b4a.objects.CSBuilder();
_cs.Initialize().Typeface(_font.getObject()).Color(_clr).Append(BA.ObjectToCharSequence(_txt)).PopAll();
return _cs;
}
/**
 * Expects a date part, one space and a time part, with the date using '-' separators. _output
 * picks "date" (converted calendar date), "clock" (a fixed prefix plus the time), or "all" (both,
 * separated by a space). Any other _output returns "".
 */
public static String  _date_time_convert(BA _ba,String _value,String _output) throws Exception{
ir.anamsoftware.persiandateultimate.ManamPDUltimate _pd = null;
String[] _arr = null;
String _result = "";
_pd = new ir.anamsoftware.persiandateultimate.ManamPDUltimate();
_arr = new String[(int) (0)];
java.util.Arrays.fill(_arr,"");
_result = "";
// If _value has no space, the array holds one element, and "clock" or "all" then fail on index 1.
_arr = Common.Regex.Split(" ",_value);
switch (BA.switchObjectToInt(_output,"date","clock","all")) {
case 0: {
// The converter receives the date with '/' separators, because every '-' is replaced first.
_result = _pd.GregorianToPersian(_arr[(int) (0)].replace("-","/"));
 break; }
case 1: {
_result = " ساعت "+_arr[(int) (1)];
 break; }
case 2: {
_result = _pd.GregorianToPersian(_arr[(int) (0)].replace("-","/"))+" "+_arr[(int) (1)];
 break; }
}
return _result;
}
/**
 * The key comes from _uuid_key, so a string encrypted by _encrypt can be decrypted only on a
 * device that reports the same unique ID.
 */
public static String  _decrypt(BA _ba,String _encryptedstring) throws Exception{
com.persian.aescipher.MyCipher _mc = null;
_mc = new com.persian.aescipher.MyCipher();
return _mc.Decrypt(_uuid_key(_ba),_encryptedstring);
}
/**
 * _radius is the corner radius in pixels and applies to all four corners equally.
 */
public static String  _drawable(BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _v,int _bclr,int _radius) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _background = null;
_background = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// A fill color with rounded corners and no border.
_background.Initialize(_bclr,_radius);
_v.setBackground(_background.getObject());
return "";
}
public static String  _drawable2(BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _v,int _bclr,int _strclr,int _strwidth,int _radius) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _background = null;
_background = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// Initialize2 takes the fill color, radius, stroke width and stroke color in that order, which
// differs from this method's own parameter order.
_background.Initialize2(_bclr,_radius,_strwidth,_strclr);
_v.setBackground(_background.getObject());
return "";
}
/**
 * Removes focus from the field by calling EDT_clearFocus on a new instance of this class.
 */
public static String  _edttxt_clearfocus(BA _ba,anywheresoftware.b4a.objects.EditTextWrapper _edttxt) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (Object)(_edttxt.getObject()));
_jo.InitializeNewInstance(Common.Application.getPackageName()+".lib",(Object[])(Common.Null));
_jo.RunMethod("EDT_clearFocus",new Object[]{(Object)(_edttxt.getObject())});
return "";
}
/**
 * Each ASCII digit 0–9 is swapped for the character at the same position in the escaped
 * ten-character range. Other characters pass through unchanged. _fa2en performs the exact reverse
 * mapping.
 */
public static String  _en2fa(BA _ba,String _num) throws Exception{
return _num.replace("0","\u0660").replace("1","\u0661").replace("2","\u0662").replace("3","\u0663").replace("4","\u0664").replace("5","\u0665").replace("6","\u0666").replace("7","\u0667").replace("8","\u0668").replace("9","\u0669");
}
/**
 * The key is derived from the device ID, so the ciphertext is tied to this device; see _uuid_key.
 */
public static String  _encrypt(BA _ba,String _plainstring) throws Exception{
com.persian.aescipher.MyCipher _mc = null;
_mc = new com.persian.aescipher.MyCipher();
return _mc.Encrypt(_uuid_key(_ba),_plainstring);
}
/**
 * Inverse of _en2fa. Running both in turn on a digit string returns the original text.
 */
public static String  _fa2en(BA _ba,String _num) throws Exception{
return _num.replace("\u0660","0").replace("\u0661","1").replace("\u0662","2").replace("\u0663","3").replace("\u0664","4").replace("\u0665","5").replace("\u0666","6").replace("\u0667","7").replace("\u0668","8").replace("\u0669","9");
}
/**
 * Splits a packed color into [alpha, red, green, blue], each 0 to 255.
 */
public static int[]  _getargb(BA _ba,int _color) throws Exception{
int[] _argb = null;
_argb = new int[(int) (4)];
// The unsigned shift keeps alpha positive even when the int is negative. For example, 0x80FF0000
// gives [128, 255, 0, 0].
_argb[(int) (0)] = Common.Bit.UnsignedShiftRight(_color,(int) (24));
_argb[(int) (1)] = Common.Bit.And(Common.Bit.UnsignedShiftRight(_color,(int) (16)),(int) (0xff));
_argb[(int) (2)] = Common.Bit.And(Common.Bit.UnsignedShiftRight(_color,(int) (8)),(int) (0xff));
_argb[(int) (3)] = Common.Bit.And(_color,(int) (0xff));
return _argb;
}
/**
 * Turns a path or content URI into a file path by reading the "_data" column through the content
 * resolver. A value that starts with '/' is returned unchanged.
 */
public static String  _getpathfromcontentresult(BA _ba,String _v) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
anywheresoftware.b4a.objects.ContentResolverWrapper.UriWrapper _uri = null;
String[] _columns = null;
anywheresoftware.b4a.objects.ContentResolverWrapper _cr = null;
String _id = "";
// plain file path
if (_v.startsWith("/")) { 
return _v;
}
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_uri = new anywheresoftware.b4a.objects.ContentResolverWrapper.UriWrapper();
_columns = new String[]{"_data"};
_cr = new anywheresoftware.b4a.objects.ContentResolverWrapper();
_cr.Initialize("");
// Media document URIs carry an encoded id after "%3A". That id is looked up among the external
// image media rows, so this branch resolves images only.
if (_v.startsWith("content://com.android.providers.media.documents")) { 
_id = _v.substring((int) (_v.indexOf("%3A")+3));
_uri.Parse("content://media/external/images/media");
_cur = _cr.Query(_uri,_columns,"_id = ?",new String[]{_id},"");
 }else {
_uri.Parse(_v);
// Other URIs are queried directly with no selection, and the first row's "_data" value is used.
_cur = _cr.Query(_uri,_columns,"",(String[])(Common.Null),"");
 }
// Assumes the query returned at least one row. The cursor is closed after the single read, also
// when positioning or the read fails.
try {
_cur.setPosition((int) (0));
return _cur.GetString(_columns[(int) (0)]);
} finally {
_cur.Close();
}
}
/**
 * Applies a text shadow layer through GlowText. With _dx and _dy at 0 the shadow spreads evenly
 * around the glyphs.
 */
public static String  _glowtext(BA _ba,anywheresoftware.b4a.objects.LabelWrapper _label,float _radius,float _dx,float _dy,int _color) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (Object)(_label.getObject()));
_jo.InitializeNewInstance(Common.Application.getPackageName()+".lib",(Object[])(Common.Null));
_jo.RunMethod("GlowText",new Object[]{(Object)(_label.getObject()),(Object)(_radius),(Object)(_dx),(Object)(_dy),(Object)(_color)});
return "";
}
public static String  _gradient(BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _v,int[] _clrs,String _direction,int _cornerradius) throws Exception{
anywheresoftware.b4a.objects.drawable.GradientDrawable _gd = null;
_gd = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
// _direction must name a GradientDrawable.Orientation constant, and _clrs lists the gradient
// colors in order along that direction.
_gd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,_direction),_clrs);
_gd.setCornerRadius(_cornerradius);
_v.setBackground(_gd.getObject());
return "";
}
public static String  _label_line_spacing(BA _ba,anywheresoftware.b4a.objects.LabelWrapper _lbl,float _spacing) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.InitializeStatic(Common.Application.getPackageName()+".lib");
_jo.RunMethod("setLineSpacing",new Object[]{(Object)(_lbl.getObject()),(Object)(_spacing),(Object)(_spacing)});
return "";
}
/**
 * Makes the label's text scroll inside its own bounds through ScrollLabel.
 */
public static String  _label_scroller(BA _ba,anywheresoftware.b4a.objects.LabelWrapper _label) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.InitializeStatic(Common.Application.getPackageName()+".lib");
_jo.RunMethod("ScrollLabel",new Object[]{(Object)(_label.getObject())});
return "";
}
/**
 * Returns the label's unconstrained measured width in pixels, as computed by getLinewidth.
 */
public static int  _label_width(BA _ba,anywheresoftware.b4a.objects.LabelWrapper _lbl) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.InitializeStatic(Common.Application.getPackageName()+".lib");
return (int) BA.ObjectToNumber(_jo.RunMethod("getLinewidth",new Object[]{(Object)(_lbl.getObject())}));
}
/**
 * Returns the height in pixels that the label's current text needs when wrapped, measured against
 * the label itself.
 */
public static int  _lbl_height(BA _ba,anywheresoftware.b4a.objects.LabelWrapper _lbl) throws Exception{
anywheresoftware.b4a.objects.StringUtils _su = null;
_su = new anywheresoftware.b4a.objects.StringUtils();
return _su.MeasureMultilineTextHeight(_lbl.getObject(),BA.ObjectToCharSequence(_lbl.getText()));
}
/**
 * Starts an asynchronous Glide load of _imagelink into the ImageView. It uses circle cropping when
 * _iscircle is true and fit-center scaling otherwise, and returns before the image arrives.
 */
public static String  _loadimage(BA _ba,anywheresoftware.b4a.objects.ImageViewWrapper _imageview,String _imagelink,boolean _iscircle) throws Exception{
ir.aghajari.retrofitglide.Amir_Glide _glide = null;
_glide = new ir.aghajari.retrofitglide.Amir_Glide();
// Default() sets up the Glide wrapper before any Load call; the later calls depend on this order.
_glide.Initializer(_ba.processBA != null ? _ba.processBA : _ba).Default();
if (_iscircle) { 
_glide.Load(_imagelink).Apply((ir.aghajari.retrofitglide.Amir_RequestOptions) (_glide.getRO().CircleCrop())).Into(_imageview.getObject());
 }else {
_glide.Load(_imagelink).Apply((ir.aghajari.retrofitglide.Amir_RequestOptions) (_glide.getRO().FitCenter())).Into(_imageview.getObject());
 }
return "";
}
public static String  _loadimage_preview(BA _ba,anywheresoftware.b4a.objects.ImageViewWrapper _imageview,String _imagelink,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _previewpic,boolean _iscircle) throws Exception{
ir.aghajari.retrofitglide.Amir_Glide _glide2 = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bcd = null;
_bcd = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
// The preview bitmap is wrapped as a drawable stretched to FILL, so it can serve as the thumbnail
// request.
_bcd.Initialize(_previewpic.getObject());
_bcd.setGravity(Common.Gravity.FILL);
_glide2 = new ir.aghajari.retrofitglide.Amir_Glide();
_glide2.Initializer(_ba.processBA != null ? _ba.processBA : _ba).Default();
if (_iscircle) { 
// The preview is used as the thumbnail and gets the same transform as the main image. This keeps
// the shape from changing when the full image replaces it.
_glide2.Load(_imagelink).Apply((ir.aghajari.retrofitglide.Amir_RequestOptions) (_glide2.getRO().CircleCrop())).ThumbnailRequest(_glide2.Load(_bcd.getObject()).Apply((ir.aghajari.retrofitglide.Amir_RequestOptions) (_glide2.getRO().CircleCrop()))).Into(_imageview.getObject());
 }else {
_glide2.Load(_imagelink).Apply((ir.aghajari.retrofitglide.Amir_RequestOptions) (_glide2.getRO().FitCenter())).ThumbnailRequest(_glide2.Load(_bcd.getObject()).Apply((ir.aghajari.retrofitglide.Amir_RequestOptions) (_glide2.getRO().FitCenter()))).Into(_imageview.getObject());
 }
return "";
}
/**
 * Starts the marquee coroutine and returns after its first step. Scrolling begins about 10 ms
 * later.
 */
public static void  _marqueetextview(BA _ba,anywheresoftware.b4a.objects.LabelWrapper _label) throws Exception{
new ResumableSub_MarqueeTextView(null,_ba,_label).resume(_ba.processBA != null ? _ba.processBA : _ba, null);
}
/**
 * Coroutine state machine: state 0 configures the label and sleeps, and state 1 selects it. state
 * is -1 once it finishes.
 */
public static class ResumableSub_MarqueeTextView extends BA.ResumableSub {
public ResumableSub_MarqueeTextView(ir.seltarex.splusshop.lib parent,BA _ba,anywheresoftware.b4a.objects.LabelWrapper _label) {
this.parent = parent;
this._ba = _ba;
this._label = _label;
}
ir.seltarex.splusshop.lib parent;
BA _ba;
anywheresoftware.b4a.objects.LabelWrapper _label;
anywheresoftware.b4j.object.JavaObject _jo = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
// Single-line mode with MARQUEE ellipsize is required before the TextView will scroll its text.
_label.setSingleLine(Common.True);
_label.setEllipsize("MARQUEE");
// Returns here and resumes in state 1 after the sleep, which lets the new settings take effect
// before selection.
Common.Sleep(_ba,this,(int) (10));
this.state = 1;
return;
case 1:
this.state = -1;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (Object)(_label.getObject()));
// A TextView runs its marquee only while it is selected, so this call starts the scrolling.
_jo.RunMethod("setSelected",new Object[]{(Object)(Common.True)});
break;

            }
        }
    }
}
/**
 * Animates the view's top edge linearly to _newtop over _duration milliseconds, in steps of about
 * 10 ms. The call returns after the first step.
 */
public static void  _settopanimated(BA _ba,anywheresoftware.b4a.objects.B4XViewWrapper _v,int _newtop,int _duration) throws Exception{
new ResumableSub_SetTopAnimated(null,_ba,_v,_newtop,_duration).resume(_ba.processBA != null ? _ba.processBA : _ba, null);
}
/**
 * States: 0 records the start values, 1 tests the loop, 3 moves and sleeps, 5 reads the clock
 * after waking, and 4 snaps to the end value.
 */
public static class ResumableSub_SetTopAnimated extends BA.ResumableSub {
public ResumableSub_SetTopAnimated(ir.seltarex.splusshop.lib parent,BA _ba,anywheresoftware.b4a.objects.B4XViewWrapper _v,int _newtop,int _duration) {
this.parent = parent;
this._ba = _ba;
this._v = _v;
this._newtop = _newtop;
this._duration = _duration;
}
ir.seltarex.splusshop.lib parent;
BA _ba;
anywheresoftware.b4a.objects.B4XViewWrapper _v;
int _newtop;
int _duration;
/**
 * Start time and start top are fixed in state 0. All later positions are computed from these
 * values rather than from the previous step.
 */
long _starttime = 0L;
int _starttop = 0;
int _deltatop = 0;
long _t = 0L;
int _tp = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_starttime = DateTime.getNow();
_starttop = (int) (_v.getTop());
_deltatop = (int) (_newtop-_starttop);
_t = DateTime.getNow();
break;

case 1:
// loop condition: keep moving until the duration has passed
this.state = 4;
while (_t<_starttime+_duration) {
this.state = 3;
break;
}
break;

case 3:
this.state = 1;
// Linear interpolation by elapsed time. For example, from top 100 to 300 over 200 ms, 50 ms in
// gives 100 + 200*50/200 = 150.
_tp = (int) (_starttop+_deltatop*(_t-_starttime)/(double)_duration);
_v.setTop(_tp);
// Returns control to the message loop and resumes in state 5, which reads the clock again before
// the next loop test.
Common.Sleep(_ba,this,(int) (10));
this.state = 5;
return;
case 5:
this.state = 1;
_t = DateTime.getNow();
break;

case 4:
this.state = -1;
// Sets the exact target, because the last step usually stops short of it. With _duration 0 the
// loop never runs, there is no division, and the view jumps straight to _newtop.
_v.setTop(_newtop);
break;

            }
        }
    }
}
public static String  _setcliptooutline(BA _ba,anywheresoftware.b4a.objects.PanelWrapper _p) throws Exception{
anywheresoftware.b4a.phone.Phone _ph = null;
anywheresoftware.b4j.object.JavaObject _jo = null;
_ph = new anywheresoftware.b4a.phone.Phone();
if (_ph.getSdkVersion()>=21) { 
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (Object)(_p.getObject()));
_jo.RunMethod("setClipToOutline",new Object[]{(Object)(Common.True)});
 }
return "";
}
public static String  _setellipsize(BA _ba,anywheresoftware.b4a.objects.LabelWrapper _m_label,int _maxlines) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (Object)(_m_label.getObject()));
_jo.RunMethod("setLines",new Object[]{(Object)(_maxlines)});
_jo.RunMethod("setEllipsize",new Object[]{(Object)("END")});
return "";
}
/**
 * Same timing scheme as _settopanimated, applied to height. It steps about every 10 ms and ends
 * with the exact _newheight.
 */
public static void  _setheightanimated(BA _ba,anywheresoftware.b4a.objects.B4XViewWrapper _v,int _newheight,int _duration) throws Exception{
new ResumableSub_SetHeightAnimated(null,_ba,_v,_newheight,_duration).resume(_ba.processBA != null ? _ba.processBA : _ba, null);
}
/**
 * The state layout matches ResumableSub_SetTopAnimated: 0 starts, 1 tests, 3 resizes and sleeps, 5
 * reads the clock, 4 finishes.
 */
public static class ResumableSub_SetHeightAnimated extends BA.ResumableSub {
public ResumableSub_SetHeightAnimated(ir.seltarex.splusshop.lib parent,BA _ba,anywheresoftware.b4a.objects.B4XViewWrapper _v,int _newheight,int _duration) {
this.parent = parent;
this._ba = _ba;
this._v = _v;
this._newheight = _newheight;
this._duration = _duration;
}
ir.seltarex.splusshop.lib parent;
BA _ba;
anywheresoftware.b4a.objects.B4XViewWrapper _v;
int _newheight;
int _duration;
long _starttime = 0L;
int _startheight = 0;
int _deltaheight = 0;
long _t = 0L;
int _h = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_starttime = DateTime.getNow();
_startheight = (int) (_v.getHeight());
_deltaheight = (int) (_newheight-_startheight);
_t = DateTime.getNow();
break;

case 1:
// loop condition: keep resizing until the duration has passed
this.state = 4;
while (_t<_starttime+_duration) {
this.state = 3;
break;
}
break;

case 3:
this.state = 1;
// For example, from height 40 to 240 over 400 ms, 100 ms in gives 40 + 200*100/400 = 90.
_h = (int) (_startheight+_deltaheight*(_t-_starttime)/(double)_duration);
_v.setHeight(_h);
Common.Sleep(_ba,this,(int) (10));
this.state = 5;
return;
case 5:
this.state = 1;
_t = DateTime.getNow();
break;

case 4:
this.state = -1;
// The final exact set covers the remainder that the last timed step leaves.
_v.setHeight(_newheight);
break;

            }
        }
    }
}
/**
 * Reads the activity's current system UI flags and adds the light navigation bar flag with OR, so
 * flags already set stay in place.
 */
public static String  _setlightnavigationbar(BA _ba) throws Exception{
anywheresoftware.b4j.object.JavaObject _activity = null;
anywheresoftware.b4j.object.JavaObject _window = null;
anywheresoftware.b4j.object.JavaObject _decorview = null;
int _flags = 0;
_activity = new anywheresoftware.b4j.object.JavaObject();
_activity.InitializeContext(_ba.processBA != null ? _ba.processBA : _ba);
_window = new anywheresoftware.b4j.object.JavaObject();
_window = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (Object)(_activity.RunMethod("getWindow",(Object[])(Common.Null))));
_decorview = new anywheresoftware.b4j.object.JavaObject();
_decorview = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (Object)(_window.RunMethod("getDecorView",(Object[])(Common.Null))));
_flags = (int) (BA.ObjectToNumber(_decorview.RunMethod("getSystemUiVisibility",(Object[])(Common.Null))));
_decorview.RunMethod("setSystemUiVisibility",new Object[]{(Object)(Common.Bit.Or(_flags,View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR))});
return "";
}
public static String  _setnavigationbarcolor(BA _ba,int _color) throws Exception{
anywheresoftware.b4a.phone.Phone _ph = null;
anywheresoftware.b4j.object.JavaObject _activity = null;
_ph = new anywheresoftware.b4a.phone.Phone();
// On SDK below 21 nothing changes.
if (_ph.getSdkVersion()>=21) { 
_activity = new anywheresoftware.b4j.object.JavaObject();
_activity.InitializeContext(_ba.processBA != null ? _ba.processBA : _ba);
_activity.RunMethodJO("getWindow",(Object[])(Common.Null)).RunMethod("setNavigationBarColor",new Object[]{(Object)(_color)});
// This replaces the whole system UI flag set with a single constant, so flags set earlier, such as
// by _setlightnavigationbar, are overwritten.
_activity.RunMethodJO("getWindow",(Object[])(Common.Null)).RunMethodJO("getDecorView",(Object[])(Common.Null)).RunMethod("setSystemUiVisibility",new Object[]{(Object)(134217728)});
 }
return "";
}
/**
 * Colors the status bar on SDK 21 and later. It also sets the system UI flags outright, which
 * clears any flags set earlier, so the order of calls between this method and the navigation bar
 * helpers matters.
 */
public static String  _setstatusbarcolor(BA _ba,int _color,boolean _darkstatusbar) throws Exception{
anywheresoftware.b4a.phone.Phone _ph = null;
anywheresoftware.b4j.object.JavaObject _activity = null;
anywheresoftware.b4j.object.JavaObject _decorview = null;
_ph = new anywheresoftware.b4a.phone.Phone();
if (_ph.getSdkVersion()>=21) { 
_activity = new anywheresoftware.b4j.object.JavaObject();
_activity.InitializeContext(_ba.processBA != null ? _ba.processBA : _ba);
_activity.RunMethodJO("getWindow",(Object[])(Common.Null)).RunMethod("setStatusBarColor",new Object[]{(Object)(_color)});
_decorview = new anywheresoftware.b4j.object.JavaObject();
_decorview = _activity.RunMethodJO("getWindow",(Object[])(Common.Null)).RunMethodJO("getDecorView",(Object[])(Common.Null));
if (_darkstatusbar) { 
// A dark status bar clears every flag, which leaves the default light icons.
_decorview.RunMethod("setSystemUiVisibility",new Object[]{(Object)(0)});
 }else {
// dark status bar icons
_decorview.RunMethod("setSystemUiVisibility",new Object[]{(Object)(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)});
 }
 }
return "";
}
/**
 * Turns on the vertical fading edge of the view; the fade length is not changed here.
 */
public static String  _setverticalfadingedgeenabled(BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _v) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (Object)(_v.getObject()));
_jo.RunMethod("setVerticalFadingEdgeEnabled",new Object[]{(Object)(Common.True)});
return "";
}
/**
 * Shows a long toast in the theme's bold font at size 15. It needs mostCurrent._theme to be set
 * first.
 */
public static String  _showtoast(BA _ba,String _message) throws Exception{
anywheresoftware.b4a.objects.CSBuilder _font = null;
_font = new anywheresoftware.b4a.objects.CSBuilder();
_font.Initialize().Typeface(lib.mostCurrent._theme._font_bold.getObject()).Size((int) (15)).Append(BA.ObjectToCharSequence(_message)).PopAll();
Common.ToastMessageShow(BA.ObjectToCharSequence(_font.getObject()),Common.True);
return "";
}
/**
 * Returns the device's unique ID string; _uuid_key and _uuid_vitrin build on it.
 */
public static String  _uuid(BA _ba) throws Exception{
com.persian.uniquid.DeviceUtils _deviceutils = null;
_deviceutils = new com.persian.uniquid.DeviceUtils();
return _deviceutils.GetUniqueID();
}
/**
 * Key of the first 8 and last 8 characters of the device ID, 16 in all. For example, a
 * 32-character ID gives characters 0–7 followed by 24–31. IDs shorter than 8 characters make
 * substring throw.
 */
public static String  _uuid_key(BA _ba) throws Exception{
return _uuid(_ba).substring((int) (0),(int) (8))+_uuid(_ba).substring((int) (_uuid(_ba).length()-8),_uuid(_ba).length());
}
/**
 * Display form of the same two parts, upper-cased and joined with " ... ", so the middle of the ID
 * is hidden.
 */
public static String  _uuid_vitrin(BA _ba) throws Exception{
return _uuid(_ba).substring((int) (0),(int) (8)).toUpperCase()+" ... "+_uuid(_ba).substring((int) (_uuid(_ba).length()-8),_uuid(_ba).length()).toUpperCase();
}
public static String  _num2month(BA _ba,int _month) throws Exception{
String _monthname = "";
_monthname = "";
Common.LogImpl("711337729",BA.NumberToString(_month),0);
// The twelve-entry array is indexed by _month-1, so 1 gives the first entry and 12 the last.
// Values outside 1 to 12 throw an index exception.
_monthname = (new String[]{"\u0641\u0631\u0648\u0631\u062f\u06cc\u0646","\u0627\u0631\u062f\u06cc\u0628\u0647\u0634\u062a","\u062e\u0631\u062f\u0627\u062f","\u062a\u06cc\u0631","\u0645\u0631\u062f\u0627\u062f","\u0634\u0647\u0631\u06cc\u0648\u0631","\u0645\u0647\u0631","\u0622\u0628\u0627\u0646","\u0622\u0630\u0631","\u062f\u06cc","\u0628\u0647\u0645\u0646","\u0627\u0633\u0641\u0646\u062f"})[(int) (_month-1)];
return _monthname;
}
/**
 * Opens _url in an activity that handles browsable HTML views.
 */
public static String  _openbrowser(BA _ba,String _url) throws Exception{
anywheresoftware.b4a.phone.PackageManagerWrapper _pm = null;
anywheresoftware.b4a.objects.IntentWrapper _in1 = null;
BA.IterableList _ls = null;
int _i = 0;
String _packageinfo = "";
_pm = new anywheresoftware.b4a.phone.PackageManagerWrapper();
_in1 = new anywheresoftware.b4a.objects.IntentWrapper();
_in1.Initialize(_in1.ACTION_VIEW,_url);
_in1.SetType("text/html");
_in1.AddCategory("android.intent.category.BROWSABLE");
_ls = new anywheresoftware.b4a.objects.collections.List();
// Lists the activities that can handle the intent. The loop sets each one as the target component
// in turn, so without an early break the last entry in the list wins.
_ls = _pm.QueryIntentActivities(_in1.getObject());
{
final int step8 = 1;
final int limit8 = (int) (_ls.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit8 ;_i = _i + step8 ) {
_packageinfo = BA.ObjectToString(_ls.Get(_i));
_in1.SetComponent(_packageinfo);
// prefer the stock browser when it is installed
if ((_packageinfo).equals("com.android.browser/.BrowserActivity")) { 
break;
 }
 }
}
// With an empty list no component is set, and the intent is started as built.
Common.StartActivity(_ba.processBA != null ? _ba.processBA : _ba,_in1.getObject());
return "";
}
/**
 * Opens the rating page of this package in one of two app stores. Any _storename other than the
 * two listed keys does nothing.
 */
public static String  _openrattingpage(BA _ba,String _storename) throws Exception{
anywheresoftware.b4a.ariagplib.AriaMarkets _ariagp = null;
_ariagp = new anywheresoftware.b4a.ariagplib.AriaMarkets();
switch (BA.switchObjectToInt(_storename,"BAZAAR","MYKET")) {
case 0: {
_ariagp.Cafebazaar_SafheNazar(Common.Application.getPackageName());
 break; }
case 1: {
_ariagp.Myket_SafheNazarDehi(Common.Application.getPackageName());
 break; }
}
return "";
}
/**
 * Returns [label, text color, background color] for an order status. The colors are ints converted
 * to strings, so callers must parse them back.
 */
public static String[]  _orderstatus(BA _ba,int _status) throws Exception{
String[] _ortxt = null;
_ortxt = new String[(int) (3)];
java.util.Arrays.fill(_ortxt,"");
// Statuses -1, 0, 1 and 2 map to cases 0–3. Each background is the theme color with alpha 100, and
// the red, gray and green backgrounds use a lighter base than their text color.
switch (BA.switchObjectToInt(_status,-1,0,1,2)) {
case 0: {
return new String[]{"\u0628\u0627\u0632\u06af\u0634\u062a \u0648\u062c\u0647",BA.NumberToString(lib.mostCurrent._theme._clr_bronze),BA.NumberToString(_adjustalpha(_ba,lib.mostCurrent._theme._clr_bronze,(int) (100)))};
 }
case 1: {
return new String[]{"\u0628\u0631\u0631\u0633\u06cc \u0633\u0641\u0627\u0631\u0634",BA.NumberToString(lib.mostCurrent._theme._clr_graydark),BA.NumberToString(_adjustalpha(_ba,lib.mostCurrent._theme._clr_gray,(int) (100)))};
 }
case 2: {
return new String[]{"\u0644\u063a\u0648 \u0634\u062f\u0647",BA.NumberToString(lib.mostCurrent._theme._clr_reddark),BA.NumberToString(_adjustalpha(_ba,lib.mostCurrent._theme._clr_red,(int) (100)))};
 }
case 3: {
return new String[]{"\u0627\u0646\u062c\u0627\u0645 \u0634\u062f\u0647",BA.NumberToString(lib.mostCurrent._theme._clr_greendark),BA.NumberToString(_adjustalpha(_ba,lib.mostCurrent._theme._clr_green,(int) (100)))};
 }
}
// Any other status returns three empty strings.
return _ortxt;
}
/**
 * Parses _callbackdata as a top-level JSON array. The shared parser on main is re-initialized on
 * each call, so calls must not overlap.
 */
public static anywheresoftware.b4a.objects.collections.List  _parser2list(BA _ba,String _callbackdata) throws Exception{
anywheresoftware.b4a.objects.collections.List _array = null;
_array = new anywheresoftware.b4a.objects.collections.List();
try {
lib.mostCurrent._main._jsp.Initialize(_callbackdata);
_array = lib.mostCurrent._main._jsp.NextArray();
 } 
       catch (Exception e) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e);
// On a parse error the result wraps null, so the returned list is uninitialized rather than empty.
_array = (anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(Common.Null));
 }
return _array;
}
/**
 * Returns a Map for a JSON object. For a JSON array it returns the element at _index, which must
 * itself be an object. Input that matches neither pattern returns an empty, initialized map.
 */
public static anywheresoftware.b4a.objects.collections.Map  _parser2map(BA _ba,String _callbackdata,int _index) throws Exception{
anywheresoftware.b4a.objects.collections.Map _m = null;
anywheresoftware.b4a.objects.collections.List _ls = null;
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
try {
// The (?s) flag lets '.' match newlines, so pretty-printed JSON spanning several lines still
// matches. Leading and trailing whitespace is allowed.
if (Common.Regex.IsMatch("(?s)^\\s*\\{.*\\}\\s*$",_callbackdata)) { 
lib.mostCurrent._main._jsp.Initialize(_callbackdata);
_m = lib.mostCurrent._main._jsp.NextObject();
 }else if(Common.Regex.IsMatch("(?s)^\\s*\\[.*\\]\\s*$",_callbackdata)) { 
lib.mostCurrent._main._jsp.Initialize(_callbackdata);
_ls = new anywheresoftware.b4a.objects.collections.List();
_ls = lib.mostCurrent._main._jsp.NextArray();
// An out-of-range _index or an element that is not a map throws, and the catch below handles it.
_m = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_ls.Get(_index)));
 }
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
// The error is only logged, so _m keeps whatever value it had: the empty map, or an object parsed
// before the failure.
Common.LogImpl("711534349",BA.ObjectToString(Common.LastException(_ba)),0);
 }
return _m;
}
/**
 * The module declares no process globals, so there is nothing to set up.
 */
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Tints only the indeterminate drawable, using SRC_IN so _clr keeps the drawable's shape and
 * alpha. A determinate progress drawable is left as it was.
 */
public static String  _progress_color(BA _ba,anywheresoftware.b4a.objects.ProgressBarWrapper _pb_dl,int _clr) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo1 = null;
anywheresoftware.b4j.object.JavaObject _jo2 = null;
_jo1 = new anywheresoftware.b4j.object.JavaObject();
_jo2 = new anywheresoftware.b4j.object.JavaObject();
_jo1 = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (Object)(_pb_dl.getObject()));
_jo2 = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (Object)(_jo1.RunMethod("getIndeterminateDrawable",(Object[])(Common.Null))));
_jo2.RunMethod("setColorFilter",new Object[]{(Object)(_clr),(Object)("SRC_IN")});
return "";
}
/**
 * Builds a rich string from _txt, with the size, color and bold style calls each given _unit as
 * the marker argument.
 */
public static anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString  _rich_string(BA _ba,String _txt,String _unit,int _color,boolean _bb) throws Exception{
anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString _richstr = null;
_richstr = new anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString();
_richstr.Initialize(BA.ObjectToCharSequence(_txt));
_richstr.RelativeSize2(1.05f,_unit);
// A color of 0 skips the color step, so fully transparent black cannot be requested through this
// parameter.
if (_color!=0) { 
_richstr.Color2(_color,_unit);}
if (_bb) { 
_richstr.Style2(Common.Typeface.STYLE_BOLD,_unit);}
return _richstr;
}
/**
 * Builds _len random pieces. Each piece is either one character with code 1–254 or the decimal
 * text of a number 1–254, with even odds. Because Rnd excludes its upper bound, the result is
 * between _len and 3*_len characters long, and _len 0 or below gives "".
 */
public static String  _rndstr(BA _ba,int _len) throws Exception{
String _r = "";
int _i = 0;
_r = "";
{
final int step2 = 1;
final int limit2 = (int) (_len-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
if (Common.Rnd((int) (0),(int) (2))==0) { 
_r = _r+BA.ObjectToString(Common.Chr(Common.Rnd((int) (1),(int) (255))));}
else {
_r = _r+BA.NumberToString(Common.Rnd((int) (1),(int) (255)));}
 }
}
return _r;
}
/**
 * Sets the view's rotation about its pivot to an absolute angle in degrees; it does not add to the
 * current rotation.
 */
public static String  _rotateview(BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _designer_base_view,float _degree) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (Object)(_designer_base_view.getObject()));
_jo.RunMethod("setRotation",new Object[]{(Object)(_degree)});
return "";
}
/**
 * Builds a rounded rectangle with a separate radius per corner through setbackground. The corners
 * are passed in top-left, top-right, bottom-left, bottom-right order.
 */
public static String  _set_custom_corner(BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _designer_base_view,int _bclr,int _strclr,int _strwidth,int _tl,int _tr,int _bl,int _br) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.InitializeStatic(Common.Application.getPackageName()+".lib");
_jo.RunMethod("setbackground",new Object[]{(Object)(_designer_base_view.getObject()),(Object)(_bclr),(Object)(_strclr),(Object)(_strwidth),(Object)(_tl),(Object)(_tr),(Object)(_bl),(Object)(_br)});
return "";
}
/**
 * The bl and br arguments are placed in the radii array in bottom-right, bottom-left order,
 * matching GradientDrawable's clockwise layout.
 */
public static void  setbackground(View v, int b, int strclr, int strwidth, int tl, int tr, int bl, int br)
{
	android.graphics.drawable.GradientDrawable gd = new android.graphics.drawable.GradientDrawable();
	gd.setShape(android.graphics.drawable.GradientDrawable.RECTANGLE);
	// radii pairs: top-left, top-right, bottom-right, bottom-left
	gd.setCornerRadii(new float[] {tl, tl, tr, tr, br, br, bl, bl});
	gd.setColor(b);
	gd.setStroke(strwidth, strclr);
	v.setBackground(gd);
}
/**
 * Styles a ScrollView on SDK 26 and later: it sets edge glow colors, hides the scrollbar and adds
 * a 10 px fading edge. Older devices are left unchanged.
 */
public void  sv_setting(android.widget.ScrollView sv1){
if (Build.VERSION.SDK_INT>=26)
{
	sv1.setTopEdgeEffectColor(0xffffff);
	sv1.setBottomEdgeEffectColor(0xffffff);
	sv1.setVerticalScrollBarEnabled(false);
	sv1.setVerticalFadingEdgeEnabled(true);
	sv1.setFadingEdgeLength(10);
}
}

/**
 * Horizontal version of sv_setting with a 20 px fade. It also scrolls to the right end afterwards.
 */
public static void  hsv_setting(final android.widget.HorizontalScrollView hs1){
if (Build.VERSION.SDK_INT>=26)
{
	hs1.setRightEdgeEffectColor(0xffffff);
	hs1.setLeftEdgeEffectColor(0xffffff);
	hs1.setHorizontalScrollBarEnabled(false);
	hs1.setHorizontalFadingEdgeEnabled(true);
	hs1.setFadingEdgeLength(20);
    // The scroll runs 100 ms later on the view's queue, by which time the content has normally
    // been laid out, so FOCUS_RIGHT reaches the real end.
    hs1.postDelayed(new Runnable() {
	   @Override
	   public void run() {
	       hs1.fullScroll(android.view.View.FOCUS_RIGHT);
	   }
	}, 100);
}
}

/**
 * Inter-word justification needs SDK 26, so it is guarded. The spacing call itself runs on every
 * version.
 */
public static void  setLineSpacing(android.widget.TextView lbl1, float spacingadd,
float spacingmult)
{
    	if (Build.VERSION.SDK_INT >= 26) {
    	   lbl1.setJustificationMode(android.text.Layout.JUSTIFICATION_MODE_INTER_WORD);
    	}
	lbl1.setLineSpacing(spacingadd, spacingmult);

}

/**
 * Turns any web links, email addresses, phone numbers and map addresses in the text into clickable
 * links.
 */
public void  link(android.widget.TextView lbl1)
{
    	Linkify.addLinks(lbl1, Linkify.ALL);
}

public static int  getLinewidth(android.widget.TextView lbl1)
{
	// Measuring with UNSPECIFIED for both sides gives the text's natural width without wrapping to
	// the current layout width.
	lbl1.measure(android.view.View.MeasureSpec.UNSPECIFIED,android.view.View.MeasureSpec.UNSPECIFIED);
	return lbl1.getMeasuredWidth();
}

/**
 * Attaching ScrollingMovementMethod lets the user drag-scroll text that overflows the label's
 * height.
 */
public static void  ScrollLabel(android.widget.TextView lbl1)
{
    lbl1.setMovementMethod(new android.text.method.ScrollingMovementMethod());
    if (Build.VERSION.SDK_INT >= 26){
    	lbl1.setJustificationMode(android.text.Layout.JUSTIFICATION_MODE_INTER_WORD);
        lbl1.setVerticalFadingEdgeEnabled(true);

        }
	}

/**
 * A linear alpha pulse: 800 ms fading out, then 800 ms fading back in because of REVERSE, repeated
 * without end.
 */
public static void  blink(android.widget.TextView mLabel)
{
	AlphaAnimation blinkanimation= new AlphaAnimation(1, 0); // Change alpha from fully visible to invisible
	blinkanimation.setDuration(800);
	blinkanimation.setInterpolator(new LinearInterpolator());
	blinkanimation.setRepeatCount(Animation.INFINITE); // Repeat animation infinitely
	blinkanimation.setRepeatMode(Animation.REVERSE);
	mLabel.startAnimation(blinkanimation);
}

/**
 * Spins the view one full turn every miliseconds milliseconds around its own center, at constant
 * speed and without end.
 */
public void rotate(android.view.View img1,int miliseconds)
{
	// RELATIVE_TO_SELF with 0.5f on both axes puts the pivot at the view's center.
	RotateAnimation anim = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
	anim.setDuration((miliseconds));
	anim.setRepeatCount(Animation.INFINITE);
	anim.setInterpolator(new LinearInterpolator());
	img1.startAnimation(anim);
}
 /**
  * The shadow uses radius for blur and x, y for offset; x and y of 0 make an even glow.
  */
 public void GlowText(android.widget.TextView lbl1,float radius,float x,float y,int clr)
 {

 	lbl1.setShadowLayer(radius, x, y, clr);
 }

 /**
  * Removes focus from the field; it is reached through _edttxt_clearfocus.
  */
 public void EDT_clearFocus(android.widget.EditText edt1)
 {
 edt1.clearFocus();
 }
 /**
  * Accepts exactly 11 characters: "09" followed by nine digits. A null argument throws.
  */
 public static boolean isValidPhoneNumber(String phoneNumber) {
     return phoneNumber.matches("^09\\d{9}$");
 }

/**
 * Null returns false. Other input is checked against Android's built-in email pattern.
 */
public static boolean isValidEmail(String email) {
       return email != null && android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches();
}

public static void  startUpDownAnimation(View view, int range, int duration) {
        // 1. تعریف انیمیشن حرکت (تغییر خاصیت translationY) از مقدار ۰ تا range و دوباره به ۰
        final int startY = 0;
        final int endY = range;

        // یک ObjectAnimator برای انیمیشن حرکت ایجاد می‌کنیم
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", startY, endY, startY);
        // The keyframes 0, range, 0 share one duration, so each cycle moves out to range and back,
        // and RESTART repeats it seamlessly.
        animator.setDuration(duration);

        // 2. تنظیمات حلقه زدن (Repeat)
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);

        // 3. تنظیمات سرعت یکنواخت (Linear Interpolator)
        animator.setInterpolator(new LinearInterpolator());

        // 4. اجرای انیمیشن
        animator.start();
    }
 /**
  * Moves the view around a circle of the given radius centered on its laid-out position, one lap
  * per duration, without end.
  */
 public static void StartCircularAnimation(View view, final float radius, int duration) {
        // مختصات شروع View (بر اساس مختصات فعلی آن در صفحه)

        final float startX = view.getX();
        // The translation below is relative to the layout position, so the view starts displaced
        // by radius to the right at angle 0.
        final float startY = view.getY();

        // زاویه شروع
        float initialAngle = 0f;

        // 1. تعریف ValueAnimator برای تغییر زاویه از ۰ تا ۳۶۰ درجه
        ValueAnimator angleAnimator = ValueAnimator.ofFloat(initialAngle, 360f);
        angleAnimator.setDuration(duration);

        // 2. تنظیمات حلقه زدن (Repeat)
        angleAnimator.setRepeatCount(ValueAnimator.INFINITE);
        angleAnimator.setRepeatMode(ValueAnimator.RESTART);

        // 3. تنظیمات سرعت یکنواخت (Linear Interpolator)
        angleAnimator.setInterpolator(new LinearInterpolator());

        // 4. تنظیم شنونده به‌روزرسانی انیمیشن
        angleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // دریافت زاویه فعلی (به درجه)
                float currentAngle = (float) animation.getAnimatedValue();

                // تبدیل زاویه به رادیان
                float angleInRadians = (float) Math.toRadians(currentAngle);

                // محاسبه جابجایی جدید (Delta) از مرکز
                float deltaX = (float) (radius * Math.cos(angleInRadians));
                // On screen y grows downward, so increasing angles trace the circle clockwise. For
                // example, at 90 degrees the offset is (0, radius), straight below the center.
                float deltaY = (float) (radius * Math.sin(angleInRadians));

                // اعمال جابجایی (Translation)
                view.setTranslationX(deltaX);
                    view.setTranslationY(deltaY);
            }
        });

        // شروع انیمیشن
        angleAnimator.start();
    }
    /**
     * The colors array is read inside the shader factories whenever the view is resized, so it
     * must stay unchanged after this call.
     */
    public static void setRadialGradient(View view, int[] colors, final boolean animate) {
    if(animate == false){
    ShapeDrawable.ShaderFactory shaderFactory =  new ShapeDrawable.ShaderFactory() {
    		@Override
    		public Shader resize(int width, int height) {
    			// Centered gradient whose radius is half the larger side. For example, a 200x100
    			// view gets center (100, 50) and radius 100.
    			RadialGradient radialGradient =  new RadialGradient(width / 2.0f, height / 2.0f,Math.max(width, height) / 2.0f,colors, null,Shader.TileMode.CLAMP);
    			return radialGradient;
    		}};
    	ShapeDrawable p = new ShapeDrawable(new RectShape());
    	p.setShaderFactory(shaderFactory);
    	view.setBackground(p);
    }else{
        // Thirty frames whose radius grows with factor. Frame 0 uses max*0.5, which matches the
        // static gradient above.
        ShapeDrawable[] drawables = new ShapeDrawable[30];
            for (int i = 0; i < 30; i++) {
               final float factor = 0.5f + (i / 29f); // تغییر شعاع از 0.5 تا 1.5 برای افکت ریتمیک
               ShapeDrawable.ShaderFactory factory = new ShapeDrawable.ShaderFactory() {
                   @Override
                   public Shader resize(int width, int height) {
                       // For example, on a 200-pixel-wide view the radius grows from 100 in frame
                       // 0 to 300 in frame 29.
                       return new RadialGradient(width / 2f, height / 2f, Math.max(width, height) * factor,
                               colors, null, Shader.TileMode.CLAMP);
                   }
               };
               ShapeDrawable drawable = new ShapeDrawable(new RectShape());
    		drawable.setShaderFactory(factory );
               drawables[i] = drawable;
            }
    // At 100 ms per frame one cycle takes 3 seconds. It then jumps back to the smallest radius
    // instead of reversing.
    AnimationDrawable animationDrawable = new AnimationDrawable();
    for (int i = 0; i < 30; i++) {
        animationDrawable.addFrame(drawables[i], 100); // 100ms per frame
    }
    animationDrawable.setOneShot(false); // Infinite loop
    view.setBackground(animationDrawable);
    animationDrawable.start();
    }
}

}
