/*
 * Runs the shop's home screen: it draws a header with the balance, inbox, settings and five round
 * menu buttons, lists products after the server preload replies, and opens bottom dialogs for
 * orders, top-ups, packages, profile, settings and the privacy page. The Android lifecycle methods
 * are B4A glue. onCreate waits, through WaitForLayout, for the first real layout, then
 * afterFirstLayout raises globals, activity_create and activity_resume through processBA, which
 * calls the static underscore subs. Those subs reach the live views through mostCurrent and share
 * static state: _maintop as the vertical layout cursor, _messagelist, _rsa and _developerpayload.
 * Each server call is a resumable sub that suspends on Common.WaitFor until a matching *_onsucsess
 * event, and the empty subs at the end exist as those event targets.
 */
package ir.seltarex.splusshop;

import android.app.Activity;
import android.text.Layout;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import b4a.util.BClipboard;

import ir.cafebazaar.poolakey.b4a.B4AException;
import ir.cafebazaar.poolakey.b4a.B4APurchaseRequest;
import ir.jokar.viewpager2.Wrapper;

import java.lang.ref.WeakReference;

/**
 * Implements B4AActivity so the B4A runtime can add menu items and raise events on it; every
 * static sub reaches instance state only through mostCurrent.
 */
public class act_home extends Activity implements B4AActivity{
	/**
	 * The instance that currently owns the screen. onCreate and onResume set it, and onPause
	 * clears it unless dontPause is set. Static subs dereference it without checks, so they must
	 * run while an instance is current.
	 */
	public static act_home mostCurrent;
	/**
	 * Set by WaitForLayout once the layout has a real width, and reset in each onCreate, so
	 * afterFirstLayout runs once per created instance even though the runnable polls repeatedly.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised in this process. It is passed to
	 * _activity_create as its first-time flag and also decides whether the SHELL event is raised.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA, built only by the first onCreate of the process. It outlives recreated
	 * instances and is the target of every raised event and WaitFor.
	 */
	public static BA processBA;
    /**
     * Per-instance BA tied to the layout. It stays null until afterFirstLayout builds it, and
     * onResume relies on that null to skip its resume message during creation.
     */
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Collected by addMenuItem during activity_create and turned into real menu entries in
     * onCreateOptionsMenu.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * The last instance paused without finishing. The next onCreate finishes it so that two copies
     * of this screen do not stay alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but neither marks the process paused nor
     * clears mostCurrent.
     */
    public static boolean dontPause;
    /**
     * Cached result of subExists("activity_keypress"), looked up on the first key press and reused
     * afterwards.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    
/**
 * A random 32-character string made for each purchase attempt in BuyPackage and sent as the
 * purchase payload. PurchaseSucceed compares the returned payload with it, and _globals resets it
 * to "" for every new instance.
 */
public static String _developerpayload = "";
/**
 * Vertical cursor, in pixels, inside the home scroll panel. _globals sets it to 0,
 * _activity_create animates the header to it and then moves it below the header, and _simplemenu
 * advances it past each header and card.
 */
public static int _maintop = 0;
/**
 * Message maps with at least "event_date", "type" and "content" keys. Entry 0 is treated as the
 * latest message by _hasnewmessage and _setnewmessage.
 */
public static List _messagelist = null;
/**
 * Market key read from local app data under "rsa_" plus the lower-cased market name. BuyPackage
 * overwrites it with the value from the server's market data.
 */
public static String _rsa = "";
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ProgressBarWrapper _prograss = null;
public anywheresoftware.b4a.objects.LabelWrapper _prograss_lbl = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _home_sv = null;
public anywheresoftware.b4a.objects.PanelWrapper _mainmenu = null;
public anywheresoftware.b4a.objects.LabelWrapper _balance = null;
public anywheresoftware.b4a.objects.PanelWrapper _newmessagebadge = null;
public anywheresoftware.b4a.objects.collections.List _lst_simplemode = null;
public anywheresoftware.b4a.objects.EditTextWrapper _username_edt = null;
public anywheresoftware.b4a.objects.IME _ime1 = null;
/**
 * Progress dialog shown around every server request in this screen.
 */
public ir.seltarex.splusshop.ia_progressdialog _prgs = null;
/**
 * Shared bottom dialog that hosts the inbox, order list, top-up list, package slider, settings and
 * privacy page. Each screen recreates its content with _create before _show_panel.
 */
public ir.seltarex.splusshop.ia_bottompanel _iap_dialog = null;
/**
 * Separate bottom dialog for profile editing. It is initialized with the "profile" event prefix,
 * and the IME height event moves it while it is open.
 */
public ir.seltarex.splusshop.ia_bottompanel _iap_editprofiledialog = null;
/**
 * Package maps fetched by ShowPackages. The slider binds page n to entry n, so the list must be
 * replaced before setItemCount is called.
 */
public anywheresoftware.b4a.objects.collections.List _packagelist = null;
public ir.cafebazaar.poolakey.b4a.B4APayment _poolakey = null;
public ir.seltarex.splusshop.starter _starter = null;
public ir.seltarex.splusshop.main _main = null;
public ir.seltarex.splusshop.db_server _db_server = null;
public ir.seltarex.splusshop.theme _theme = null;
public ir.seltarex.splusshop.act_productpage _act_productpage = null;
public ir.seltarex.splusshop.db_local _db_local = null;
public ir.seltarex.splusshop.element _element = null;
public ir.seltarex.splusshop.lib _lib = null;

/**
 * Raised as the "globals" event by initializeGlobals on every afterFirstLayout, before
 * activity_create. It gives the new instance fresh view wrappers, puts _maintop back to 0 so the
 * header animates to the top, and clears any pending purchase payload.
 */
public static String  _globals() throws Exception{
_maintop = 0;
mostCurrent._prograss = new anywheresoftware.b4a.objects.ProgressBarWrapper();
mostCurrent._prograss_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._home_sv = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._mainmenu = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._balance = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._newmessagebadge = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lst_simplemode = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._username_edt = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._ime1 = new anywheresoftware.b4a.objects.IME();
mostCurrent._prgs = new ir.seltarex.splusshop.ia_progressdialog();
mostCurrent._iap_dialog = new ir.seltarex.splusshop.ia_bottompanel();
mostCurrent._iap_editprofiledialog = new ir.seltarex.splusshop.ia_bottompanel();
mostCurrent._packagelist = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._poolakey = new ir.cafebazaar.poolakey.b4a.B4APayment();
_developerpayload = "";
return "";
}
/**
 * Only entry 0 of _messagelist is compared; it is treated as the latest message and must have an
 * "event_date" key. An empty list has no new message.
 */
public static boolean  _hasnewmessage() throws Exception{
Map _mp = null;
if (_messagelist.getSize()==0) return false;
_mp = new Map();
// The list holds raw java.util.Map objects, so the entry is wrapped before keyed access.
_mp = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_messagelist.Get(0)));
// DateParse uses this process-wide format for both values, so the server's event_date and the
// locally stored last date must both follow this pattern or parsing throws.
DateTime.setDateFormat("yyyy-MM-dd HH:mm:ss");
// newer than the last message date stored locally
return DateTime.DateParse(BA.ObjectToString(_mp.Get("event_date"))) > DateTime.DateParse(mostCurrent._db_local._get_lastmessagedate(mostCurrent.activityBA));
}
/**
 * Returns true to consume the key. Back closes at most one open dialog per press, the main dialog
 * before the profile dialog. Returning false for back lets HandleKeyDelayed finish the activity.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==Common.KeyCodes.KEYCODE_BACK && (mostCurrent._iap_dialog._is_open() || mostCurrent._iap_editprofiledialog._is_open())) { 
if (mostCurrent._iap_dialog._is_open()) { 
mostCurrent._iap_dialog._close();
return true;
 }
if (mostCurrent._iap_editprofiledialog._is_open()) { 
mostCurrent._iap_editprofiledialog._close();
return true;
 }
 }
return false;
}
/**
 * Nothing needs saving on pause; the balance and message state are re-read on resume and create.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Raised once per permission from onRequestPermissionsResult. Only a granted READ_EXTERNAL_STORAGE
 * opens the image chooser with the "GalleryProcess" event prefix; denials and other permissions
 * are ignored.
 */
public static String  _activity_permissionresult(String _permission,boolean _result) throws Exception{
if (_result) { 
if (_permission.equals(android.Manifest.permission.READ_EXTERNAL_STORAGE)) {
mostCurrent._main._cc.Initialize("GalleryProcess");
mostCurrent._main._cc.Show(processBA,"image/*","Choose image");
 }
 }
return "";
}
/**
 * Runs on every resume so that a balance changed elsewhere is shown. The stored text is parsed as
 * a double, truncated to int and grouped with no decimals: "12500.0" becomes 12500, then "12,500",
 * then Persian digits through _en2fa. A non-numeric stored value makes Double.parseDouble throw.
 */
public static String  _activity_resume() throws Exception{
mostCurrent._balance.setText(BA.ObjectToCharSequence(mostCurrent._lib._en2fa(mostCurrent.activityBA,Common.NumberFormat((int) (Double.parseDouble(mostCurrent._db_local._get_userdata(mostCurrent.activityBA,"balance"))),0,0))));
mostCurrent._balance.setHeight(mostCurrent._lib._lbl_height(mostCurrent.activityBA,mostCurrent._balance));
mostCurrent._balance.setWidth(mostCurrent._lib._label_width(mostCurrent.activityBA,mostCurrent._balance));
// Re-centers the label after resizing it to its text: with an activity 1080 px wide and a 300 px
// label, the left edge becomes (1080 − 300) / 2 = 390.
mostCurrent._balance.setLeft((int) ((mostCurrent._activity.getWidth()-mostCurrent._balance.getWidth())/(double)2));
return "";
}
/**
 * Poolakey raises this with the "BazaarPurchase" prefix given to PurchaseProduct when the purchase
 * itself fails. It shows the error text in a short toast and logs it.
 */
public static String  _bazaarpurchase_purchasefailed(B4AException _exception) throws Exception{
Common.ToastMessageShow(BA.ObjectToCharSequence("\u062e\u0637\u0627 \u062f\u0631 \u0631\u0648\u0646\u062f \u062e\u0631\u06cc\u062f: "+Common.SmartStringFormatter("",(Object)(_exception.getErrorMessage()))),false);
Common.LogImpl("73801090",_exception.getErrorMessage(),0);
return "";
}
/**
 * Raised when the purchase screen could not even be opened. The handling matches the
 * purchase-failed case.
 */
public static String  _bazaarpurchase_purchasefailedtobeginflow(B4AException _exception) throws Exception{
Common.ToastMessageShow(BA.ObjectToCharSequence("\u062e\u0637\u0627 \u062f\u0631 \u0631\u0648\u0646\u062f \u062e\u0631\u06cc\u062f: "+Common.SmartStringFormatter("",(Object)(_exception.getErrorMessage()))),false);
Common.LogImpl("73670018",_exception.getErrorMessage(),0);
return "";
}
/**
 * Entry point for a successful purchase. The resumable object carries the purchase info, and the
 * resume call runs it until its first WaitFor.
 */
