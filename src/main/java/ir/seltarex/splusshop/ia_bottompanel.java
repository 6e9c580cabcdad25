package ir.seltarex.splusshop;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Bottom sheet shown over the current activity. A dimming overlay holds a sheet that slides up
 * from the bottom edge and wraps a caller-supplied panel. ShowCompleted and Dismiss are reported
 * to the callback given to Initialize.
 */
public class ia_bottompanel extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * The sub map is loaded by reflection once and shared by all instances. Each instance gets its
     * own ba, and then class_globals resets every field to its default.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "ir.seltarex.splusshop.ia_bottompanel");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", ir.seltarex.splusshop.ia_bottompanel.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4j.object.JavaObject _jo = null;
public anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
public boolean _isinit = false;
public anywheresoftware.b4a.objects.PanelWrapper _dark = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
public boolean _open = false;
public boolean _has_header = false;
public int _header_text_color = 0;
public int _sub_text_color = 0;
public String _header_text = "";
public String _sub_text = "";
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _header_font = null;
public boolean _window_cancelable = false;
public int _menu_bg_color = 0;
public anywheresoftware.b4a.objects.PanelWrapper _menu = null;
public Object _mcallback = null;
public String _meventname = "";
public ir.seltarex.splusshop.main _main = null;
public ir.seltarex.splusshop.db_server _db_server = null;
public ir.seltarex.splusshop.act_home _act_home = null;
public ir.seltarex.splusshop.theme _theme = null;
public ir.seltarex.splusshop.act_productpage _act_productpage = null;
public ir.seltarex.splusshop.db_local _db_local = null;
public ir.seltarex.splusshop.element _element = null;
public ir.seltarex.splusshop.lib _lib = null;
public ir.seltarex.splusshop.starter _starter = null;

/**
 * Slides the sheet up by its own height from its laid-out position, then raises show_completed
 * through the given ba so this instance's show_completed sub forwards it. ba_ref must be a BA; any
 * failure is caught and only logged.
 */
public static void slideUpWithEnd(final android.view.View view, int targetTopMinus, final Object ba_ref) {
    try {

        final BA __ba = (BA) ba_ref;
        view.setTranslationY(0f);
        // Example: the menu is laid out with its top at the activity height, say 2000 px, and is
        // 600 px tall. Translating by -600 places it at 1400..2000, flush with the bottom edge.
        view.animate()
        .translationY(-targetTopMinus)
        .alpha(1f)
        .setDuration(300)
        .setListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                try {

                    __ba.raiseEventFromUI(
                        null,
                        "show_completed",
                        null
                    );
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    } catch (Exception e) {
        e.printStackTrace();
    }
}

/**
 * Slides the sheet below the screen and fades it out over 250 ms, then tears down the overlay and
 * raises dismiss.
 */
public static void slideDownWithEnd(final android.view.View view, final Object ba_ref) {
    try {

        final BA __ba = (BA) ba_ref;
        // Translation is measured from the laid-out top, so with the same 2000 px top and 600 px
        // height the sheet ends at 2600, fully off-screen.
        view.animate()
            .translationY(view.getHeight())
            .alpha(0f)
            .setDuration(250)
            .setListener(new android.animation.AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(android.animation.Animator anim) {
                    try {

                        // The view's parent is the dark overlay. It is emptied first and then
                        // removed from the activity, so the next show_panel starts from a fresh
                        // overlay.
                        android.view.ViewGroup darkPanel = (android.view.ViewGroup) view.getParent();
						if (darkPanel != null) {
                        darkPanel.removeAllViews();
                        ((android.view.ViewGroup) darkPanel.getParent())
                            .removeView(darkPanel);
						}
                        __ba.raiseEventFromUI(null, "dismiss", null);
                    } catch (Exception e) {e.printStackTrace();}
                }
            });
    } catch (Exception e) {e.printStackTrace();}
}

/**
 * The radius is in pixels; show_panel passes 15dip already converted. Any existing background is
 * replaced.
 */
