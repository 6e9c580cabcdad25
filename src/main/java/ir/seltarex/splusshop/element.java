/*
 * Builds Android views for screens from static helpers: each one initialises a B4A view wrapper
 * that the caller passes in, applies optional styling and adds the view to a parent panel at the
 * given left, top, width and height. Because the caller owns the wrapper, it keeps a handle to the
 * view it asked for, and each helper just returns an empty string. Background colours for lines
 * and icon panels, and the progress-bar tint, are handed to the lib module through mostCurrent.
 * _scrollview can also style the native ScrollView by calling the instance method sv_setting
 * through reflection.
 */
package ir.seltarex.splusshop;

import android.os.Build;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class element {
    /**
     * The one shared instance through which the static helpers reach module references such as
     * _lib.
     */
    private static element mostCurrent = new element();
    
    public Common __c = null;
    
public main _main = null;
public db_server _db_server = null;
public act_home _act_home = null;
public theme _theme = null;
public act_productpage _act_productpage = null;
public db_local _db_local = null;
public lib _lib = null;
public starter _starter = null;

/**
 * A code module is used only through its static subs, so asking it for an instance object always
 * throws.
 */
public static Object  getObject() {
		throw new RuntimeException("Code module does not support this method.");}
/**
 * A _color or _textsize of 0 and a null _tf keep the EditText defaults. Gravity and hint are
 * always applied, and a _color other than 0 colours the hint as well as the text.
 */
public static String  _edittext(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _p,anywheresoftware.b4a.objects.EditTextWrapper _text,String _callback,String _tag,String _txt,String _hint,int _color,int _textsize,anywheresoftware.b4a.keywords.constants.TypefaceWrapper _tf,int _gravity,int _left,int _top,int _width,int _height) throws Exception{
_text.Initialize(_ba,_callback);
_text.setTag((Object)(_tag));
_text.setText(BA.ObjectToCharSequence(_txt));
if (_color!=0) { 
_text.setTextColor(_color);};
if (_textsize!=0) { 
_text.setTextSize((float)(_textsize));};
if (_tf!= null) { 
_text.setTypeface((android.graphics.Typeface)(_tf.getObject()));};
_text.setGravity(_gravity);
_text.setHint(_hint);
if (_color!=0) { 
_text.setHintColor(_color);};
_p.AddView((android.view.View)(_text.getObject()),_left,_top,_width,_height);
return "";
}
/**
 * _horizontalline and _verticalline have the same body: a plain child panel whose look comes from
 * lib._drawable in the line colour. Only the width and height the caller passes make the line
 * horizontal.
 */
public static String  _horizontalline(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _p,int _linecolor,int _left,int _top,int _width,int _height) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _hp = null;
_hp = new anywheresoftware.b4a.objects.PanelWrapper();
_hp.Initialize(_ba,"");
_p.AddView((android.view.View)(_hp.getObject()),_left,_top,_width,_height);
mostCurrent._lib._drawable(_ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_hp.getObject())),_linecolor,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
return "";
}
public static String  _icon(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _p,anywheresoftware.b4a.objects.PanelWrapper _pp,String _pcallback,String _ptag,String _icon,int _color,int _left,int _top,int _width,int _height) throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _image = null;
_image = new anywheresoftware.b4a.objects.ImageViewWrapper();
// _panel runs first, so _pp is initialised and in the layout before _drawable and the image use
// it. For a 100 by 60 panel the image lands at 10,6 and is 80 by 48; the int casts truncate, so a
// width of 55 gives left 5 and width 44.
_panel(_ba,_p,_pp,_pcallback,_ptag,_left,_top,_width,_height);
mostCurrent._lib._drawable(_ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_pp.getObject())),_color,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (7)));
// Icon image inset by a tenth of the panel size on each side
_imageview(_ba,_pp,_image,"","",_icon,anywheresoftware.b4a.keywords.Common.Gravity.FILL,(int) (_width/(double)10),(int) (_height/(double)10),(int) (_width*0.8),(int) (_height*0.8));
return "";
}
/**
 * _tag and _file are applied only when not empty, so with an empty _file the view is added with no
 * bitmap. _file is loaded from the assets folder, and a null _tag or _file throws on length().
 */
public static String  _imageview(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _p,anywheresoftware.b4a.objects.ImageViewWrapper _image,String _callback,String _tag,String _file,int _gravity,int _left,int _top,int _width,int _height) throws Exception{
_image.Initialize(_ba,_callback);
if (_tag.length()>0) { 
_image.setTag((Object)(_tag));};
_image.setGravity(_gravity);
if (_file.length()>0) { 
_image.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_file).getObject()));};
_p.AddView((android.view.View)(_image.getObject()),_left,_top,_width,_height);
return "";
}
/**
 * Follows the same 0 and null rules as _edittext, with _alignment added: a 0 there leaves the
 * Label's own gravity. The tag is always set, even when empty, and the text is set after the
 * styling.
 */
public static String  _label(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _p,anywheresoftware.b4a.objects.LabelWrapper _text,String _callback,String _tag,String _txt,int _color,int _textsize,anywheresoftware.b4a.keywords.constants.TypefaceWrapper _tf,int _alignment,int _left,int _top,int _width,int _height) throws Exception{
_text.Initialize(_ba,_callback);
_text.setTag((Object)(_tag));
if (_color!=0) { 
_text.setTextColor(_color);};
if (_textsize!=0) { 
_text.setTextSize((float)(_textsize));};
if (_tf!= null) { 
_text.setTypeface((android.graphics.Typeface)(_tf.getObject()));};
if (_alignment!=0) { 
_text.setGravity(_alignment);};
_text.setText(BA.ObjectToCharSequence(_txt));
_p.AddView((android.view.View)(_text.getObject()),_left,_top,_width,_height);
return "";
}
/**
 * _icon also uses this helper; the caller's _pp gets the event prefix and tag, and later calls add
 * children to it.
 */