public static void  _bazaarpurchase_purchasesucceed(ir.cafebazaar.poolakey.b4a.B4APurchaseInfo _purchaseinfo) throws Exception{
ResumableSub_BazaarPurchase_PurchaseSucceed rsub = new ResumableSub_BazaarPurchase_PurchaseSucceed(null,_purchaseinfo);
rsub.resume(processBA, null);
}
// consumes the purchase, verifies the payload and refreshes the user balance from the server
public static class ResumableSub_BazaarPurchase_PurchaseSucceed extends BA.ResumableSub {
public ResumableSub_BazaarPurchase_PurchaseSucceed(ir.seltarex.splusshop.act_home parent,ir.cafebazaar.poolakey.b4a.B4APurchaseInfo _purchaseinfo) {
this.parent = parent;
this._purchaseinfo = _purchaseinfo;
}
ir.seltarex.splusshop.act_home parent;
ir.cafebazaar.poolakey.b4a.B4APurchaseInfo _purchaseinfo;
/**
 * Fields hold the sub's locals so their values survive the suspensions at each WaitFor and Sleep.
 */
String _result = "";
String _tag = "";
String _result2 = "";
Object _tag2 = null;
String _resp_simple2 = "";
anywheresoftware.b4a.objects.collections.Map _m = null;
String _user_data = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // State machine: each case stores the next state, "break" loops to it, "return" suspends until
    // an awaited event calls resume again, and state −1 ends the sub.
    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
// Sets catchState to 5 around the consume call, so an exception there is logged by case 5 and the
// flow continues at case 6 instead of aborting.
this.state = 6;
this.catchState = 5;
this.state = 3;
if (true) break;

case 3:
this.state = 6;
this.catchState = 5;
// Consumes the purchase by its token before the payload check, whatever the check's outcome.
mostCurrent._poolakey.ConsumeProduct(mostCurrent.activityBA,"",_purchaseinfo.getPurchaseToken());
 if (true) break;

case 5:
this.state = 6;
this.catchState = 0;
Common.LogImpl("73735556",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 if (true) break;

case 6:
this.state = 25;
this.catchState = 0;
// Only a payload equal to the one generated in BuyPackage proceeds. Any mismatch, including one
// caused by _globals resetting the field to "" in a new instance, goes to the rejection toast at
// case 24.
if (_purchaseinfo.getPayload().equals(_developerpayload)) { 
this.state = 8;
}else {
this.state = 24;
}if (true) break;

case 8:
this.state = 9;
// Reports the package name, token and product id to the server, then suspends until
// request_onsucsess returns the reply in result[0] and the tag in result[1].
db_server._postmarketshoppingdata(mostCurrent.activityBA,_purchaseinfo.getPackageName(),_purchaseinfo.getPurchaseToken(),_purchaseinfo.getProductId());
mostCurrent._prgs._show("\u0635\u0628\u0648\u0631 \u0628\u0627\u0634\u06cc\u062f",false);
Common.WaitFor("request_onsucsess", processBA, this, null);
this.state = 26;
return;
case 26:
this.state = 9;
_result = (String) result[0];
_tag = (String) result[1];
// After the purchase post is answered, fresh user data is requested and awaited on its own event,
// so the balance reflects the server's new value.
db_server._userdata(mostCurrent.activityBA);
Common.WaitFor("result_userdata_onsucsess", processBA, this, null);
this.state = 27;
return;
case 27:
this.state = 9;
_result2 = (String) result[0];
_tag2 = result[1];
_resp_simple2 = lib._decrypt(mostCurrent.activityBA,_result2);
 if (true) break;

case 9:
this.state = 16;
// The balance is updated only when the decrypted reply contains "log" and its log value is not
// "err". Otherwise the flow skips to closing the dialogs.
if (_resp_simple2.contains("log")) { 
this.state = 11;
}if (true) break;

case 11:
this.state = 12;
_m = new Map();
_m = lib._parser2map(mostCurrent.activityBA,_resp_simple2,0);
if (true) break;

case 12:
this.state = 15;
if (_m.Get((Object)("log")).equals((Object)("err")) == false) { 
this.state = 14;
}if (true) break;

case 14:
this.state = 15;
// The reply's "msg" object is stored whole as the user data, and the balance is then read back out
// of that stored data.
main._jao.initialaizJsonString(_resp_simple2);
_user_data = main._jao.getJsonObject("msg").toString();
db_local._set_userdata(mostCurrent.activityBA,_user_data);
mostCurrent._balance.setText(BA.ObjectToCharSequence(lib._en2fa(mostCurrent.activityBA,Common.NumberFormat((int) (Double.parseDouble(db_local._get_userdata(mostCurrent.activityBA,"balance"))),0,0))));
// Sleep(1) suspends and resumes at case 28 from the message queue, so the width measurement below
// runs after the text change has been processed.
Common.Sleep(mostCurrent.activityBA,this,1);
this.state = 28;
return;
case 28:
this.state = 15;
// Same right padding as _activity_create gives the label, so the measured width and centering
// match the first layout.
mostCurrent._balance.setPadding(new int[]{0,0,Common.DipToCurrent(10),0});
mostCurrent._balance.setWidth(lib._label_width(mostCurrent.activityBA,mostCurrent._balance));
mostCurrent._balance.setLeft((int) ((mostCurrent._activity.getWidth()-mostCurrent._balance.getWidth())/(double)2));
 if (true) break;

case 15:
this.state = 16;
 if (true) break;

case 16:
this.state = 17;
// Case 16 has no break and falls into case 17: the progress dialog is dismissed and an open main
// dialog is closed whether or not the balance was updated.
mostCurrent._prgs._dismiss();

case 17:
this.state = 22;
if (mostCurrent._iap_dialog._is_open()) { 
this.state = 19;
}if (true) break;

case 19:
this.state = 22;
mostCurrent._iap_dialog._close();
 if (true) break;

case 22:
this.state = 25;
 if (true) break;

case 24:
this.state = 25;
Common.ToastMessageShow(BA.ObjectToCharSequence("\u067e\u0631\u062f\u0627\u062e\u062a \u0646\u0627\u0645\u0639\u062a\u0628\u0631 \u0634\u0646\u0627\u062e\u062a\u0647 \u0634\u062f\u0647"),true);
 if (true) break;

case 25:
this.state = -1;
if (true) break;

            }
        } catch (Exception e) {
            // With catchState 0 the exception propagates out of resume. Otherwise control jumps to
            // the catch state and the exception is stored for Common.LastException.
            if (catchState == 0)
                throw e;
            state = catchState;
            processBA.setLastException(e);
        }
        }
    }
}
/**
 * Click handler for the buy label of a package page, whose tag holds the product id.
 */
public static void  _buypackage_click() throws Exception{
ResumableSub_BuyPackage_Click rsub = new ResumableSub_BuyPackage_Click(null);
rsub.resume(processBA, null);
}
// fetches the market data, connects to Poolakey and starts the purchase of the tapped package
public static class ResumableSub_BuyPackage_Click extends BA.ResumableSub {
public ResumableSub_BuyPackage_Click(ir.seltarex.splusshop.act_home parent) {
this.parent = parent;
}
ir.seltarex.splusshop.act_home parent;
anywheresoftware.b4a.objects.LabelWrapper _btn = null;
String _result = "";
Object _tag = null;
String _resp_simple = "";
anywheresoftware.b4a.objects.collections.Map _m = null;
B4APurchaseRequest _request = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_btn = new anywheresoftware.b4a.objects.LabelWrapper();
// Sender is the tapped label. Its tag was set from the package's "tag" value in
// _packageslider_onbindviewholder.
_btn = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
if (true) break;

case 1:
this.state = 14;
// The whole purchase flow runs only when main._market differs from the literal compared here. For
// that market the sub goes straight to state 14 and does nothing.
if (main._market.equals("zarinpall") == false) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
// A new payload is made on every tap, before any network call, so a later successful purchase must
// match the most recent tap.
_developerpayload = lib._rndstr(mostCurrent.activityBA,32);
mostCurrent._prgs._show("\u062f\u0631\u062d\u0627\u0644 \u062f\u0631\u06cc\u0627\u0641\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a",false);
db_server._getmarketdata(mostCurrent.activityBA);
// Waits on "package_onsucsess", the event of the Package.php requests, also awaited by
// ShowMyShopList and ShowPackages.
Common.WaitFor("package_onsucsess", processBA, this, null);
this.state = 15;
return;
case 15:
this.state = 4;
_result = (String) result[0];
_tag = result[1];
mostCurrent._prgs._dismiss();
// The progress dialog is dismissed before parsing. A reply without "log" ends the sub with no
// message.
_resp_simple = lib._decrypt(mostCurrent.activityBA,_result);
 if (true) break;

case 4:
this.state = 13;
if (_resp_simple.contains("log")) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
_m = new Map();
_m = lib._parser2map(mostCurrent.activityBA,_resp_simple,0);
if (true) break;

case 7:
this.state = 12;
// Only log "ok" continues to the purchase; any other value shows the reply's "msg" as a toast.
if (_m.Get((Object)("log")).equals((Object)("ok"))) { 
this.state = 9;
}else {
this.state = 11;
}if (true) break;

case 9: {
this.state = 12;
main._jao.initialaizJsonString(_resp_simple);
// The market data's "msg" array is parsed into a map, and the key is looked up as "rsa_" plus the
// lower-cased market name, for example "ABC" gives "rsa_abc".
Map _market_data = lib._parser2map(mostCurrent.activityBA,main._jao.getJsonArray("msg").toString(),0);
_rsa = BA.ObjectToString(_market_data.Get((Object)("rsa_"+main._market.toLowerCase())));
_request = new B4APurchaseRequest();
_request.setProductId(BA.ObjectToString(_btn.getTag()));
_request.setPayload(_developerpayload);
// Connects with the "Poolakey" event prefix and suspends until poolakey_connectionsucceed. If the
// connection fails, _poolakey_connectionfailed shows its toast and nothing resumes this sub.
mostCurrent._poolakey.Connect(mostCurrent.activityBA,"Poolakey");
Common.WaitFor("poolakey_connectionsucceed", processBA, this, null);
this.state = 16;
return;
}
case 16:
this.state = 12;
// The "BazaarPurchase" prefix routes the outcome to _bazaarpurchase_purchasesucceed,
// _bazaarpurchase_purchasefailed or _bazaarpurchase_purchasefailedtobeginflow.
mostCurrent._poolakey.PurchaseProduct(mostCurrent.activityBA,"BazaarPurchase",_request);
mostCurrent._prgs._dismiss();
 if (true) break;

case 11:
this.state = 12;
Common.ToastMessageShow(BA.ObjectToCharSequence(_m.Get((Object)("msg"))),false);
 if (true) break;

case 12:
this.state = 13;
 if (true) break;

case 13:
this.state = 14;
 if (true) break;

case 14:
this.state = -1;
if (true) break;

            }
        }
    }
}
/**
 * Tapped description button of a category header. Its tag holds the category description set by
 * _categoryitem, shown in a non-blocking message box with a bold title and a light body.
 */
public static String  _category_desc_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
CSBuilder _title_cs = null;
CSBuilder _body_cs = null;
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_title_cs = new CSBuilder();
_body_cs = new CSBuilder();
_title_cs.Initialize().Typeface(theme._font_bold.getObject()).Color(theme._clr_primary).Append(BA.ObjectToCharSequence("\u062a\u0648\u0636\u06cc\u062d\u0627\u062a \u0648 \u0646\u06a9\u0627\u062a \u0645\u0647\u0645")).PopAll();
_body_cs.Initialize().Typeface(theme._font_light.getObject()).Color(theme._clr_moon_blue).Append(BA.ObjectToCharSequence(lib._en2fa(mostCurrent.activityBA,BA.ObjectToString(_lbl.getTag())))).PopAll();
Common.MsgboxAsync(BA.ObjectToCharSequence(_body_cs.getObject()),BA.ObjectToCharSequence(_title_cs.getObject()),processBA);
return "";
}
/**
 * Draws a category header row at _top in _parent: a rounded description button on the left and the
 * category name measured and pinned to the right. The caller advances _maintop by 45dip
 * afterwards.
 */
public static String  _categoryitem(anywheresoftware.b4a.objects.PanelWrapper _parent,String _category,String _desc,int _top) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _desc_btn = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl_category = null;
_desc_btn = new anywheresoftware.b4a.objects.LabelWrapper();
// The "category_desc" event name and the _desc tag are what connect a tap to _category_desc_click.
// The arguments after the view are used throughout as event name, tag, text, color, text size,
// typeface, gravity, left, top, width, height.
element._label(mostCurrent.activityBA,_parent,_desc_btn,"category_desc",_desc,"\u062a\u0648\u0636\u06cc\u062d\u0627\u062a \u0648 \u0646\u06a9\u0627\u062a",theme._clr_graydark,14,theme._font_bold,Common.Gravity.CENTER,Common.DipToCurrent(15),_top+Common.DipToCurrent(5),Common.DipToCurrent(100),Common.DipToCurrent(30));
_desc_btn.setSingleLine(true);
lib._drawable(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _desc_btn.getObject()),theme._clr_accent,Common.DipToCurrent(10));
_lbl_category = new anywheresoftware.b4a.objects.LabelWrapper();
// Created with width 0, then sized to its text below. The background color keeps anything behind
// it from showing through.
element._label(mostCurrent.activityBA,_parent,_lbl_category,"","",_category,theme._clr_gray,18,theme._font_bold,Bit.Or(Common.Gravity.RIGHT,Common.Gravity.CENTER_VERTICAL),0,_top+Common.DipToCurrent(5),0,Common.DipToCurrent(30));
_lbl_category.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (0),(int) (0),(int) (0)});
_lbl_category.setColor(theme._clr_back);
_lbl_category.setWidth(lib._label_width(mostCurrent.activityBA,_lbl_category));
// Right-aligns the label 10dip from the screen edge: with a 1080 px screen, a 300 px label and
// 10dip = 30 px, left = 1080 − (300 + 30) = 750.
_lbl_category.setLeft((int) (mostCurrent._activity.getWidth()-(_lbl_category.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)))));
return "";
}
/**
 * Raised by the settings checkbox. A value equal to the stored theme returns at once. A real
 * change is saved, then this screen is finished and main is restarted so every view is rebuilt
 * with the new theme colors.
 */
public static String  _darktheme_checkedchange(boolean _checked) throws Exception{
if (db_local._gettheme(mostCurrent.activityBA)==_checked) { 
return "";
}
db_local._settheme(mostCurrent.activityBA,_checked);
mostCurrent._activity.Finish();
Common.StartActivity(processBA,main.getObject());
return "";
}
/**
 * Keeps the profile dialog above the soft keyboard by passing it the new available height, but
 * only while that dialog is open.
 */
public static String  _ime1_heightchanged(int _newheight,int _oldheight) throws Exception{
if (mostCurrent._iap_editprofiledialog._is_open()) { 
mostCurrent._iap_editprofiledialog._new_top(_newheight);
 }
return "";
}
/**
 * Builds one card per entry of _messagelist inside a scroll view, shows the list in the main
 * dialog, then records the newest message as seen. Each card grows downward through a cursor of
 * its own, and the outer cursor stacks cards 5dip apart.
 */