public static void setbackground(android.view.View view, int radius, int color) {
    android.graphics.drawable.GradientDrawable gd =
        new android.graphics.drawable.GradientDrawable();

    gd.setShape(android.graphics.drawable.GradientDrawable.RECTANGLE);

    // فقط دو گوشه‌ی بالایی گرد میشه
    float r = radius;
    gd.setCornerRadii(new float[]{
        r, r,   // top-left
        r, r,   // top-right
        0, 0,   // bottom-right (صاف)
        0, 0    // bottom-left (صاف)
    });

    gd.setColor(color);

    view.setBackground(gd);
}

/**
 * Restarts the slide from the off-screen layout position to a new offset. Setting a listener here
 * replaces the one from slideUpWithEnd, so this animation raises no show_completed.
 */
public static void slideUpNow(final android.view.View view, int targetTopMinus) {
    view.setTranslationY(0f);
    view.animate()
        .translationY(-targetTopMinus)
        .alpha(1f)
        .setListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                view.setAlpha(1f);
            }
        });
}
/**
 * Resolves the activity that owns this class's ba and returns its root layout, where the overlay
 * is added.
 */
public anywheresoftware.b4a.objects.ActivityWrapper  _activity() throws Exception{
_r.Target = _r.GetActivityBA(ba);
return (anywheresoftware.b4a.objects.ActivityWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (anywheresoftware.b4a.BALayout)(_r.GetField("vg"))));
}
/**
 * Only stores the header settings, which take effect on the next show_panel. Once called, every
 * later show includes a header, since nothing here resets has_header.
 */
public String  _add_header(String _header,String _text,int _header_color,int _text_color,anywheresoftware.b4a.keywords.constants.TypefaceWrapper _font) throws Exception{
_header_text = _header;
_sub_text = _text;
_header_text_color = _header_color;
_sub_text_color = _text_color;
_header_font = _font;
_has_header = true;
return "";
}
public String  _cancel_click() throws Exception{
 //BA.debugLineNum = 172;BA.debugLine="Private Sub cancel_Click";
 //BA.debugLineNum = 173;BA.debugLine="close";
_close();
 //BA.debugLineNum = 174;BA.debugLine="End Sub";
return "";
}
public String  _class_globals() throws Exception{
 //BA.debugLineNum = 4;BA.debugLine="Sub Class_Globals";
 //BA.debugLineNum = 6;BA.debugLine="Private jo As JavaObject";
_jo = new anywheresoftware.b4j.object.JavaObject();
 //BA.debugLineNum = 7;BA.debugLine="Private r As Reflection";
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
 //BA.debugLineNum = 8;BA.debugLine="Private isinit As Boolean";
_isinit = false;
 //BA.debugLineNum = 9;BA.debugLine="Private dark As Panel";
_dark = new anywheresoftware.b4a.objects.PanelWrapper();
 //BA.debugLineNum = 10;BA.debugLine="Private pnl As Panel";
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
 //BA.debugLineNum = 11;BA.debugLine="Private open As Boolean";
_open = false;
 //BA.debugLineNum = 12;BA.debugLine="Private has_header As Boolean";
_has_header = false;
_header_text_color = __c.Colors.DarkGray;
_sub_text_color = __c.Colors.Gray;
 //BA.debugLineNum = 14;BA.debugLine="Private header_text,sub_text As String";
_header_text = "";
_sub_text = "";
 //BA.debugLineNum = 15;BA.debugLine="Private header_font As Typeface";
_header_font = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
// Monospace is the header font until add_header supplies another.
_header_font = (anywheresoftware.b4a.keywords.constants.TypefaceWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), (android.graphics.Typeface)(anywheresoftware.b4a.keywords.Common.Typeface.MONOSPACE)));
 //BA.debugLineNum = 17;BA.debugLine="Private window_cancelable As Boolean";
_window_cancelable = false;
_menu_bg_color = __c.Colors.White;
 //BA.debugLineNum = 19;BA.debugLine="Private menu As Panel";
_menu = new anywheresoftware.b4a.objects.PanelWrapper();
 //BA.debugLineNum = 20;BA.debugLine="Private mcallback As Object";
