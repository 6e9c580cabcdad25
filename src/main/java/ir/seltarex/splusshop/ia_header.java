package ir.seltarex.splusshop;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Page header bar drawn across the top of the activity that owns this class's ba.
 */
public class ia_header extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * The sub map is loaded once and shared by all instances. Each instance gets its own ba, and
     * then class_globals resets its fields.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "ir.seltarex.splusshop.ia_header");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", ir.seltarex.splusshop.ia_header.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _head = null;
public anywheresoftware.b4a.objects.LabelWrapper _title_lbl = null;
public String _meventname = "";
public Object _mcallback = null;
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
 * Returns the root layout of the activity that owns this class's ba. SimilarHeader adds to it and
 * back_click finishes it.
 */
public anywheresoftware.b4a.objects.ActivityWrapper  _activity() throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
 //BA.debugLineNum = 10;BA.debugLine="Private Sub activity";
 //BA.debugLineNum = 11;BA.debugLine="Dim r As Reflection";
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
 //BA.debugLineNum = 12;BA.debugLine="r.Target = r.GetActivityBA(ba)";
_r.Target = _r.GetActivityBA(ba);
 //BA.debugLineNum = 13;BA.debugLine="Return r.GetField(\"vg\")";
if (true) return (anywheresoftware.b4a.objects.ActivityWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (anywheresoftware.b4a.BALayout)(_r.GetField("vg"))));
 //BA.debugLineNum = 14;BA.debugLine="End Sub";
return null;
}
public String  _back_click() throws Exception{
 //BA.debugLineNum = 27;BA.debugLine="Private Sub back_Click";
 //BA.debugLineNum = 28;BA.debugLine="activity.Finish";
_activity().Finish();
 //BA.debugLineNum = 29;BA.debugLine="End Sub";
return "";
}
public String  _class_globals() throws Exception{
 //BA.debugLineNum = 2;BA.debugLine="Sub Class_Globals";
 //BA.debugLineNum = 4;BA.debugLine="Private head As Panel";
_head = new anywheresoftware.b4a.objects.PanelWrapper();
 //BA.debugLineNum = 5;BA.debugLine="Private title_lbl As Label";
_title_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLineNum = 6;BA.debugLine="Private meventname As String";
_meventname = "";
 //BA.debugLineNum = 7;BA.debugLine="Private mcallback As Object";
_mcallback = new Object();
 //BA.debugLineNum = 8;BA.debugLine="End Sub";
return "";
}
/**
 * head must be initialized here before SimilarHeader adds it. The page_header event name routes
 * its clicks to page_header_click.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
 //BA.debugLineNum = 16;BA.debugLine="Public Sub initialize()";
 //BA.debugLineNum = 17;BA.debugLine="head.Initialize(\"page_header\")";
_head.Initialize(ba,"page_header");
 //BA.debugLineNum = 18;BA.debugLine="End Sub";
return "";
}
public String  _page_header_click() throws Exception{
 //BA.debugLineNum = 23;BA.debugLine="Private Sub page_header_Click";
 //BA.debugLineNum = 25;BA.debugLine="End Sub";
return "";
}
/**
 * Sender must be a Panel. Its Tag is forwarded to meventname_Clicked on the callback, which is
 * optional.
 */
public String  _profile_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _me = null;
 //BA.debugLineNum = 33;BA.debugLine="Private Sub profile_Click";
 //BA.debugLineNum = 34;BA.debugLine="Dim me As Panel = Sender";
_me = new anywheresoftware.b4a.objects.PanelWrapper();
_me = (anywheresoftware.b4a.objects.PanelWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(__c.Sender(ba))));
 //BA.debugLineNum = 35;BA.debugLine="If SubExists(mcallback, meventname & \"_Clicked\") Th";
if (__c.SubExists(ba,_mcallback,_meventname+"_Clicked")) { 
 //BA.debugLineNum = 36;BA.debugLine="CallSubNew2(mcallback, meventname & \"_Clicked\", me";
__c.CallSubNew2(ba,_mcallback,_meventname+"_Clicked",_me.getTag());
 };
 //BA.debugLineNum = 38;BA.debugLine="End Sub";
return "";
}
/**
 * Adds a 50dip bar across the activity. Call initialize first, and call this only once per
 * instance, since the same head view is added to the activity here.
 */
public String  _similarheader(String _title) throws Exception{
// Example at density 3 on a 1080 px wide screen: the bar is 150 px tall, and the accent line sits
// at x 1041, 9 px wide, with 12 px left at top and bottom. The title starts at x 180 and is 846 px
// wide, ending 54 px before the right edge, left of the line. The 30dip back icon at 10dip is
// vertically centred in the bar.
anywheresoftware.b4a.objects.PanelWrapper _back = null;
 //BA.debugLineNum = 40;BA.debugLine="Public Sub SimilarHeader(title As String)";
 //BA.debugLineNum = 41;BA.debugLine="activity.AddView(head,0,0,activity.Width,50dip)";
_activity().AddView((android.view.View)(_head.getObject()),(int) (0),(int) (0),_activity().getWidth(),__c.DipToCurrent((int) (50)));
 //BA.debugLineNum = 42;BA.debugLine="element.VerticalLine(head,theme.clr_accent,head.W";
_element._verticalline(ba,_head,_theme._clr_accent,(int) (_head.getWidth()-__c.DipToCurrent((int) (13))),__c.DipToCurrent((int) (4)),__c.DipToCurrent((int) (3)),(int) (_head.getHeight()-__c.DipToCurrent((int) (8))));
 //BA.debugLineNum = 43;BA.debugLine="element.Label(ba,head,title_lbl,\"\",\"\",title, theme";
_element._label(ba,_head,_title_lbl,"","",_title,_theme._clr_txttitle,(int) (18),_theme._font_bold,__c.Bit.Or(__c.Gravity.CENTER_VERTICAL,__c.Gravity.RIGHT),__c.DipToCurrent((int) (60)),(int) (0),(int) (_activity().getWidth()-__c.DipToCurrent((int) (78))),_head.getHeight());
_back = new anywheresoftware.b4a.objects.PanelWrapper();
 // back icon in a new panel on the header
_element._icon(ba,_head,_back,"back","","back.png",__c.Colors.Transparent,__c.DipToCurrent((int) (10)),__c.DipToCurrent((int) (10)),__c.DipToCurrent((int) (30)),__c.DipToCurrent((int) (30)));
 //BA.debugLineNum = 45;BA.debugLine="End Sub";
return "";
}
public Object callSub(String _sub, Object _sender, Object[] _args) throws Exception {
BA.senderHolder.set(_sender);
return BA.SubDelegator.SubNotFound;
}
}