public static String  _inbox_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.ScrollViewWrapper _sv = null;
int _loc_top = 0;
int _i = 0;
anywheresoftware.b4a.objects.collections.Map _m = null;
int _msg_loc_top = 0;
anywheresoftware.b4a.objects.PanelWrapper _msg_detail = null;
anywheresoftware.b4a.objects.LabelWrapper _msg_ico = null;
anywheresoftware.b4a.objects.LabelWrapper _msg_caption = null;
anywheresoftware.b4a.objects.PanelWrapper _msg_ostatus = null;
String[] _status_info = null;
anywheresoftware.b4a.objects.LabelWrapper _msg_ostatus_lbl = null;
anywheresoftware.b4a.objects.LabelWrapper _msg_txt = null;
anywheresoftware.b4a.objects.LabelWrapper _msg_date = null;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.Initialize(mostCurrent.activityBA,"");
// The dialog content takes three quarters of the screen height, for example 1500 px of a 2000 px
// screen; the scroll view fills it.
_p.setHeight((int) (mostCurrent._activity.getHeight()*0.75));
_sv = new anywheresoftware.b4a.objects.ScrollViewWrapper();
element._scrollview(mostCurrent.activityBA,_p,_sv,"","",true,0,0,mostCurrent._activity.getWidth(),_p.getHeight());
_loc_top = Common.DipToCurrent(10);
{
final int step39 = 1;
// An empty list gives limit -1 and no cards.
final int limit39 = (int) (_messagelist.getSize()-1);
for (_i = (int) (0) ; (step39 > 0 && _i <= limit39) || (step39 < 0 && _i >= limit39); _i = ((int)(0 + _i + step39)) ) {
_m = new anywheresoftware.b4a.objects.collections.Map();
_m = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_messagelist.Get(_i)));
anywheresoftware.b4a.keywords.Common.LogImpl("74063240",BA.ObjectToString(_m.Get((Object)("id"))),0);
anywheresoftware.b4a.keywords.Common.LogImpl("74063241",BA.ObjectToString(_m.Get((Object)("type"))),0);
anywheresoftware.b4a.keywords.Common.LogImpl("74063242",BA.ObjectToString(_m.Get((Object)("content"))),0);
anywheresoftware.b4a.keywords.Common.LogImpl("74063243",BA.ObjectToString(_m.Get((Object)("event_date"))),0);
anywheresoftware.b4a.keywords.Common.LogImpl("74063244","+++++++++++++++++++++",0);
// Per-card cursor, in pixels from the card's top, where the next row is placed.
_msg_loc_top = Common.DipToCurrent(10);
_msg_detail = new anywheresoftware.b4a.objects.PanelWrapper();
// The card starts 10dip tall; its real height is set only after the date label, the last row, is
// placed.
element._panel(mostCurrent.activityBA,_sv.getPanel(),_msg_detail,"","",Common.DipToCurrent(10),_loc_top,mostCurrent._activity.getWidth()-Common.DipToCurrent(20),Common.DipToCurrent(10));
lib._drawable2(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _msg_detail.getObject()),theme._clr_back,theme._clr_graylight,Common.DipToCurrent(1),Common.DipToCurrent(7));
_msg_ico = new anywheresoftware.b4a.objects.LabelWrapper();
_msg_caption = new anywheresoftware.b4a.objects.LabelWrapper();
_msg_date = new anywheresoftware.b4a.objects.LabelWrapper();
// The icon sits 40dip from the card's right edge, and the caption spans from 10dip up to 20dip
// left of the icon.
element._label(mostCurrent.activityBA,_msg_detail,_msg_ico,"","","",theme._clr_cream_can,26,(TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(),TypefaceWrapper.getMATERIALICONS()),Common.Gravity.CENTER,_msg_detail.getWidth()-Common.DipToCurrent(40),_msg_loc_top,Common.DipToCurrent(30),Common.DipToCurrent(30));
element._label(mostCurrent.activityBA,_msg_detail,_msg_caption,"","","",theme._clr_txttitle,16,theme._font_bold,Bit.Or(Common.Gravity.RIGHT,Common.Gravity.CENTER_VERTICAL),Common.DipToCurrent(10),_msg_loc_top,_msg_ico.getLeft()-Common.DipToCurrent(20),Common.DipToCurrent(30));
_msg_loc_top = (int) (_msg_loc_top+_msg_caption.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
// Only type "order" gets the order layout; every other type is drawn as a news item with its
// content as text.
if ((_m.Get((Object)("type"))).equals((Object)("order"))) { 
// material icon glyph for orders
_msg_ico.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(59595))));
_msg_ico.setTextColor(theme._clr_cream_can);
lib._drawable(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _msg_ico.getObject()),lib._adjustalpha(mostCurrent.activityBA,theme._clr_cream_can,80),Common.DipToCurrent(7));
_msg_caption.setText(BA.ObjectToCharSequence("\u0633\u0641\u0627\u0631\u0634\u0627\u062a \u062b\u0628\u062a \u0634\u062f\u0647"));
// The order message's "content" is a JSON string. Its first object supplies the product name,
// while quantity, price and status come from the message map itself.
main._jsp.Initialize(BA.ObjectToString(_m.Get((Object)("content"))));
_rowdetails(_msg_detail,_msg_loc_top,"\u0646\u0627\u0645 \u0645\u062d\u0635\u0648\u0644",lib._en2fa(mostCurrent.activityBA,BA.ObjectToString(main._jsp.NextObject().Get((Object)("name")))));
_msg_loc_top = (int) (_msg_loc_top+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
_rowdetails(_msg_detail,_msg_loc_top,"\u0645\u0642\u062f\u0627\u0631 \u0633\u0641\u0627\u0631\u0634",lib._en2fa(mostCurrent.activityBA,Common.NumberFormat(BA.ObjectToNumber(_m.Get((Object)("value"))),0,0)));
_msg_loc_top = (int) (_msg_loc_top+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
_rowdetails(_msg_detail,_msg_loc_top,"\u0647\u0632\u06cc\u0646\u0647 \u0633\u0641\u0627\u0631\u0634",lib._en2fa(mostCurrent.activityBA,Common.NumberFormat(BA.ObjectToNumber(_m.Get((Object)("paid_price"))),0,0)));
_msg_loc_top = (int) (_msg_loc_top+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
// [0] caption, [1] text color, [2] background color
_status_info = lib._orderstatus(mostCurrent.activityBA,(int) (BA.ObjectToNumber(_m.Get((Object)("status")))));
_msg_ostatus = new anywheresoftware.b4a.objects.PanelWrapper();
element._panel(mostCurrent.activityBA,_msg_detail,_msg_ostatus,"","",Common.DipToCurrent(5),_msg_loc_top,_msg_detail.getWidth()-Common.DipToCurrent(10),Common.DipToCurrent(25));
// The status colors arrive as numeric strings and are parsed through double into ARGB ints.
lib._drawable(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _msg_ostatus.getObject()),(int)(Double.parseDouble(_status_info[2])),Common.DipToCurrent(7));
_msg_ostatus_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
// The status strip shows a right-aligned fixed caption and a left-aligned status text from
// _status_info[0] in the same color. The ellipsize call applies to the wrapper left by the second
// call.
element._label(mostCurrent.activityBA,_msg_ostatus,_msg_ostatus_lbl,"","","\u0648\u0636\u0639\u06cc\u062a \u0633\u0641\u0627\u0631\u0634",(int)(Double.parseDouble(_status_info[1])),15,theme._font_light,Bit.Or(Common.Gravity.RIGHT,Common.Gravity.CENTER_VERTICAL),Common.DipToCurrent(2),0,_msg_ostatus.getWidth()-Common.DipToCurrent(7),_msg_ostatus.getHeight());
element._label(mostCurrent.activityBA,_msg_ostatus,_msg_ostatus_lbl,"","",_status_info[0],(int)(Double.parseDouble(_status_info[1])),15,theme._font_light,Bit.Or(Common.Gravity.LEFT,Common.Gravity.CENTER_VERTICAL),Common.DipToCurrent(7),0,_msg_ostatus.getWidth()-Common.DipToCurrent(4),_msg_ostatus.getHeight());
lib._setellipsize(mostCurrent.activityBA,_msg_ostatus_lbl,1);
_msg_loc_top = (int) (_msg_loc_top+_msg_ostatus.getHeight());
 }else {
// material icon glyph for news
_msg_ico.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(57545))));
_msg_ico.setTextColor(theme._clr_moon_blue);
lib._drawable(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _msg_ico.getObject()),lib._adjustalpha(mostCurrent.activityBA,theme._clr_moon_blue,80),Common.DipToCurrent(7));
_msg_caption.setText(BA.ObjectToCharSequence("\u0627\u062e\u0628\u0627\u0631 \u0648 \u0627\u0637\u0644\u0627\u0639\u06cc\u0647"));
_msg_txt = new anywheresoftware.b4a.objects.LabelWrapper();
// Created with height 0 and then sized to its wrapped text, so long news text makes the card
// taller.
element._label(mostCurrent.activityBA,_msg_detail,_msg_txt,"","",lib._en2fa(mostCurrent.activityBA,BA.ObjectToString(_m.Get((Object)("content")))),theme._clr_txttitle,14,theme._font_light,Bit.Or(Common.Gravity.RIGHT,Common.Gravity.CENTER_VERTICAL),Common.DipToCurrent(10),_msg_loc_top,_msg_detail.getWidth()-Common.DipToCurrent(20),0);
_msg_txt.setHeight(lib._lbl_height(mostCurrent.activityBA,_msg_txt));
_msg_loc_top = (int) (_msg_loc_top+_msg_txt.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
 };
element._label(mostCurrent.activityBA,_msg_detail,_msg_date,"","",lib._en2fa(mostCurrent.activityBA,lib._date_time_convert(mostCurrent.activityBA,BA.ObjectToString(_m.Get((Object)("event_date"))),"date")),theme._clr_gray,12,theme._font_light,Bit.Or(Common.Gravity.LEFT,Common.Gravity.CENTER_VERTICAL),Common.DipToCurrent(10),_msg_loc_top,_msg_ico.getLeft()-Common.DipToCurrent(20),Common.DipToCurrent(30));
// The card ends exactly at the date label's bottom: a label at top 200 px with height 90 px gives
// a 290 px card.
_msg_detail.setHeight((int) (_msg_date.getHeight()+_msg_date.getTop()));
_loc_top = (int) (_msg_detail.getTop()+_msg_detail.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
 }
};
// The scrollable height is the final cursor plus a 10dip margin. With no messages it is 20dip and
// the dialog shows empty.
_sv.getPanel().setHeight((int) (_loc_top+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
mostCurrent._iap_dialog._create(_p,theme._clr_back,true);
mostCurrent._iap_dialog._show_panel();
// Stores the date of entry 0 as the last seen one, so later _hasnewmessage calls return false
// until a newer message is first in the list.
if (_hasnewmessage()) { 
_setnewmessage();};
return "";
}
/**
 * Draws a round icon button of side _size with its caption below. The panel raises setting_item
 * events carrying _tag, which _setting_item_click dispatches.
 */
public static String  _menuitem(anywheresoftware.b4a.objects.PanelWrapper _parent,int _left,int _top,String _tag,String _icon,String _caption,int _size) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.ImageViewWrapper _pic = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
element._panel(mostCurrent.activityBA,_parent,_p,"setting_item",_tag,_left,_top,_size,_size);
// A corner radius of 50dip is at least half of the usual 50dip side, so the outline is drawn as a
// circle.
lib._drawable2(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _p.getObject()),Common.Colors.Transparent,theme._clr_txttitle,Common.DipToCurrent(2),Common.DipToCurrent(50));
_pic = new anywheresoftware.b4a.objects.ImageViewWrapper();
// The icon is inset 10dip on each side, so a 50dip button holds a 30dip image.
element._imageview(mostCurrent.activityBA,_p,_pic,"","",_icon,Common.Gravity.FILL,Common.DipToCurrent(10),Common.DipToCurrent(10),_size-Common.DipToCurrent(20),_size-Common.DipToCurrent(20));
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
// The caption sits 2dip below the circle, extends 2dip past it on each side and is half the button
// size tall.
element._label(mostCurrent.activityBA,_parent,_lbl,"","",_caption,theme._clr_txttitle,13,theme._font_light,Bit.Or(Common.Gravity.CENTER_HORIZONTAL,Common.Gravity.TOP),_left-Common.DipToCurrent(2),_top+_size+Common.DipToCurrent(2),_size+Common.DipToCurrent(4),(int) (_size/(double)2));
return "";
}
/**
 * Started from the "orders" menu item. The sub runs until its first WaitFor before this method
 * returns.
 */