_mcallback = new Object();
 //BA.debugLineNum = 21;BA.debugLine="Private meventname As String";
_meventname = "";
 //BA.debugLineNum = 22;BA.debugLine="End Sub";
return "";
}
/**
 * After close, IsInitialized returns False and show_panel does nothing until Create or Initialize
 * runs again. show_panel must have run first, because the menu is taken as the overlay's first
 * child.
 */
public String  _close() throws Exception{
Object _baobj = null;
 //BA.debugLineNum = 49;BA.debugLine="Public Sub close";
 //BA.debugLineNum = 50;BA.debugLine="isinit = False";
_isinit = __c.False;
 //BA.debugLineNum = 51;BA.debugLine="dark.Enabled = False";
_dark.setEnabled(__c.False);
 //BA.debugLineNum = 52;BA.debugLine="pnl.RemoveAllViews";
_pnl.RemoveAllViews();
// pnl is already emptied, so its content disappears as the slide starts. The overlay is disabled
// so that a tap on it cannot start a second close during the animation.
_jo = (anywheresoftware.b4j.object.JavaObject) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), ia_bottompanel.this));
// The class's own ba is passed to the static helper so the animation end can raise dismiss back on
// this instance.
_baobj = _jo.GetField("ba");
 //BA.debugLineNum = 54;BA.debugLine="jo.RunMethod(\"slideDownWithEnd\", Array(dark.GetVi";
_jo.RunMethod("slideDownWithEnd",new Object[]{((anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_dark.GetView((int) (0)).getObject())))).getObject(),_baobj});
 //BA.debugLineNum = 65;BA.debugLine="End Sub";
return "";
}
/**
 * p becomes the sheet's content and is resized to the full width. clr is the sheet colour.
 * close_if_click_outside lets a tap on the dark overlay close the sheet.
 */
public String  _create(anywheresoftware.b4a.objects.PanelWrapper _p,int _clr,boolean _close_if_click_outside) throws Exception{
 //BA.debugLineNum = 29;BA.debugLine="Public Sub Create(p As Panel, clr As Int, close_if";
 //BA.debugLineNum = 30;BA.debugLine="menu_bg_color = clr";
_menu_bg_color = _clr;
 //BA.debugLineNum = 31;BA.debugLine="window_cancelable = close_if_click_outside";
_window_cancelable = _close_if_click_outside;
 //BA.debugLineNum = 32;BA.debugLine="pnl = p";
_pnl = _p;
 //BA.debugLineNum = 33;BA.debugLine="isinit = True";
_isinit = __c.True;
 //BA.debugLineNum = 34;BA.debugLine="End Sub";
return "";
}
public String  _dark_part_click() throws Exception{
 //BA.debugLineNum = 24;BA.debugLine="Sub dark_part_click";
 //BA.debugLineNum = 25;BA.debugLine="If window_cancelable = True Then";
if (_window_cancelable==__c.True) { 
 //BA.debugLineNum = 26;BA.debugLine="close";
_close();
 };
 //BA.debugLineNum = 27;BA.debugLine="End Sub";
return "";
}
/**
 * Runs only when the slide-down ends, so is_open stays True for the whole close animation. The
 * callback sub meventname_Dismiss is optional.
 */
