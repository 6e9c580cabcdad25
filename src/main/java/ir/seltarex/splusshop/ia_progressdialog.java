/*
 * A modal loading overlay is drawn over the current activity: a full-screen dark panel holding a
 * rounded card with a spinning progress bar and a one-line label. _initialize must run first,
 * because it builds the BA context and runs _class_globals, which creates the view wrappers. _show
 * then builds and attaches the views and records the text, the cancel flag and the shown state.
 * _dismiss detaches them again. A tap on the backdrop is routed through the "dark_pnl" event
 * prefix to _dark_pnl_click, which dismisses only when the last _show allowed cancelling.
 */
package ir.seltarex.splusshop;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class ia_progressdialog extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Builds the BA context only on the first call. The sub lookup table is static, so it is
     * loaded once and shared by every instance. Field setup then runs through reflection in shell
     * mode and through an event raise otherwise.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new anywheresoftware.b4a.BA(_ba, this, htSubs, "ir.seltarex.splusshop.ia_progressdialog");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", ir.seltarex.splusshop.ia_progressdialog.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _base = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
public anywheresoftware.b4a.objects.ProgressBarWrapper _loading = null;
public String _txt = "";
public boolean _cancel = false;
public boolean _is_show = false;
public ir.seltarex.splusshop.main _main = null;
public ir.seltarex.splusshop.db_server _db_server = null;
public ir.seltarex.splusshop.act_home _act_home = null;
public ir.seltarex.splusshop.theme _theme = null;
public ir.seltarex.splusshop.act_productpage _act_productpage = null;
public ir.seltarex.splusshop.db_local _db_local = null;
public ir.seltarex.splusshop.element _element = null;
public ir.seltarex.splusshop.lib _lib = null;
public ir.seltarex.splusshop.starter _starter = null;
// Wraps the current activity's root layout (its "vg" field) as an ActivityWrapper
public anywheresoftware.b4a.objects.ActivityWrapper  _activity() throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
// The activity BA is read through reflection because this class only holds its own BA, and the
// views must be added to the activity's root layout.
_r.Target = (Object)(_r.GetActivityBA(ba));
return (anywheresoftware.b4a.objects.ActivityWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (anywheresoftware.b4a.BALayout)(_r.GetField("vg")));
}
public String  _changetext(String _st) throws Exception{
_lbl.setText(BA.ObjectToCharSequence(_st));
_txt = _st;
return "";
}
public String  _changetextprograsscolor(int _color) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _loading.getObject());
((anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _jo.RunMethod("getIndeterminateDrawable",(Object[]) anywheresoftware.b4a.keywords.Common.Null))).RunMethod("setColorFilter",new Object[]{(Object)(_color),(Object)("SRC_IN")});
return "";
}
public String  _class_globals() throws Exception{
_base = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_loading = new anywheresoftware.b4a.objects.ProgressBarWrapper();
_txt = "";
_cancel = false;
_is_show = anywheresoftware.b4a.keywords.Common.False;
return "";
}
public String  _dark_pnl_click() throws Exception{
if (_cancel) { 
_dismiss();
 };
return "";
}
/**
 * Runs as a resumable sub, so the call returns to the caller at the Sleep before the short pause
 * ends.
 */
public void  _dismiss() throws Exception{
ResumableSub_Dismiss rsub = new ResumableSub_Dismiss(this);
rsub.resume(ba, null);
}
public static class ResumableSub_Dismiss extends BA.ResumableSub {
public ResumableSub_Dismiss(ir.seltarex.splusshop.ia_progressdialog parent) {
this.parent = parent;
}
ir.seltarex.splusshop.ia_progressdialog parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
// The children are removed before the backdrop leaves the activity. _show re-creates all of them
// on its next call.
parent._base.RemoveAllViews();
parent._base.RemoveView();
parent._is_show = parent.__c.False;
// Sleep saves this object and returns. The framework later calls resume again with state 1, which
// ends the sub.
parent.__c.Sleep(ba,this,10);
this.state = 1;
return;
case 1:
this.state = -1;
break;
            }
        }
    }
}
public String  _gettext() throws Exception{
// This returns the text stored by _show or _changetext. _settext changes the label without
// updating it.
if (true) return _txt;
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
// The "dark_pnl" prefix sends backdrop clicks to _dark_pnl_click.
_base.Initialize(ba,"dark_pnl");
return "";
}
public boolean  _isshow() throws Exception{
if (true) return _is_show;
return false;
}
public String  _settext(String _tx) throws Exception{
_lbl.setText(BA.ObjectToCharSequence(_tx));
return "";
}
public String  _show(String _st,boolean _cancel1) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
_base.Initialize(ba,"dark_pnl");
_pnl.Initialize(ba,"");
_lbl.Initialize(ba,"");
_base.setColor(((int)0x5a000000));
// The large elevation makes the backdrop draw above sibling views that have a lower elevation. It
// also fills the activity, so it catches taps.
_base.setElevation((float)(anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(999))));
_activity().AddView((android.view.View)(_base.getObject()),(int)(0),(int)(0),_activity().getWidth(),_activity().getHeight());
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize((int)(-0xe0e0f),anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(7)));
_pnl.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
// The card is centred vertically with a 20 dip margin on each side. For example, a 800 px tall
// activity at density 1 gives a top of (800 - 80) / 2 = 360.
_base.AddView((android.view.View)(_pnl.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(20)),(int) ((double)(_activity().getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(80)))/2.0),(int) (_activity().getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(40))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(80)));
_loading.Initialize(ba,"");
_loading.setIndeterminate(anywheresoftware.b4a.keywords.Common.True);
// The spinner is centred vertically in the card. With the card 80 dip tall, its top is (80 - 40) /
// 2 = 20 dip.
_pnl.AddView((android.view.View)(_loading.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(20)),(int) ((double)(_pnl.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(40)))/2.0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(40)));
_lbl.Initialize(ba,"");
_lbl.setText(BA.ObjectToCharSequence(_st));
_lbl.setTypeface((android.graphics.Typeface)(ir.seltarex.splusshop.theme._font_light.getObject()));
_lbl.setTextSize((float)(15));
_lbl.setTextColor((int)(-0xdededf));
_lbl.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
_lbl.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.RIGHT));
// The label starts at 70 dip, past the 20 dip spinner offset plus its 40 dip width. Its width
// leaves 10 dip at the right edge, and its right gravity aligns the text there.
_pnl.AddView((android.view.View)(_lbl.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(70)),(int)(0),(int) (_pnl.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(80))),_pnl.getHeight());
_txt = _st;
_cancel = _cancel1;
_is_show = anywheresoftware.b4a.keywords.Common.True;
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Only the sender is recorded. No sub is dispatched from here, so every name reports not found.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