public static void  _myorderlist() throws Exception{
ResumableSub_MyOrderList rsub = new ResumableSub_MyOrderList(null);
rsub.resume(processBA, null);
}
// loads the user's orders from the server and lists them in the bottom dialog
public static class ResumableSub_MyOrderList extends BA.ResumableSub {
public ResumableSub_MyOrderList(ir.seltarex.splusshop.act_home parent) {
this.parent = parent;
}
ir.seltarex.splusshop.act_home parent;
String _result = "";
Object _tag = null;
String _resp_simple = "";
anywheresoftware.b4a.objects.collections.Map _m = null;
anywheresoftware.b4a.objects.collections.List _items = null;
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.ScrollViewWrapper _sv = null;
int _top = 0;
int _i = 0;
anywheresoftware.b4a.objects.collections.Map _item = null;
anywheresoftware.b4a.objects.collections.Map _product_details = null;
anywheresoftware.b4a.objects.PanelWrapper _row = null;
String[] _status_info = null;
int _w = 0;
int step17;
int limit17;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
mostCurrent._prgs._show("\u062f\u0631\u062d\u0627\u0644 \u062f\u0631\u06cc\u0627\u0641\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a",false);
db_server._getmyorder(mostCurrent.activityBA);
// Suspends until orders_onsucsess passes the encrypted reply in result[0].
Common.WaitFor("orders_onsucsess", processBA, this, null);
this.state = 15;
return;
case 15:
this.state = 1;
_result = (String) result[0];
_tag = result[1];
mostCurrent._prgs._dismiss();
_resp_simple = lib._decrypt(mostCurrent.activityBA,_result);
if (true) break;

case 1:
this.state = 14;
// A reply without "log" is shown raw in a toast. A reply with log "ok" builds the list; any other
// log value shows its "msg".
if (_resp_simple.contains("log")) { 
this.state = 3;
}else {
this.state = 13;
}if (true) break;

case 3:
this.state = 4;
_m = new anywheresoftware.b4a.objects.collections.Map();
_m = lib._parser2map(mostCurrent.activityBA,_resp_simple,0);
if (true) break;

case 4:
this.state = 11;
if (_m.Get((Object)("log")).equals((Object)("ok"))) { 
this.state = 6;
}else {
this.state = 12;
}if (true) break;

case 6:
this.state = 7;
main._jao.initialaizJsonString(_resp_simple);
_items = new anywheresoftware.b4a.objects.collections.List();
// The reply's "msg" is itself a JSON string; its "message" entry is the list of order maps.
_items = (anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(lib._parser2map(mostCurrent.activityBA,main._jao.getString("msg"),0).Get((Object)("message"))));
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.Initialize(mostCurrent.activityBA,"");
_p.setHeight((int) (mostCurrent._activity.getHeight()*0.75));
_sv = new anywheresoftware.b4a.objects.ScrollViewWrapper();
element._scrollview(mostCurrent.activityBA,_p,_sv,"","",true,0,0,mostCurrent._activity.getWidth(),_p.getHeight());
_top = Common.DipToCurrent(5);
if (true) break;

case 7:
this.state = 10;
step17 = 1;
// The loop runs over states 16 (test), 9 (body) and 17 (increment). An empty list gives limit −1,
// so no rows are drawn and the dialog still opens.
limit17 = (int) (_items.getSize()-1);
_i = (int) (0) ;
this.state = 16;
if (true) break;

case 9:
this.state = 17;
_item = new anywheresoftware.b4a.objects.collections.Map();
_item = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_items.Get(_i)));
_product_details = new anywheresoftware.b4a.objects.collections.Map();
// Each order stores its product details as a JSON string, parsed separately for the name and
// category.
_product_details = lib._parser2map(mostCurrent.activityBA,BA.ObjectToString(_item.Get((Object)("product_details"))),0);
_row = new anywheresoftware.b4a.objects.PanelWrapper();
element._panel(mostCurrent.activityBA,_sv.getPanel(),_row,"OrderPanel",BA.ObjectToString(_item.Get((Object)("id"))),Common.DipToCurrent(10),_top,mostCurrent._activity.getWidth()-Common.DipToCurrent(20),Common.DipToCurrent(50));
lib._drawable2(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _row.getObject()),theme._clr_back,theme._clr_accent,Common.DipToCurrent(1),Common.DipToCurrent(7));
// Five detail rows sit 25dip apart, at 5, 30, 55, 80 and 105dip, followed by a divider at 135dip
// and buttons at 140dip.
_rowdetails(_row,Common.DipToCurrent(5),"\u0646\u0627\u0645 \u0645\u062d\u0635\u0648\u0644",BA.ObjectToString(_product_details.Get((Object)("name"))));
_rowdetails(_row,Common.DipToCurrent(30),"\u062f\u0633\u062a\u0647 \u0645\u062d\u0635\u0648\u0644",BA.ObjectToString(_product_details.Get((Object)("category_name"))));
_rowdetails(_row,Common.DipToCurrent(55),"\u0645\u06cc\u0632\u0627\u0646 \u0633\u0641\u0627\u0631\u0634",lib._en2fa(mostCurrent.activityBA,Common.NumberFormat((int) BA.ObjectToNumber(_item.Get((Object)("value"))),0,0)));
_rowdetails(_row,Common.DipToCurrent(80),"\u0647\u0632\u06cc\u0646\u0647 \u0633\u0641\u0627\u0631\u0634",lib._en2fa(mostCurrent.activityBA,Common.NumberFormat((int) BA.ObjectToNumber(_item.Get((Object)("paid_price"))),0,0)));
_rowdetails(_row,Common.DipToCurrent(105),"\u062a\u0627\u0631\u06cc\u062e \u062b\u0628\u062a \u0633\u0641\u0627\u0631\u0634",lib._en2fa(mostCurrent.activityBA,lib._date_time_convert(mostCurrent.activityBA,BA.ObjectToString(_item.Get((Object)("inserted_at"))),"date")));
element._horizontalline(mostCurrent.activityBA,_row,theme._clr_graylight,Common.DipToCurrent(10),Common.DipToCurrent(135),_row.getWidth()-Common.DipToCurrent(20),Common.DipToCurrent(1));
_status_info = lib._orderstatus(mostCurrent.activityBA,(int) (BA.ObjectToNumber(_item.Get((Object)("status")))));
// Three equal buttons with 10dip gaps at both ends and between them: w = (rowWidth − 40dip) / 3.
// For a 1020 px row at 3x density, w = 300 and the lefts are 30, 360 and 690 px.
_w = (int) ((_row.getWidth()-Common.DipToCurrent(40))/(double)3);
// The status button is tagged with type "status", which _orderbtn_click does not match, so tapping
// it has no effect.
_rowbtn(_row,_status_info[0],"status","",(int)(Double.parseDouble(_status_info[1])),(int)(Double.parseDouble(_status_info[2])),Common.DipToCurrent(10),Common.DipToCurrent(140),_w,Common.DipToCurrent(35));
_rowbtn(_row,"\u0622\u062f\u0631\u0633 \u0635\u0641\u062d\u0647","link",BA.ObjectToString(_item.Get((Object)("link"))),theme._clr_graydark,theme._clr_accent,Common.DipToCurrent(20)+_w,Common.DipToCurrent(140),_w,Common.DipToCurrent(35));
// The tracking-code button carries the order id after lib._encrypt, and that encrypted text is
// what gets copied.
_rowbtn(_row,"\u06a9\u067e\u06cc \u06a9\u062f\u067e\u06cc\u06af\u06cc\u0631\u06cc","id",lib._encrypt(mostCurrent.activityBA,BA.ObjectToString(_item.Get((Object)("id")))),theme._clr_orange,theme._clr_moon_blue,Common.DipToCurrent(30)+_w*2,Common.DipToCurrent(140),_w,Common.DipToCurrent(35));
// The row height is fixed at 180dip rather than measured, matching the fixed positions of its rows
// and buttons.
_row.setHeight(Common.DipToCurrent(180));
_top = (int) (_top+_row.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
 if (true) break;

case 10:
this.state = 11;
_sv.getPanel().setHeight((int) (_top+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
 if (true) break;

case 11:
this.state = 14;
mostCurrent._iap_dialog._create(_p,theme._clr_back,true);
mostCurrent._iap_dialog._show_panel();
 if (true) break;

case 12:
this.state = 14;
Common.ToastMessageShow(BA.ObjectToCharSequence(_m.Get((Object)("msg"))),false);
if (true) break;

case 13:
this.state = 14;
Common.ToastMessageShow(BA.ObjectToCharSequence(_resp_simple),false);
 if (true) break;

case 14:
this.state = -1;
if (true) break;
case 16:
this.state = 10;
if ((step17 > 0 && _i <= limit17) || (step17 < 0 && _i >= limit17)) this.state = 9;
if (true) break;
case 17:
this.state = 16;
_i = ((int)(0 + _i + step17)) ;
if (true) break;
}
}
}
}
/**
 * Handles taps on the order buttons made by _rowbtn. The tag names the action and carries the
 * value to copy.
 */
public static String  _orderbtn_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _btn = null;
String[] _txt = null;
BClipboard _clipboard = null;
_btn = new anywheresoftware.b4a.objects.LabelWrapper();
_btn = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// tag holds "type,,,value"
_txt = Regex.Split(",,,",BA.ObjectToString(_btn.getTag()));
// Type "id" and type "link" both copy the second part to the clipboard and differ only in the
// toast text. Other types, such as "status", fall through without any action.
switch (BA.switchObjectToInt(_txt[(int) (0)],"id","link")) {
case 0: {
_clipboard = new BClipboard();
_clipboard.setText(mostCurrent.activityBA,_txt[(int) (1)]);
Common.ToastMessageShow(BA.ObjectToCharSequence("\u06a9\u062f\u067e\u06cc\u06af\u06cc\u0631\u06cc \u06a9\u067e\u06cc \u0634\u062f"),true);
 break; }
case 1: {
_clipboard = new BClipboard();
_clipboard.setText(mostCurrent.activityBA,_txt[(int) (1)]);
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0644\u06cc\u0646\u06a9 \u0635\u0641\u062d\u0647 \u06cc\u0627 \u06a9\u0627\u0646\u0627\u0644 \u06a9\u067e\u06cc \u0634\u062f"),true);
 break; }
}
;
return "";
}
/**
 * Binds page _pos to entry _pos of _packagelist. Views are found by child index, so this depends
 * on the creation order in _packageslider_oncreateviewholder: the row panel is child 0, and inside
 * it the name is 0, the divider 1, the description 2 and the price button 3.
 */
public static String  _packageslider_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _p,int _pos) throws Exception{
anywheresoftware.b4a.objects.collections.Map _pm = null;
anywheresoftware.b4a.objects.PanelWrapper _row_p = null;
anywheresoftware.b4a.objects.LabelWrapper _p_name = null;
anywheresoftware.b4a.objects.LabelWrapper _p_description = null;
anywheresoftware.b4a.objects.LabelWrapper _p_price = null;
_pm = new anywheresoftware.b4a.objects.collections.Map();
_pm = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(mostCurrent._packagelist.Get(_pos)));
_row_p = new anywheresoftware.b4a.objects.PanelWrapper();
_row_p = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_p.GetView((int) (0)).getObject()));
_p_name = new anywheresoftware.b4a.objects.LabelWrapper();
_p_name = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_row_p.GetView((int) (0)).getObject()));
_p_description = new anywheresoftware.b4a.objects.LabelWrapper();
_p_description = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_row_p.GetView((int) (2)).getObject()));
_p_price = new anywheresoftware.b4a.objects.LabelWrapper();
_p_price = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_row_p.GetView((int) (3)).getObject()));
_p_name.setText(BA.ObjectToCharSequence(lib._en2fa(mostCurrent.activityBA,BA.ObjectToString(_pm.Get((Object)("name"))))));
_p_description.setText(BA.ObjectToCharSequence(lib._en2fa(mostCurrent.activityBA,BA.ObjectToString(_pm.Get((Object)("description"))))));
// The description is re-measured on every bind because each package has a different text length.
_p_description.setHeight(lib._lbl_height(mostCurrent.activityBA,_p_description));
_p_price.setText(BA.ObjectToCharSequence("\u062e\u0631\u06cc\u062f \u0628\u0633\u062a\u0647 "+lib._en2fa(mostCurrent.activityBA,Common.NumberFormat((int) BA.ObjectToNumber(_pm.Get((Object)("price"))),0,0))+" \u062a\u0648\u0645\u0640\u0640\u0640\u0627\u0646\u0640\u0640\u06cc"));
// Copies the package's "tag" onto the buy button; BuyPackage reads it as the product id.
_p_price.setTag(_pm.Get((Object)("tag")));
return "";
}
/**
 * Builds one empty page template: 70% of the screen tall and full width, with an inset rounded
 * card that _packageslider_onbindviewholder fills in.
 */