public String  _dismiss() throws Exception{
 //BA.debugLineNum = 177;BA.debugLine="Private Sub dismiss";
 //BA.debugLineNum = 178;BA.debugLine="open = False";
_open = __c.False;
 //BA.debugLineNum = 179;BA.debugLine="If SubExists(mcallback, meventname & \"_Dismiss\") Th";
if (__c.SubExists(ba,_mcallback,_meventname+"_Dismiss")) { 
 //BA.debugLineNum = 180;BA.debugLine="CallSubNew(mcallback, meventname & \"_Dismiss\")";
__c.CallSubNew(ba,_mcallback,_meventname+"_Dismiss");
 };
 //BA.debugLineNum = 182;BA.debugLine="End Sub";
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _callback,String _eventname) throws Exception{
innerInitialize(_ba);
 //BA.debugLineNum = 45;BA.debugLine="Public Sub Initialize (Callback As Object, EventNam";
 //BA.debugLineNum = 46;BA.debugLine="meventname = EventName";
_meventname = _eventname;
 //BA.debugLineNum = 47;BA.debugLine="mcallback = Callback";
_mcallback = _callback;
 //BA.debugLineNum = 48;BA.debugLine="isinit = True";
_isinit = __c.True;
 //BA.debugLineNum = 49;BA.debugLine="End Sub";
return "";
}
public boolean  _is_open() throws Exception{
 //BA.debugLineNum = 67;BA.debugLine="Sub is_open As Boolean";
 //BA.debugLineNum = 68;BA.debugLine="Return open";
if (true) return _open;
 //BA.debugLineNum = 69;BA.debugLine="End Sub";
return false;
}
public boolean  _isinitialized() throws Exception{
 //BA.debugLineNum = 184;BA.debugLine="Public Sub IsInitialized As Boolean";
 //BA.debugLineNum = 185;BA.debugLine="Return isinit";
if (true) return _isinit;
 //BA.debugLineNum = 186;BA.debugLine="End Sub";
return false;
}
public String  _menu_click() throws Exception{
 //BA.debugLineNum = 36;BA.debugLine="Sub menu_click";
 //BA.debugLineNum = 37;BA.debugLine="End Sub";
return "";
}
/**
 * Example: with 100%y at 2000, a menu height of 600 and height 800, the offset is 2000 - 200 =
 * 1800, so the sheet's top moves to 200.
 */
public String  _new_top(int _height) throws Exception{
 //BA.debugLineNum = 140;BA.debugLine="Public Sub new_top(height As Int)";
 //BA.debugLineNum = 141;BA.debugLine="jo.RunMethod(\"slideUpNow\", Array(menu.Object,100%";
_jo.RunMethod("slideUpNow",new Object[]{_menu.getObject(),(Object)(__c.PerYToCurrent((float) (100),ba)-(_height-_menu.getHeight()))});
 //BA.debugLineNum = 155;BA.debugLine="End Sub";
return "";
}
/**
 * Runs when the slide-up ends. meventname_ShowCompleted on the callback is optional.
 */
public String  _show_completed() throws Exception{
 //BA.debugLineNum = 157;BA.debugLine="Private Sub show_completed";
 //BA.debugLineNum = 158;BA.debugLine="If SubExists(mcallback, meventname & \"_ShowComplet";
if (__c.SubExists(ba,_mcallback,_meventname+"_ShowCompleted")) { 
 //BA.debugLineNum = 159;BA.debugLine="CallSubNew(mcallback, meventname & \"_ShowCompleted";
__c.CallSubNew(ba,_mcallback,_meventname+"_ShowCompleted");
 };
 //BA.debugLineNum = 161;BA.debugLine="End Sub";
return "";
}
/**
 * Rebuilds the overlay and sheet on every show and returns without effect unless isinit is set.
 * The overlay's 998dip elevation keeps it above sibling views with lower elevation, and its 0x7A
 * alpha (about 48%) dims them. It starts disabled so taps during the build cannot close it.
 */
public String  _show_panel() throws Exception{
// top tracks the next free y inside the sheet. Example with 100%y at 2000 and density 3: the
// handle sits at 30 px and is 10 px tall, and content starts at 60, or at 200 when a header adds
// 7%y. A 400 px pnl is resized to 415, so the sheet becomes 475 or 615 px tall.
int _top = 0;
anywheresoftware.b4a.objects.PanelWrapper _line = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _d = null;
// The title first shows header_text alone. When sub_text is not blank and not "null" in any letter
// case, the title is replaced by two lines, the header in bold at 14 and sub_text at 12, within
// the same 6.5%y label.
anywheresoftware.b4a.objects.LabelWrapper _title = null;
anywheresoftware.b4a.objects.CSBuilder _cs = null;
Object _baobj = null;
 //BA.debugLineNum = 76;BA.debugLine="Public Sub show_panel()";
 //BA.debugLineNum = 77;BA.debugLine="If isinit = False Then Return";
if (_isinit==__c.False) { 
if (true) return "";};
 //BA.debugLineNum = 78;BA.debugLine="open = True";
_open = __c.True;
// Wraps this instance so the static helpers and its ba field can be reached through JavaObject.
_jo = (anywheresoftware.b4j.object.JavaObject) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), ia_bottompanel.this));
 //BA.debugLineNum = 80;BA.debugLine="Dim top As Int = 1.5%y";