public static String  _panel(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _p,anywheresoftware.b4a.objects.PanelWrapper _pp,String _pcallback,String _ptag,int _left,int _top,int _width,int _height) throws Exception{
_pp.Initialize(_ba,_pcallback);
_pp.setTag((Object)(_ptag));
_p.AddView((android.view.View)(_pp.getObject()),_left,_top,_width,_height);
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * The bar is always indeterminate and has no event prefix; lib._progress_color tints it before it
 * joins the layout.
 */
public static String  _progressbar(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _p,anywheresoftware.b4a.objects.ProgressBarWrapper _bar,int _color,int _left,int _top,int _width,int _height) throws Exception{
_bar.Initialize(_ba,"");
_bar.setIndeterminate(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lib._progress_color(_ba,_bar,_color);
_p.AddView((android.view.View)(_bar.getObject()),_left,_top,_width,_height);
return "";
}
public static String  _scrollview(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _p,anywheresoftware.b4a.objects.ScrollViewWrapper _sv,String _pcallback,String _ptag,boolean _setting,int _left,int _top,int _width,int _height) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
// The second argument of Initialize2 is the starting height of the inner panel, set to 0 here.
_sv.Initialize2(_ba,(int) (0),_pcallback);
_sv.setTag((Object)(_ptag));
if (_setting) {
// Apply sv_setting through a fresh instance of this class
_jo = new anywheresoftware.b4j.object.JavaObject();
// The class is found by adding .element to the application package name, so this works only while
// the app package matches this class's Java package; the null argument list calls the no-argument
// constructor.
_jo.InitializeNewInstance(anywheresoftware.b4a.keywords.Common.Application.getPackageName()+".element",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
// sv_setting is given the native ScrollView rather than the wrapper, so it can call platform
// setters directly.
_jo.RunMethod("sv_setting",new Object[]{_sv.getObject()});
 };
_p.AddView((android.view.View)(_sv.getObject()),_left,_top,_width,_height);
return "";
}
public static String  _seekbar(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _p,anywheresoftware.b4a.objects.SeekBarWrapper _seek,String _pcallback,String _ptag,int _left,int _top,int _width,int _height) throws Exception{
_seek.Initialize(_ba,_pcallback);
_seek.setTag((Object)(_ptag));
_p.AddView((android.view.View)(_seek.getObject()),_left,_top,_width,_height);
return "";
}
/**
 * Each item is wrapped in a CSBuilder with _tf and added in its string form; _tf is read for every
 * item, so it must be non-null whenever _items has entries. An empty array adds nothing. Unlike
 * _label, _textcolor and _textsize are always applied.
 */
public static String  _spinner(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _p,anywheresoftware.b4a.objects.SpinnerWrapper _spin,String _pcallback,String _ptag,String[] _items,int _textcolor,int _textsize,anywheresoftware.b4a.keywords.constants.TypefaceWrapper _tf,int _left,int _top,int _width,int _height) throws Exception{
String _str = "";
anywheresoftware.b4a.objects.CSBuilder _csb = null;
_str = "";
_spin.Initialize(_ba,_pcallback);
_spin.setTag((Object)(_ptag));
_spin.setDropdownTextColor(_textcolor);
_spin.setTextColor(_textcolor);
_spin.setTextSize((float)(_textsize));
{
final String[] group4 = _items;
final int groupLen4 = group4.length
;int index4 = 0;
;
for (; index4 < groupLen4;index4++){
_str = group4[index4];
_csb = new anywheresoftware.b4a.objects.CSBuilder();
_csb.Initialize().Typeface((android.graphics.Typeface)(_tf.getObject())).Append(BA.ObjectToCharSequence(_str)).PopAll();
_spin.Add(BA.ObjectToString(_csb));
 }
};
_p.AddView((android.view.View)(_spin.getObject()),_left,_top,_width,_height);
return "";
}
/**
 * Same steps as _horizontalline; only the caller's width and height make this line vertical.
 */
public static String  _verticalline(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _p,int _linecolor,int _left,int _top,int _width,int _height) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _hp = null;
_hp = new anywheresoftware.b4a.objects.PanelWrapper();
_hp.Initialize(_ba,"");
_p.AddView((android.view.View)(_hp.getObject()),_left,_top,_width,_height);
mostCurrent._lib._drawable(_ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_hp.getObject())),_linecolor,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
return "";
}
// Hides the scrollbar, tints the edge glow and enables the vertical fading edge
public void  sv_setting(final android.widget.ScrollView _sv){
// Below API 26 this method changes nothing; the edge colours are set only from API 29, where
// setTopEdgeEffectColor and setBottomEdgeEffectColor exist.
if (Build.VERSION.SDK_INT >= 26) {
                    if (Build.VERSION.SDK_INT >= 29) {
                    _sv.setTopEdgeEffectColor(16777215);
                    _sv.setBottomEdgeEffectColor(16777215);
                    }
                    _sv.setVerticalScrollBarEnabled(false);
                    _sv.setVerticalFadingEdgeEnabled(true);
                    // The fading edge length is in pixels, not dip.
                    _sv.setFadingEdgeLength(10);
        }}
}