public static String  _packageslider_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _p,int _viewtype) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _row_p = null;
anywheresoftware.b4a.objects.LabelWrapper _p_name = null;
anywheresoftware.b4a.objects.LabelWrapper _p_description = null;
anywheresoftware.b4a.objects.LabelWrapper _p_price = null;
_p.setHeight((int) (mostCurrent._activity.getHeight()*0.7));
_p.setWidth(mostCurrent._activity.getWidth());
_row_p = new anywheresoftware.b4a.objects.PanelWrapper();
// The card is inset 20dip from the top and left and is 80dip narrower and 40dip shorter than the
// page.
element._panel(mostCurrent.activityBA,_p,_row_p,"","",Common.DipToCurrent(20),Common.DipToCurrent(20),_p.getWidth()-Common.DipToCurrent(80),_p.getHeight()-Common.DipToCurrent(40));
lib._drawable2(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _row_p.getObject()),lib._adjustalpha(mostCurrent.activityBA,theme._clr_gray,10),theme._clr_gray,Common.DipToCurrent(2),Common.DipToCurrent(10));
// child 0
_p_name = new anywheresoftware.b4a.objects.LabelWrapper();
// Created 1 px tall and then sized to its text, so the divider below can be placed under it.
element._label(mostCurrent.activityBA,_row_p,_p_name,"","","\u0646\u0627\u0645 \u0628\u0633\u062a\u0647",theme._clr_graydark,35,theme._font_typography,Common.Gravity.CENTER,Common.DipToCurrent(10),0,_row_p.getWidth()-Common.DipToCurrent(20),1);
_p_name.setHeight(lib._lbl_height(mostCurrent.activityBA,_p_name));
// child 1
element._horizontalline(mostCurrent.activityBA,_row_p,theme._clr_graylight,Common.DipToCurrent(10),_p_name.getHeight()+_p_name.getTop(),_row_p.getWidth()-Common.DipToCurrent(20),Common.DipToCurrent(1));
// child 2
_p_description = new anywheresoftware.b4a.objects.LabelWrapper();
element._label(mostCurrent.activityBA,_row_p,_p_description,"",""," \u0628\u0633\u062a\u0647",theme._clr_txttitle,16,theme._font_light,Bit.Or(Common.Gravity.TOP,Common.Gravity.RIGHT),Common.DipToCurrent(15),_p_name.getTop()+_p_name.getHeight()+Common.DipToCurrent(10),_row_p.getWidth()-Common.DipToCurrent(30),1);
// child 3
_p_price = new anywheresoftware.b4a.objects.LabelWrapper();
// The buy button is pinned 65dip above the card's bottom, and the "BuyPackage" event name routes
// its taps to _buypackage_click.
element._label(mostCurrent.activityBA,_row_p,_p_price,"BuyPackage","","\u062e\u0631\u06cc\u062f \u0628\u0633\u062a\u0647",theme._clr_white,16,theme._font_bold,Common.Gravity.CENTER,Common.DipToCurrent(10),_row_p.getHeight()-Common.DipToCurrent(65),_row_p.getWidth()-Common.DipToCurrent(20),Common.DipToCurrent(50));
lib._drawable(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _p_price.getObject()),theme._clr_greendark,Common.DipToCurrent(50));
return "";
}
/**
 * Draws a section header at _top: a full-width divider through the label's vertical middle, then a
 * right-aligned label. The label is added after the line and filled with the background color, so
 * it hides the line behind the text. The caller advances _maintop by 30dip.
 */
public static String  _partitem(anywheresoftware.b4a.objects.PanelWrapper _parent,String _part,int _top) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
// The line is placed 14dip below _top, near the middle of the 30dip label.
element._horizontalline(mostCurrent.activityBA,_parent,theme._clr_graylight,Common.DipToCurrent(10),_top+Common.DipToCurrent(14),mostCurrent._activity.getWidth()-Common.DipToCurrent(30),Common.DipToCurrent(2));
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
element._label(mostCurrent.activityBA,_parent,_lbl,"","","\ud83d\udce6  "+_part,theme._clr_graydark,20,theme._font_bold,Bit.Or(Common.Gravity.RIGHT,Common.Gravity.CENTER_VERTICAL),0,_top,0,Common.DipToCurrent(30));
_lbl.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (0),(int) (0),(int) (0)});
_lbl.setColor(theme._clr_back);
_lbl.setWidth(lib._label_width(mostCurrent.activityBA,_lbl));
// Right-aligned 10dip from the screen edge, computed the same way as in _categoryitem.
_lbl.setLeft((int) (mostCurrent._activity.getWidth()-(_lbl.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)))));
return "";
}
/**
 * Only a toast is shown; a BuyPackage waiting on poolakey_connectionsucceed is not resumed.
 */
public static String  _poolakey_connectionfailed(B4AException _error) throws Exception{
Common.ToastMessageShow(BA.ObjectToCharSequence("\u062e\u0637\u0627 \u062f\u0631 \u0628\u062e\u0634 \u0641\u0631\u0648\u0634\u06af\u0627\u0647"),false);
return "";
}
// event target for Wait For
public static void  _poolakey_connectionsucceed() throws Exception{
}
/**
 * Shows the bundled privacy page from the app's assets in a transparent WebView that fills a panel
 * 80% of the screen tall, inside the main dialog.
 */
public static String  _privacy_policy_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.WebViewWrapper _wv = null;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.Initialize(mostCurrent.activityBA,"");
_p.setHeight((int) (mostCurrent._activity.getHeight()*0.8));
_wv = new anywheresoftware.b4a.objects.WebViewWrapper();
_wv.Initialize(mostCurrent.activityBA,"");
_wv.setColor(Common.Colors.Transparent);
_wv.LoadUrl("file:///android_asset/privacy_policy_webview.html");
_wv.setJavaScriptEnabled(true);
_wv.setZoomEnabled(false);
_p.AddView((android.view.View)(_wv.getObject()),(int) (0),(int) (0),mostCurrent._activity.getWidth(),_p.getHeight());
mostCurrent._iap_dialog._create(_p,theme._clr_back,true);
mostCurrent._iap_dialog._show_panel();
return "";
}
/**
 * Class object used by StartActivity and by the dialogs' _initialize to identify this module.
 */