_top = __c.PerYToCurrent((float) (1.5),ba);
 //BA.debugLineNum = 81;BA.debugLine="dark.Initialize(\"dark_part\")";
_dark.Initialize(ba,"dark_part");
 //BA.debugLineNum = 82;BA.debugLine="dark.Color = 0x7A242424";
_dark.setColor((int) (0x7a242424));
 //BA.debugLineNum = 83;BA.debugLine="dark.Elevation = 998dip";
_dark.setElevation((float) (__c.DipToCurrent((int) (998))));
 //BA.debugLineNum = 84;BA.debugLine="dark.Visible = True";
_dark.setVisible(__c.True);
 //BA.debugLineNum = 85;BA.debugLine="dark.Enabled = False";
_dark.setEnabled(__c.False);
 //BA.debugLineNum = 86;BA.debugLine="activity.AddView(dark, 0, 0, activity.Width, acti";
_activity().AddView((android.view.View)(_dark.getObject()),(int) (0),(int) (0),_activity().getWidth(),_activity().getHeight());
 //BA.debugLineNum = 88;BA.debugLine="menu.Initialize(\"menu\")";
_menu.Initialize(ba,"menu");
 //BA.debugLineNum = 89;BA.debugLine="dark.AddView(menu, 0, activity.Height, activity.W";
_dark.AddView((android.view.View)(_menu.getObject()),(int) (0),_activity().getHeight(),_activity().getWidth(),(int) (0));
 //BA.debugLineNum = 90;BA.debugLine="jo.RunMethod(\"setbackground\", Array(menu.Object, 1";
_jo.RunMethod("setbackground",new Object[]{_menu.getObject(),(Object)(__c.DipToCurrent((int) (15))),(Object)(_menu_bg_color)});
 //BA.debugLineNum = 91;BA.debugLine="Dim line As Panel";
_line = new anywheresoftware.b4a.objects.PanelWrapper();
 //BA.debugLineNum = 92;BA.debugLine="line.Initialize(\"\")";
_line.Initialize(ba,"");
 //BA.debugLineNum = 93;BA.debugLine="Dim d As ColorDrawable";
_d = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
 //BA.debugLineNum = 94;BA.debugLine="d.Initialize(0xFFD3D3D3, 5dip)";
_d.Initialize((int) (0xffd3d3d3),__c.DipToCurrent((int) (5)));
 //BA.debugLineNum = 95;BA.debugLine="line.Background = d";
_line.setBackground(_d.getObject());
 //BA.debugLineNum = 96;BA.debugLine="menu.AddView(line, 45%x, top, 10%x, 0.5%y)";
_menu.AddView((android.view.View)(_line.getObject()),__c.PerXToCurrent((float) (45),ba),_top,__c.PerXToCurrent((float) (10),ba),__c.PerYToCurrent((float) (0.5),ba));
 //BA.debugLineNum = 97;BA.debugLine="top = top + 1.5%y";
_top = (int) (_top+__c.PerYToCurrent((float) (1.5),ba));
 //BA.debugLineNum = 98;BA.debugLine="If has_header = True Then";