public static Class<?> getObject() {
	return act_home.class;
}
@Override
public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        if (processBA == null) {
		    processBA = new BA(this.getApplicationContext(), null, null, "ir.seltarex.splusshop", "ir.seltarex.splusshop.act_home");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (act_home).");
				p.finish();
			}
        }
        // The process stays marked paused until afterFirstLayout raises activity_resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Drops the previous instance's BA reference; afterFirstLayout stores the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
	    WaitForLayout wl = new WaitForLayout();
        // WaitForLayout is posted here only when startFromActivity returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the layout has a non-zero width, then fixes the layout parameters to
	 * the measured size and runs afterFirstLayout once.
	 */
	static class WaitForLayout implements Runnable {

		public void run() {
			if (afterFirstLayout)
				return;
            // Ends the polling if the instance was paused before it was laid out; onPause sets
            // mostCurrent to null.
            if (mostCurrent == null)
                return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();

		}

	}
	/**
	 * Ordered setup for a newly laid-out instance: build activityBA, reset view ids, wrap the
	 * activity, run process and instance globals, raise activity_create, then activity_resume.
	 * Globals must come before create because _activity_create uses the wrappers that _globals
	 * makes.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "ir.seltarex.splusshop", "ir.seltarex.splusshop.act_home");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids restart from zero for every new instance.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new anywheresoftware.b4a.objects.ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;

        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "ir.seltarex.splusshop.act_home", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Runs main's process globals through reflection. Any failure is rethrown unchecked and
        // stops creation.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (act_home) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If another instance became current during activity_create, this one skips resume.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (act_home) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Asks for the options menu to be rebuilt now that activity_create has had its chance to
        // add items.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
        
        if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bmi.addToBar) {
			            android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The action bar home button becomes the activity_actionbarhomeclick event; any other item
    // goes to the default handling.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 @Override
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 @Override
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
       // Focus changes are forwarded only when a handler sub exists.
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		/**
		 * Raises the item's event with its title as sender and always consumes the click.
		 */
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    @Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == android.view.KeyEvent.KEYCODE_BACK && 
					android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			// A null or true result consumes the key. A false result for back finishes the
			// activity, which is what happens when _activity_keypress finds no dialog open.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    @Override
    public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls see it.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (act_home) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (act_home) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Once destroyed, this instance must not be finished again by the next onCreate.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
		if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
            // activity_resume is raised later from the message queue, not inside onResume.
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the instance weakly and raises activity_resume only if that instance is still
     * mostCurrent when the message runs; a pause in between cancels it.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;
        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<Activity>(activity);
        }
        public void run() {
            act_home mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (act_home) Resume **");
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
        }
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// Results go to processBA first, then to the hook with only the request and result codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raises the "globals" event, which runs _globals.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

    @Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            if (grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

/**
 * Looks up main's initializeProcessGlobals by reflection.
 */
public static void initializeProcessGlobals() {
    try {
        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
    } catch (Exception e) {
        throw new RuntimeException(e);
    }
}
/**
 * Sets up the dialogs, keyboard tracking, progress dialog and payment object before any view, then
 * builds the screen. The header slides down from above, and the progress spinner with its label
 * holds the space below until the server preload reply replaces it with products. It ends by
 * starting the preload.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
ImageViewWrapper _pattern = null;
PanelWrapper _privacy = null;
ImageViewWrapper _privacy_icon = null;
LabelWrapper _privacy_lbl = null;
LabelWrapper _app_title = null;
ImageViewWrapper _inbox = null;
ImageViewWrapper _setting = null;
LabelWrapper _balance_title = null;
LabelWrapper _currency = null;
int _item_size = 0;
int _item_offset = 0;
int _item_gap = 0;
mostCurrent._iap_dialog._initialize(mostCurrent.activityBA,getObject(),"");
mostCurrent._iap_editprofiledialog._initialize(mostCurrent.activityBA,getObject(),"profile");
mostCurrent._ime1.Initialize("ime1");
// Height events from the keyboard arrive as ime1_heightchanged, used to move the profile dialog.
mostCurrent._ime1.AddHeightChangedEvent(mostCurrent.activityBA);
mostCurrent._prgs._initialize(mostCurrent.activityBA);
// The payment object is built once per create with the key stored locally for the current market;
// BuyPackage later stores a server key in _rsa but does not rebuild this object.
_rsa = db_local._get_appdata(mostCurrent.activityBA,"rsa_"+main._market.toLowerCase());
mostCurrent._poolakey.Initialize().EnableSecurityCheck(_rsa).Build(processBA);
mostCurrent._activity.setColor(theme._clr_back);
lib._setstatusbarcolor(mostCurrent.activityBA,theme._clr_accent,false);
lib._setlightnavigationbar(mostCurrent.activityBA);
element._scrollview(mostCurrent.activityBA,(PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) mostCurrent._activity.getObject()),mostCurrent._home_sv,"MainScroll","",true,0,0,mostCurrent._activity.getWidth(),mostCurrent._activity.getHeight());
// header panel starts above the screen and slides in
element._panel(mostCurrent.activityBA,mostCurrent._home_sv.getPanel(),mostCurrent._mainmenu,"","",0,(int) (-mostCurrent._activity.getHeight()/3.5),mostCurrent._activity.getWidth(),(int) (mostCurrent._activity.getHeight()/3.5));
lib._set_custom_corner(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) mostCurrent._mainmenu.getObject()),theme._clr_accent,theme._clr_accent,0,0,0,Common.DipToCurrent(15),Common.DipToCurrent(15));
// Animates over 1000 ms down to _maintop, which _globals has just set to 0.
mostCurrent._mainmenu.SetLayoutAnimated(1000,0,_maintop,mostCurrent._activity.getWidth(),(int) (mostCurrent._activity.getHeight()/3.5));
lib._setcliptooutline(mostCurrent.activityBA,mostCurrent._mainmenu);
_pattern = new ImageViewWrapper();
// The background pattern is 16:9 relative to the header height: a 571 px header gives a 1015 px
// wide image.
element._imageview(mostCurrent.activityBA,mostCurrent._mainmenu,_pattern,"","","pattern.png",Common.Gravity.FILL,0,0,(int) (mostCurrent._mainmenu.getHeight()*1.7777777777777777),mostCurrent._mainmenu.getHeight());
// Moves the cursor 20dip below the header, where _simplemenu begins: 0 + 571 + 60 = 631 px at 3x
// density.
_maintop = _maintop+mostCurrent._mainmenu.getHeight()+Common.DipToCurrent(20);
_privacy = new PanelWrapper();
// The privacy button takes the right quarter of the header, less 10dip: left = 3/4 of the width,
// width = 1/4 − 10dip.
element._panel(mostCurrent.activityBA,mostCurrent._mainmenu,_privacy,"privacy_policy","",(int) (mostCurrent._activity.getWidth()*3/4.0),0,(int) (mostCurrent._activity.getWidth()/4.0-Common.DipToCurrent(10)),Common.DipToCurrent(30));
lib._drawable(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _privacy.getObject()),lib._adjustalpha(mostCurrent.activityBA,theme._clr_gray,100),Common.DipToCurrent(5));
_privacy_icon = new ImageViewWrapper();
element._imageview(mostCurrent.activityBA,_privacy,_privacy_icon,"","","usershield.png",Common.Gravity.FILL,_privacy.getWidth()-Common.DipToCurrent(30),Common.DipToCurrent(2),Common.DipToCurrent(25),Common.DipToCurrent(25));
_privacy_lbl = new LabelWrapper();
element._label(mostCurrent.activityBA,_privacy,_privacy_lbl,"","","\u062d\u0631\u06cc\u0645 \u062e\u0635\u0648\u0635\u06cc",theme._clr_txttitle,10,theme._font_bold,Common.Gravity.CENTER,Common.DipToCurrent(5),0,_privacy.getWidth()-Common.DipToCurrent(40),Common.DipToCurrent(30));
_app_title = new LabelWrapper();
element._label(mostCurrent.activityBA,mostCurrent._mainmenu,_app_title,"","","\u0645\u0645\u0628\u0631\u200c\u0628\u06af\u06cc\u0631 \u0633\u0631\u0648\u0634",theme._clr_txttitle,20,theme._font_bold,Common.Gravity.CENTER,(int) ((mostCurrent._activity.getWidth()-Common.DipToCurrent(160))/2.0),0,Common.DipToCurrent(160),Common.DipToCurrent(30));
_inbox = new ImageViewWrapper();
element._imageview(mostCurrent.activityBA,mostCurrent._mainmenu,_inbox,"inbox","","inbox.png",Common.Gravity.FILL,Common.DipToCurrent(10),0,Common.DipToCurrent(25),Common.DipToCurrent(25));
// A 10dip dot overlapping the top-right corner of the inbox icon, 8dip in from its right edge.
element._panel(mostCurrent.activityBA,mostCurrent._mainmenu,mostCurrent._newmessagebadge,"","",_inbox.getLeft()+_inbox.getWidth()-Common.DipToCurrent(8),_inbox.getTop()+Common.DipToCurrent(1),Common.DipToCurrent(10),Common.DipToCurrent(10));
lib._drawable(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) mostCurrent._newmessagebadge.getObject()),theme._clr_reddark,50);
mostCurrent._newmessagebadge.setVisible(_hasnewmessage());
_setting = new ImageViewWrapper();
element._imageview(mostCurrent.activityBA,mostCurrent._mainmenu,_setting,"setting","","settings.png",Common.Gravity.FILL,Common.DipToCurrent(45),0,Common.DipToCurrent(25),Common.DipToCurrent(25));
_balance_title = new LabelWrapper();
element._label(mostCurrent.activityBA,mostCurrent._mainmenu,_balance_title,"","","\u0627\u0639\u062a\u0628\u0640\u0640\u0627\u0631 \u0641\u0639\u0640\u0627\u0644 \u062d\u0633\u0640\u0640\u0627\u0628",theme._clr_txttitle,15,theme._font_light,Common.Gravity.CENTER,(int) ((mostCurrent._activity.getWidth()-Common.DipToCurrent(200))/2.0),Common.DipToCurrent(50),Common.DipToCurrent(200),Common.DipToCurrent(30));
_balance_title.setHeight(lib._lbl_height(mostCurrent.activityBA,_balance_title));
// Same balance parsing and formatting as _activity_resume. The label is then sized to its text and
// centered.
element._label(mostCurrent.activityBA,mostCurrent._mainmenu,mostCurrent._balance,"","",lib._en2fa(mostCurrent.activityBA,Common.NumberFormat((int) Double.parseDouble(db_local._get_userdata(mostCurrent.activityBA,"balance")),0,0)),theme._clr_txttitle,40,theme._font_bold,Common.Gravity.CENTER,(int) ((mostCurrent._activity.getWidth()-Common.DipToCurrent(200))/2.0),_balance_title.getTop()+_balance_title.getHeight(),Common.DipToCurrent(200),Common.DipToCurrent(50));
mostCurrent._balance.setPadding(new int[]{0,0,Common.DipToCurrent(10),0});
mostCurrent._balance.setSingleLine(true);
mostCurrent._balance.setHeight(lib._lbl_height(mostCurrent.activityBA,mostCurrent._balance));
mostCurrent._balance.setWidth(lib._label_width(mostCurrent.activityBA,mostCurrent._balance));
mostCurrent._balance.setLeft((int) ((mostCurrent._activity.getWidth()-mostCurrent._balance.getWidth())/2.0));
_currency = new LabelWrapper();
// The currency label sits 5dip right of the balance, with its bottom 10dip above the balance's
// bottom (top = balance bottom − 35dip, height 25dip).
element._label(mostCurrent.activityBA,mostCurrent._mainmenu,_currency,"","","Toman",theme._clr_txttitle,10,theme._font_bold,Bit.Or(Common.Gravity.LEFT,Common.Gravity.BOTTOM),mostCurrent._balance.getLeft()+mostCurrent._balance.getWidth()+Common.DipToCurrent(5),mostCurrent._balance.getTop()+mostCurrent._balance.getHeight()-Common.DipToCurrent(35),Common.DipToCurrent(100),Common.DipToCurrent(25));
// five menu items spread evenly along the bottom of the header
_item_size = Common.DipToCurrent(50);
// Menu buttons start 1.7 × size above the header's bottom, leaving room for their captions.
_item_offset = (int) (_item_size*1.7);
// Six equal gaps around five buttons: gap = (W − 5·size) / 6. With W = 1080 and size = 150 px, gap
// = 55 and the lefts are 55, 260, 465, 670 and 875, leaving 55 px after the last.
_item_gap = (int) ((mostCurrent._activity.getWidth()-_item_size*5)/6.0);
_menuitem(mostCurrent._mainmenu,_item_gap,mostCurrent._mainmenu.getHeight()-_item_offset,"support","support.png","\u067e\u0634\u062a\u06cc\u0628\u0627\u0646\u06cc",_item_size);
_menuitem(mostCurrent._mainmenu,_item_gap*2+_item_size,mostCurrent._mainmenu.getHeight()-_item_offset,"orders","order.png","\u0633\u0641\u0627\u0631\u0634\u0627\u062a",_item_size);
_menuitem(mostCurrent._mainmenu,_item_gap*3+_item_size*2,mostCurrent._mainmenu.getHeight()-_item_offset,"profile","account.png","\u067e\u0631\u0648\u0641\u0627\u06cc\u0644",_item_size);
_menuitem(mostCurrent._mainmenu,_item_gap*4+_item_size*3,mostCurrent._mainmenu.getHeight()-_item_offset,"shop","shop.png","\u0634\u0627\u0631\u0698 \u062d\u0633\u0627\u0628",_item_size);
_menuitem(mostCurrent._mainmenu,_item_gap*5+_item_size*4,mostCurrent._mainmenu.getHeight()-_item_offset,"paylist","paycheque.png","\u062a\u0631\u0627\u06a9\u0646\u0634 \u0647\u0627",_item_size);
// The spinner is centered 50dip below the header. It and its label are removed by
// _result_onsucsess once products arrive.
element._progressbar(mostCurrent.activityBA,mostCurrent._home_sv.getPanel(),mostCurrent._prograss,theme._clr_accent,(int) ((mostCurrent._activity.getWidth()-Common.DipToCurrent(25))/2.0),mostCurrent._mainmenu.getTop()+mostCurrent._mainmenu.getHeight()+Common.DipToCurrent(50),Common.DipToCurrent(25),Common.DipToCurrent(25));
element._label(mostCurrent.activityBA,mostCurrent._home_sv.getPanel(),mostCurrent._prograss_lbl,"","","\u062f\u0631\u062d\u0627\u0644 \u0628\u0627\u0631\u06af\u06cc\u0631\u06cc \u062f\u0627\u062f\u0647 \u0647\u0627",theme._clr_txtsub,13,theme._font_light,Common.Gravity.CENTER,Common.DipToCurrent(10),mostCurrent._prograss.getTop()+mostCurrent._prograss.getHeight(),mostCurrent._activity.getWidth()-Common.DipToCurrent(20),Common.DipToCurrent(30));
// Until products are added, the scrollable area ends at the loading label.
mostCurrent._home_sv.getPanel().setHeight(mostCurrent._prograss_lbl.getTop()+mostCurrent._prograss_lbl.getHeight());
db_server._preload(mostCurrent.activityBA);
return "";
}
public static String  _process_globals() throws Exception{
// Creates _messagelist empty and clears _rsa at the process level.
_messagelist = new List();
_rsa = "";
return "";
}
/**
 * A product card's tag is its product id. It is passed through a static field of act_productpage
 * before that activity starts.
 */
public static String  _productpanel_click() throws Exception{
PanelWrapper _pnl = null;
_pnl = new PanelWrapper();
_pnl = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) Common.Sender(mostCurrent.activityBA));
act_productpage._product_id = (int) BA.ObjectToNumber(_pnl.getTag());
Common.StartActivity(processBA,act_productpage.getObject());
return "";
}
/**
 * Event target for "result_onsucsess", the reply to the product preload. An "ok" reply replaces
 * the loading views with the product list; any other log value shows its "msg" as a toast.
 */
public static String  _result_onsucsess(String _result,Object _tag) throws Exception{
String _resp = "";
Map _m = null;
_resp = lib._decrypt(mostCurrent.activityBA,_result);
if (_resp.contains("log")) {
_m = new Map();
lib._parser2map(mostCurrent.activityBA,_resp,0);
if (_resp.contains("log")) {
_m = new Map();
_m = lib._parser2map(mostCurrent.activityBA,_resp,0);
if (!_m.Get("log").equals("ok")) {
Common.ToastMessageShow(BA.ObjectToCharSequence(_m.Get("msg")),false);
return "";
}
// The loading views are removed only on an "ok" reply, so an error toast leaves the spinner in
// place.
mostCurrent._prograss.RemoveView();
mostCurrent._prograss_lbl.RemoveView();
main._jao.initialaizJsonString(_resp);
// The "msg" value is a JSON string holding the flat product rows that _simplemenu groups into
// parts and categories.
mostCurrent._lst_simplemode = lib._parser2list(mostCurrent.activityBA,main._jao.getString("msg"));
_simplemenu();
} else {
Common.ToastMessageShow(BA.ObjectToCharSequence(_resp),false);
}
}
return "";
}
/**
 * Adds a rounded button to a row. Its tag joins type and value with ",,,", for example type "id"
 * and value "abc" give "id,,,abc", which _orderbtn_click splits back apart.
 */
public static String  _rowbtn(PanelWrapper _parent,String _text,String _type,String _value,int _textcolor,int _backcolor,int _left,int _top,int _width,int _height) throws Exception{
LabelWrapper _btn = null;
_btn = new LabelWrapper();
// tag is read back by OrderBtn_Click
element._label(mostCurrent.activityBA,_parent,_btn,"OrderBtn",_type+",,,"+_value,_text,_textcolor,14,theme._font_light,Common.Gravity.CENTER,_left,_top,_width,_height);
lib._drawable(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _btn.getObject()),_backcolor,Common.DipToCurrent(50));
return "";
}
/**
 * Adds a title and value pair at _top: the title is measured and right-aligned 10dip from the
 * edge, and the value fills from 10dip up to 30dip left of the title on one ellipsized line. For a
 * 1020 px parent, a 200 px title and 3x density, the title's left is 790 and the value is 700 px
 * wide.
 */
public static String  _rowdetails(PanelWrapper _parent,int _top,String _title,String _value) throws Exception{
LabelWrapper _lbl_title = null;
LabelWrapper _lbl_value = null;
_lbl_title = new LabelWrapper();
element._label(mostCurrent.activityBA,_parent,_lbl_title,"","",_title,theme._clr_txttitle,15,theme._font_light,Bit.Or(Common.Gravity.RIGHT,Common.Gravity.CENTER_VERTICAL),Common.DipToCurrent(10),_top,_parent.getWidth()-Common.DipToCurrent(20),Common.DipToCurrent(25));
_lbl_title.setWidth(lib._label_width(mostCurrent.activityBA,_lbl_title));
_lbl_title.setLeft(_parent.getWidth()-(_lbl_title.getWidth()+Common.DipToCurrent(10)));
_lbl_value = new LabelWrapper();
element._label(mostCurrent.activityBA,_parent,_lbl_value,"","",_value,theme._clr_txttitle,15,theme._font_light,Bit.Or(Common.Gravity.LEFT,Common.Gravity.CENTER_VERTICAL),Common.DipToCurrent(10),_top,_lbl_title.getLeft()-Common.DipToCurrent(30),Common.DipToCurrent(25));
lib._setellipsize(mostCurrent.activityBA,_lbl_value,1);
return "";
}
/**
 * Save button of the profile dialog; it sends the edited name or id field.
 */
public static void  _saveprofile_click() throws Exception{
ResumableSub_saveProfile_Click rsub = new ResumableSub_saveProfile_Click(null);
rsub.resume(processBA, null);
}
// sends the edited profile to the server and restarts the app on success
public static class ResumableSub_saveProfile_Click extends BA.ResumableSub {
public ResumableSub_saveProfile_Click(ir.seltarex.splusshop.act_home parent) {
this.parent = parent;
}
ir.seltarex.splusshop.act_home parent;
String _result = "";
Object _tag = null;
String _resp_simple = "";
Map _m = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
mostCurrent._prgs._show("\u062f\u0631\u062d\u0627\u0644 \u0627\u0631\u0633\u0627\u0644 \u062a\u063a\u06cc\u06cc\u0631\u0627\u062a",false);
// The edited text is sent as is; the reply arrives on request_onsucsess.
db_server._userprofileeditting(mostCurrent.activityBA,mostCurrent._username_edt.getText());
Common.WaitFor("request_onsucsess", processBA, this, null);
this.state = 11;
return;
case 11:
this.state = 1;
_result = (String) result[0];
_tag = result[1];
mostCurrent._prgs._dismiss();
_resp_simple = lib._decrypt(mostCurrent.activityBA,_result);
if (true) break;

case 1:
this.state = 10;
// A reply without "log" is shown raw in a toast.
if (_resp_simple.contains("log")) {
this.state = 3;
}else {
this.state = 9;
}if (true) break;

case 3:
this.state = 4;
_m = new Map();
_m = lib._parser2map(mostCurrent.activityBA,_resp_simple,0);
if (true) break;

case 4:
this.state = 7;
// On "ok" the profile dialog closes and the app restarts through main so the new profile is
// loaded. State 7 still follows, so the reply's "msg" toast appears for both success and failure.
if (_m.Get("log").equals("ok")) {
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
mostCurrent._iap_editprofiledialog._close();
mostCurrent._activity.Finish();
Common.StartActivity(processBA,main.getObject());
if (true) break;

case 7:
this.state = 10;
Common.ToastMessageShow(BA.ObjectToCharSequence(_m.Get("msg")),false);
if (true) break;

case 9:
this.state = 10;
Common.ToastMessageShow(BA.ObjectToCharSequence(_resp_simple),false);
if (true) break;

case 10:
this.state = -1;
if (true) break;
}
}
}
}
/**
 * Precondition: _messagelist is not empty. Its only caller runs it after _hasnewmessage returned
 * true, which requires at least one entry.
 */
public static String  _setnewmessage() throws Exception{
Map _mp = null;
_mp = new Map();
_mp = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _messagelist.Get(0));
db_local._set_lastmessagedate(mostCurrent.activityBA,BA.ObjectToString(_mp.Get("event_date")));
return "";
}
/**
 * Builds the settings sheet at 20% of the screen height, holding a title, a dark-theme label and a
 * checkbox. The checkbox's "DarkTheme" event goes to _darktheme_checkedchange.
 */
public static String  _setting_click() throws Exception{
PanelWrapper _p = null;
ScrollViewWrapper _sv = null;
int _loc_top = 0;
LabelWrapper _title = null;
LabelWrapper _dark_lbl = null;
CompoundButtonWrapper.CheckBoxWrapper _dark_chk = null;
_p = new PanelWrapper();
_p.Initialize(mostCurrent.activityBA,"");
_p.setHeight((int) (mostCurrent._activity.getHeight()*0.2));
_sv = new ScrollViewWrapper();
element._scrollview(mostCurrent.activityBA,_p,_sv,"","",true,0,0,mostCurrent._activity.getWidth(),_p.getHeight());
_loc_top = Common.DipToCurrent(10);
_title = new LabelWrapper();
element._label(mostCurrent.activityBA,_sv.getPanel(),_title,"","","\u067e\u0648\u0633\u062a\u0647 \u0628\u0631\u0646\u0627\u0645\u0647",theme._clr_txttitle,18,theme._font_bold,Bit.Or(Common.Gravity.RIGHT,Common.Gravity.CENTER_VERTICAL),Common.DipToCurrent(10),_loc_top,mostCurrent._activity.getWidth()-Common.DipToCurrent(20),Common.DipToCurrent(30));
_loc_top = _loc_top+_title.getHeight()+Common.DipToCurrent(15);
_dark_lbl = new LabelWrapper();
element._label(mostCurrent.activityBA,_sv.getPanel(),_dark_lbl,"","","\u067e\u0648\u0633\u062a\u0647 \u062a\u06cc\u0631\u0647 \u0628\u0631\u0646\u0627\u0645\u0647",theme._clr_txttitle,15,theme._font_bold,Bit.Or(Common.Gravity.RIGHT,Common.Gravity.CENTER_VERTICAL),Common.DipToCurrent(10),_loc_top,mostCurrent._activity.getWidth()-Common.DipToCurrent(30),Common.DipToCurrent(20));
_loc_top = _loc_top+_dark_lbl.getHeight()+Common.DipToCurrent(10);
_dark_chk = new CompoundButtonWrapper.CheckBoxWrapper();
_dark_chk.Initialize(mostCurrent.activityBA,"DarkTheme");
// Starts from the stored theme, so a change event carries the user's new choice.
_dark_chk.setChecked(db_local._gettheme(mostCurrent.activityBA));
_dark_chk.setGravity(Common.Gravity.LEFT);
// The checkbox sits on the left, 5dip above the label's top, opposite the right-aligned label
// text.
_sv.getPanel().AddView((View) _dark_chk.getObject(),Common.DipToCurrent(20),_dark_lbl.getTop()-Common.DipToCurrent(5),Common.DipToCurrent(30),Common.DipToCurrent(30));
_sv.getPanel().setHeight(_loc_top+Common.DipToCurrent(10));
mostCurrent._iap_dialog._create(_p,theme._clr_back,true);
mostCurrent._iap_dialog._show_panel();
return "";
}
/**
 * Dispatches the round header buttons by the tag given to _menuitem. Both "support" and "report"
 * open the admin link from app data, and "star" opens the market rating page. Unknown tags do
 * nothing.
 */
public static String  _setting_item_click() throws Exception{
PanelWrapper _item = null;
_item = new PanelWrapper();
_item = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) Common.Sender(mostCurrent.activityBA));
switch (BA.switchObjectToInt(_item.getTag(),"support","orders","profile","shop","paylist","report","star")) {
case 0: {
lib._openbrowser(mostCurrent.activityBA,db_local._get_appdata(mostCurrent.activityBA,"admin_id"));
break; }
case 1: {
_myorderlist();
break; }
case 2: {
_showeditprofile();
break; }
case 3: {
_showpackages();
break; }
case 4: {
_showmyshoplist();
break; }
case 5: {
lib._openbrowser(mostCurrent.activityBA,db_local._get_appdata(mostCurrent.activityBA,"admin_id"));
break; }
case 6: {
lib._openrattingpage(mostCurrent.activityBA,main._market);
break; }
}
return "";
}
/**
 * Builds the profile sheet with a caption, a text field prefilled from the stored "name" and a
 * save button routed to saveProfile_Click, then shows it in the profile dialog, which the keyboard
 * handler can move.
 */
public static String  _showeditprofile() throws Exception{
PanelWrapper _p = null;
LabelWrapper _caption = null;
CSBuilder _cs = null;
LabelWrapper _save = null;
_p = new PanelWrapper();
_p.Initialize(mostCurrent.activityBA,"");
_p.setHeight((int) (mostCurrent._activity.getHeight()/2.0));
_caption = new LabelWrapper();
element._label(mostCurrent.activityBA,_p,_caption,"","","",theme._clr_txttitle,16,theme._font_light,Bit.Or(Common.Gravity.RIGHT,Common.Gravity.CENTER_VERTICAL),Common.DipToCurrent(10),Common.DipToCurrent(10),mostCurrent._activity.getWidth()-Common.DipToCurrent(20),Common.DipToCurrent(25));
_cs = new CSBuilder();
_cs.Initialize();
_cs.Color(theme._clr_txttitle).Append(BA.ObjectToCharSequence("\u0634\u0645\u0627\u0631\u0647 \u062a\u0645\u0627\u0633 \u06cc\u0627 \u0622\u06cc\u062f\u06cc \u062a\u0644\u06af\u0631\u0627\u0645")).Pop();
_cs.Color(theme._clr_orangedark).Size(12).Append(BA.ObjectToCharSequence("(\u0628\u0631\u0627\u06cc \u067e\u06cc\u06af\u06cc\u0631\u06cc \u0633\u0641\u0627\u0631\u0634\u0627\u062a)")).PopAll();
_caption.setText(BA.ObjectToCharSequence(_cs.getObject()));
element._edittext(mostCurrent.activityBA,_p,mostCurrent._username_edt,"","",db_local._get_userdata(mostCurrent.activityBA,"name"),"\u0634\u0645\u0627\u0631\u0647 \u06cc\u0627 \u0622\u06cc\u062f\u06cc \u062e\u0648\u062f \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f",theme._clr_txttitle,16,theme._font_light,Bit.Or(Common.Gravity.RIGHT,Common.Gravity.CENTER_VERTICAL),Common.DipToCurrent(10),_caption.getTop()+_caption.getHeight()+Common.DipToCurrent(5),mostCurrent._activity.getWidth()-Common.DipToCurrent(20),Common.DipToCurrent(45));
lib._drawable2(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) mostCurrent._username_edt.getObject()),Common.Colors.Transparent,theme._clr_graylight,Common.DipToCurrent(1),Common.DipToCurrent(7));
mostCurrent._username_edt.setPadding(new int[]{Common.DipToCurrent(10),0,Common.DipToCurrent(10),0});
_save = new LabelWrapper();
element._label(mostCurrent.activityBA,_p,_save,"saveProfile","save","\u0630\u062e\u06cc\u0631\u0647 \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0645\u0646",theme._clr_white,16,theme._font_bold,Common.Gravity.CENTER,Common.DipToCurrent(10),mostCurrent._username_edt.getTop()+mostCurrent._username_edt.getHeight()+Common.DipToCurrent(15),mostCurrent._activity.getWidth()-Common.DipToCurrent(20),Common.DipToCurrent(50));
lib._drawable(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _save.getObject()),theme._clr_greendark,Common.DipToCurrent(10));
// The panel starts at half the screen height and is shrunk to end 5dip below the save button.
_p.setHeight(_save.getHeight()+_save.getTop()+Common.DipToCurrent(5));
mostCurrent._iap_editprofiledialog._create(_p,theme._clr_back,true);
mostCurrent._iap_editprofiledialog._add_header("\u0627\u0637\u0644\u0627\u0639\u0627\u062a \u067e\u0631\u0648\u0641\u0627\u06cc\u0644","\u200c ",theme._clr_txttitle,theme._clr_txtsub,theme._font_light);
mostCurrent._iap_editprofiledialog._show_panel();
return "";
}
/**
 * Started from the "paylist" menu item; the reply arrives on the same event name that ShowPackages
 * and BuyPackage wait for.
 */
public static void  _showmyshoplist() throws Exception{
ResumableSub_ShowMyShopList rsub = new ResumableSub_ShowMyShopList(null);
rsub.resume(processBA, null);
}
// loads the user's top-ups from the server and lists them in the bottom dialog
public static class ResumableSub_ShowMyShopList extends BA.ResumableSub {
public ResumableSub_ShowMyShopList(ir.seltarex.splusshop.act_home parent) {
this.parent = parent;
}
ir.seltarex.splusshop.act_home parent;
String _result = "";
Object _tag = null;
String _resp_simple = "";
Map _m = null;
List _items = null;
PanelWrapper _p = null;
ScrollViewWrapper _sv = null;
int _top = 0;
int _i = 0;
Map _item = null;
PanelWrapper _row = null;
int step19;
int limit19;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
mostCurrent._prgs._show("\u062f\u0631\u062d\u0627\u0644 \u062f\u0631\u06cc\u0627\u0641\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a",false);
db_server._getmyshoplist(mostCurrent.activityBA);
// Waits on "package_onsucsess", the same event name used by BuyPackage and ShowPackages.
Common.WaitFor("package_onsucsess", processBA, this, null);
this.state = 21;
return;
case 21:
this.state = 1;
_result = (String) result[0];
_tag = result[1];
mostCurrent._prgs._dismiss();
_resp_simple = lib._decrypt(mostCurrent.activityBA,_result);
if (true) break;

case 1:
this.state = 20;
if (_resp_simple.contains("log")) {
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_m = new Map();
_m = lib._parser2map(mostCurrent.activityBA,_resp_simple,0);
if (true) break;

case 4:
this.state = 19;
if (_resp_simple.contains("log")) {
this.state = 6;
}else {
this.state = 18;
}if (true) break;

case 6:
this.state = 7;
_m = new Map();
_m = lib._parser2map(mostCurrent.activityBA,_resp_simple,0);
if (true) break;

case 7:
this.state = 16;
if (_m.Get("log").equals("ok")) {
this.state = 9;
}else {
this.state = 15;
}if (true) break;

case 9:
this.state = 10;
main._jao.initialaizJsonString(_resp_simple);
_items = new List();
// Here "msg" is a JSON array, parsed straight into the list of top-up maps.
_items = lib._parser2list(mostCurrent.activityBA,main._jao.getJsonArray("msg").toString());
_p = new PanelWrapper();
_p.Initialize(mostCurrent.activityBA,"");
_p.setHeight((int) (mostCurrent._activity.getHeight()*0.75));
_sv = new ScrollViewWrapper();
element._scrollview(mostCurrent.activityBA,_p,_sv,"","",true,0,0,mostCurrent._activity.getWidth(),_p.getHeight());
_top = Common.DipToCurrent(5);
if (true) break;

case 10:
this.state = 13;
step19 = 1;
// The loop runs over states 22 (test), 12 (body) and 23 (increment). An empty list draws no rows
// but still opens the dialog.
limit19 = _items.getSize()-1;
_i = 0;
this.state = 22;
if (true) break;

case 12:
this.state = 23;
_item = new Map();
_item = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _items.Get(_i));
_row = new PanelWrapper();
element._panel(mostCurrent.activityBA,_sv.getPanel(),_row,"OrderPanel",BA.ObjectToString(_item.Get("id")),Common.DipToCurrent(10),_top,mostCurrent._activity.getWidth()-Common.DipToCurrent(20),Common.DipToCurrent(50));
lib._drawable2(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _row.getObject()),theme._clr_back,theme._clr_accent,Common.DipToCurrent(1),Common.DipToCurrent(7));
// Each top-up row has two details, amount and purchase date, at 5dip and 30dip, in a fixed 60dip
// row.
_rowdetails(_row,Common.DipToCurrent(5),"\u0645\u06cc\u0632\u0627\u0646 \u0634\u0627\u0631\u0698",lib._en2fa(mostCurrent.activityBA,Common.NumberFormat((int) BA.ObjectToNumber(_item.Get("value")),0,0)));
_rowdetails(_row,Common.DipToCurrent(30),"\u062a\u0627\u0631\u06cc\u062e \u062e\u0631\u06cc\u062f",lib._en2fa(mostCurrent.activityBA,lib._date_time_convert(mostCurrent.activityBA,BA.ObjectToString(_item.Get("created_at")),"date")));
_row.setHeight(Common.DipToCurrent(60));
_top = _top+_row.getHeight()+Common.DipToCurrent(5);
if (true) break;