if (_has_header==__c.True) { 
 //BA.debugLineNum = 99;BA.debugLine="Dim title As Label";
_title = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLineNum = 100;BA.debugLine="title.Initialize(\"\")";
_title.Initialize(ba,"");
 //BA.debugLineNum = 101;BA.debugLine="title.Gravity = Bit.Or(Gravity.CENTER_VERTICAL, G";
_title.setGravity(__c.Bit.Or(__c.Gravity.CENTER_VERTICAL,__c.Gravity.CENTER_HORIZONTAL));
 //BA.debugLineNum = 102;BA.debugLine="title.Typeface = Typeface.CreateNew(header_font.O";
_title.setTypeface((android.graphics.Typeface)(__c.Typeface.CreateNew(_header_font.getObject(),anywheresoftware.b4a.keywords.Common.Typeface.STYLE_BOLD)));
 //BA.debugLineNum = 103;BA.debugLine="title.TextColor = header_text_color";
_title.setTextColor(_header_text_color);
 //BA.debugLineNum = 104;BA.debugLine="title.TextSize = 14";
_title.setTextSize((float) (14));
 //BA.debugLineNum = 105;BA.debugLine="title.Text = header_text";
_title.setText(BA.ObjectToCharSequence(_header_text));
 //BA.debugLineNum = 106;BA.debugLine="menu.AddView(title, 5%x, top, 90%x, 6.5%y)";
_menu.AddView((android.view.View)(_title.getObject()),__c.PerXToCurrent((float) (5),ba),_top,__c.PerXToCurrent((float) (90),ba),__c.PerYToCurrent((float) (6.5),ba));
 //BA.debugLineNum = 107;BA.debugLine="top =  top + 7%y";
_top = (int) (_top+__c.PerYToCurrent((float) (7),ba));
 //BA.debugLineNum = 108;BA.debugLine="If sub_text.Trim.Length > 0 And sub_text.ToLowerC";
if (_sub_text.trim().length()>0 && _sub_text.toLowerCase().equals("null") == false) { 
 //BA.debugLineNum = 109;BA.debugLine="Dim cs As CSBuilder";
_cs = new anywheresoftware.b4a.objects.CSBuilder();
 //BA.debugLineNum = 110;BA.debugLine="cs.Initialize";
_cs.Initialize();
 //BA.debugLineNum = 111;BA.debugLine="cs.Typeface(Typeface.CreateNew(header_font.Objec";
_cs.Typeface(__c.Typeface.CreateNew(_header_font.getObject(),(int) (anywheresoftware.b4a.keywords.Common.Typeface.STYLE_BOLD))).Color(_header_text_color).Size((int) (14)).Append(BA.ObjectToCharSequence(_header_text+"\n")).Pop();
 //BA.debugLineNum = 112;BA.debugLine="cs.Typeface(header_font.Object).Color(sub_text_c";
_cs.Typeface(_header_font.getObject()).Color(_sub_text_color).Size((int) (12)).Append(BA.ObjectToCharSequence(_sub_text)).PopAll();
 //BA.debugLineNum = 113;BA.debugLine="title.Text = cs";
_title.setText(BA.ObjectToCharSequence(_cs.getObject()));
 };
 };
 //BA.debugLineNum = 116;BA.debugLine="menu.AddView(pnl, 0, top, 100%x, pnl.Height + 5d";
_menu.AddView((android.view.View)(_pnl.getObject()),(int) (0),_top,__c.PerXToCurrent((float) (100),ba),(int) (_pnl.getHeight()+__c.DipToCurrent((int) (5))));
 //BA.debugLineNum = 117;BA.debugLine="menu.Height = pnl.Top + pnl.Height";
_menu.setHeight((int) (_pnl.getTop()+_pnl.getHeight()));
 //BA.debugLineNum = 118;BA.debugLine="dark.Enabled = True";
_dark.setEnabled(__c.True);
// The overlay is enabled only now, so an outside tap cannot close a sheet that is still being
// built.
_baobj = _jo.GetField("ba");
 //BA.debugLineNum = 120;BA.debugLine="jo.RunMethod(\"slideUpWithEnd\", Array(menu.Object,";
_jo.RunMethod("slideUpWithEnd",new Object[]{_menu.getObject(),(Object)(_menu.getHeight()),_baobj});
 //BA.debugLineNum = 121;BA.debugLine="End Sub";
return "";
}
public Object callSub(String _sub, Object _sender, Object[] _args) throws Exception {
BA.senderHolder.set(_sender);
return BA.SubDelegator.SubNotFound;
}
}