case 13:
this.state = 16;
_sv.getPanel().setHeight(_top+Common.DipToCurrent(10));
mostCurrent._iap_dialog._create(_p,theme._clr_back,true);
mostCurrent._iap_dialog._show_panel();
if (true) break;

case 15:
this.state = 16;
Common.ToastMessageShow(BA.ObjectToCharSequence(_m.Get("msg")),false);
if (true) break;

case 16:
this.state = 19;
if (true) break;

case 18:
this.state = 19;
// A reply without "log" is shown raw in a toast.
Common.ToastMessageShow(BA.ObjectToCharSequence(_resp_simple),false);
if (true) break;

case 19:
this.state = 20;
if (true) break;

case 20:
this.state = -1;
if (true) break;

case 22:
this.state = 13;
if ((step19 > 0 && _i <= limit19) || (step19 < 0 && _i >= limit19)) this.state = 12;
if (true) break;

case 23:
this.state = 22;
_i += step19;
if (true) break;
}
}
}
}
/**
 * Started from the "shop" menu item.
 */
public static void  _showpackages() throws Exception{
ResumableSub_ShowPackages rsub = new ResumableSub_ShowPackages(null);
rsub.resume(processBA, null);
}
// loads the packages from the server and shows them in a slider
public static class ResumableSub_ShowPackages extends BA.ResumableSub {
public ResumableSub_ShowPackages(ir.seltarex.splusshop.act_home parent) {
this.parent = parent;
}
ir.seltarex.splusshop.act_home parent;
String _result = "";
Object _tag = null;
String _resp_simple = "";
Map _m = null;
PanelWrapper _p = null;
Wrapper _slider = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
mostCurrent._prgs._show("\u062f\u0631\u062d\u0627\u0644 \u062f\u0631\u06cc\u0627\u0641\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a",false);
db_server._getpackages(mostCurrent.activityBA);
Common.WaitFor("package_onsucsess", processBA, this, null);
this.state = 17;
return;
case 17:
this.state = 1;
_result = (String) result[0];
_tag = result[1];
mostCurrent._prgs._dismiss();
_resp_simple = lib._decrypt(mostCurrent.activityBA,_result);
if (true) break;

case 1:
this.state = 16;
if (_resp_simple.contains("log")) {
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_m = new Map();
_m = lib._parser2map(mostCurrent.activityBA,_resp_simple,0);
if (true) break;

case 4:
this.state = 15;
if (_resp_simple.contains("log")) {
this.state = 6;
}else {
this.state = 14;
}if (true) break;

case 6:
this.state = 7;
_m = new Map();
_m = lib._parser2map(mostCurrent.activityBA,_resp_simple,0);
if (true) break;

case 7:
this.state = 12;
if (_m.Get("log").equals("ok")) {
this.state = 9;
}else {
this.state = 11;
}if (true) break;

case 9:
this.state = 12;
main._jao.initialaizJsonString(_resp_simple);
// _packagelist is replaced before setItemCount, because binding reads entries by position from it.
mostCurrent._packagelist = lib._parser2list(mostCurrent.activityBA,main._jao.getJsonArray("msg").toString());
_p = new PanelWrapper();
_p.Initialize(mostCurrent.activityBA,"");
// The host panel is 71% of the screen height, slightly taller than the 70% pages, leaving room for
// the indicator dots 10dip from the bottom.
_p.setHeight((int) (mostCurrent._activity.getHeight()*0.71));
_slider = new Wrapper();
_slider.Initialize(mostCurrent.activityBA,"PackageSlider");
_p.AddView(_slider.getObject(),0,0,mostCurrent._activity.getWidth(),_p.getHeight());
// The page count equals the package count; an empty list gives an empty slider.
_slider.setItemCount(mostCurrent._packagelist.getSize());
_slider.Indicators().LeftMargin(0).BottomMargin(Common.DipToCurrent(10)).Radius(Common.DipToCurrent(3)).AnimationType(3).SelectedColor(theme._clr_bronze).UnSelectedColor(theme._clr_gold).DotsPadding(Common.DipToCurrent(8)).StrokeWidth(0.5F).Build();
_slider.Transformer().MultiplePagerScaleIn(Common.DipToCurrent(40),0,0.1F);
_slider.Show();
mostCurrent._iap_dialog._create(_p,theme._clr_back,true);
mostCurrent._iap_dialog._show_panel();
if (true) break;

case 11:
this.state = 12;
Common.ToastMessageShow(BA.ObjectToCharSequence(_m.Get("msg")),false);
if (true) break;

case 12:
this.state = 15;
if (true) break;

case 14:
this.state = 15;
Common.ToastMessageShow(BA.ObjectToCharSequence(_resp_simple),false);
if (true) break;

case 15:
this.state = 16;
if (true) break;

case 16:
this.state = -1;
if (true) break;
}
}
}
}
/**
 * Walks the preloaded rows in order and appends to the home scroll panel at _maintop. A part
 * header is added when part_id changes and a category header when category_id changes, then a
 * product card. Rows with a "null" or zero product_id are skipped. Any error in one row is logged
 * and that row is skipped without stopping the rest.
 */
public static String  _simplemenu() throws Exception{
int _limit = 0;
// Both trackers start at 0, so the first valid row gets both headers unless its ids are 0. Rows
// must arrive grouped by part and category, or headers repeat.
int _part_id = 0;
int _category_id = 0;
Map _item = null;
int _product_id = 0;
PanelWrapper _product = null;
LabelWrapper _name = null;
LabelWrapper _buy = null;
LabelWrapper _price = null;
CSBuilder _cs = null;
_limit = mostCurrent._lst_simplemode.getSize()-1;
for (int _i = 0; _i <= _limit; _i++) {
_item = new Map();
_item = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) mostCurrent._lst_simplemode.Get(_i));
// A "null" product id, in any letter case, counts as 0 and the row is skipped.
_product_id = BA.ObjectToString(_item.Get("product_id")).toLowerCase().equals("null") ? 0 : (int) BA.ObjectToNumber(_item.Get("product_id"));
if (_product_id != 0) {
try {
// a new part or category starts a new header row
if ((int) BA.ObjectToNumber(_item.Get("part_id")) != _part_id) {
_partitem(mostCurrent._home_sv.getPanel(),BA.ObjectToString(_item.Get("part_name")),_maintop);
_part_id = (int) BA.ObjectToNumber(_item.Get("part_id"));
_maintop += Common.DipToCurrent(30);
}
if ((int) BA.ObjectToNumber(_item.Get("category_id")) != _category_id) {
_categoryitem(mostCurrent._home_sv.getPanel(),BA.ObjectToString(_item.Get("category_name")),BA.ObjectToString(_item.Get("category_desc")),_maintop);
_category_id = (int) BA.ObjectToNumber(_item.Get("category_id"));
_maintop += Common.DipToCurrent(45);
}
_product = new PanelWrapper();
element._panel(mostCurrent.activityBA,mostCurrent._home_sv.getPanel(),_product,"ProductPanel",BA.NumberToString(_product_id),Common.DipToCurrent(15),_maintop,mostCurrent._activity.getWidth()-Common.DipToCurrent(30),Common.DipToCurrent(80));
lib._drawable2(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _product.getObject()),theme._clr_back,theme._clr_gray,Common.DipToCurrent(1),Common.DipToCurrent(7));
_name = new LabelWrapper();
element._label(mostCurrent.activityBA,_product,_name,"","",BA.ObjectToString(_item.Get("product_name")),theme._clr_graydark,17,theme._font_bold,Bit.Or(Common.Gravity.RIGHT,Common.Gravity.CENTER_VERTICAL),Common.DipToCurrent(80),Common.DipToCurrent(5),_product.getWidth()-Common.DipToCurrent(95),0);
// Twice the measured height reserves two lines for the product name.
_name.setHeight(lib._lbl_height(mostCurrent.activityBA,_name)*2);
// The card height follows the name: 5dip top margin, name, 5dip bottom margin.
_product.setHeight(_name.getTop()+_name.getHeight()+Common.DipToCurrent(5));
_buy = new LabelWrapper();
// The buy label is vertically centered: top = (cardHeight − 30dip) / 2.
element._label(mostCurrent.activityBA,_product,_buy,"","","\u062e\u0631\u06cc\u0640\u0640\u062f",theme._clr_graydark,14,theme._font_bold,Common.Gravity.CENTER,Common.DipToCurrent(5),(int) ((_product.getHeight()-Common.DipToCurrent(30))/2.0),Common.DipToCurrent(65),Common.DipToCurrent(30));
lib._drawable(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _buy.getObject()),theme._clr_accent,Common.DipToCurrent(25));
_price = new LabelWrapper();
// The price block starts 10dip right of the buy label. Its text is replaced below and its width
// measured, which then decides where the name starts.
element._label(mostCurrent.activityBA,_product,_price,"","",BA.ObjectToString(_item.Get("unit_price"))+"\u062a\u0648\u0645\u0627\u0646",theme._clr_greendark,17,theme._font_bold,Common.Gravity.CENTER,_buy.getLeft()+_buy.getWidth()+Common.DipToCurrent(10),0,Common.DipToCurrent(95),_product.getHeight());
_cs = new CSBuilder();
_cs.Initialize();
_cs.Color(theme._clr_greendark).Size(15).Typeface(theme._font_bold.getObject()).Alignment(BA.getEnumFromString(Layout.Alignment.class,"ALIGN_CENTER")).Append(BA.ObjectToCharSequence(lib._en2fa(mostCurrent.activityBA,Common.NumberFormat((int) BA.ObjectToNumber(_item.Get("unit_price")),0,0))+" \u062a\u0648\u0645\u0640\u0640\u0627\u0646"+"\n")).Pop();
_cs.Color(theme._clr_txtsub).Size(10).Typeface(theme._font_light.getObject()).Append(BA.ObjectToCharSequence("\u0628\u0647 \u0627\u0632\u0627\u06cc \u0647\u0631 "+lib._en2fa(mostCurrent.activityBA,Common.NumberFormat((int) BA.ObjectToNumber(_item.Get("unit_count")),0,0))+" \u0648\u0627\u062d\u062f")).PopAll();
_price.setText(BA.ObjectToCharSequence(_cs.getObject()));
_price.setWidth(lib._label_width(mostCurrent.activityBA,_price));
// The name starts right after the price block and extends to 15dip from the card's right edge.
_name.setLeft(_price.getLeft()+_price.getWidth());
_name.setWidth(_product.getWidth()-(_name.getLeft()+Common.DipToCurrent(15)));
// The next card begins 5dip below this one.
_maintop = _maintop+_product.getHeight()+Common.DipToCurrent(5);
} catch (Exception e) {
processBA.setLastException(e);
Common.LogImpl("72490416",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
}
}
}
// After the loop the scrollable height is exactly the cursor, with no extra bottom margin.
mostCurrent._home_sv.getPanel().setHeight(_maintop);
return "";
}
// event targets for Wait For
public static void  _orders_onsucsess(String _result,Object _tag) throws Exception{
}
public static void  _package_onsucsess(String _result,Object _tag) throws Exception{
}
/**
 * Awaited by PurchaseSucceed and saveProfile_Click. The tag is declared String here, and
 * PurchaseSucceed casts result[1] to String.
 */
public static void  _request_onsucsess(String _result,String _tag) throws Exception{
}
/**
 * Awaited by PurchaseSucceed after it requests fresh user data.
 */
public static void  _result_userdata_onsucsess(String _result,Object _tag) throws Exception{
}
}
