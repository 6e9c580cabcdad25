/*
 * Shows one product, taken from a server response, as a purchase screen and lets the user order an
 * amount or submit a rating. Android lifecycle callbacks pass through the process-wide processBA,
 * which raises the activity_create, pay_click, rate_click and edt_textchanged subs below. Creation
 * waits for the first layout pass. It then builds a per-activity BA, initializes globals and
 * raises activity_create, which requests the product for the static _product_id and suspends until
 * result_onsucsess delivers the encrypted reply. It then stacks four panels vertically. Typing an
 * amount checks it against _min_value and _max_value and reprices it from _price_per_item. Pay and
 * rate clicks send requests through db_server and suspend on WaitFor until their callbacks fire.
 */
package ir.seltarex.splusshop;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Most state is static so it survives across instances of this screen. addMenuItem is how the BA
 * runtime hands menu items to the activity before onCreateOptionsMenu renders them.
 */
public class act_productpage extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause unless dontPause is set. Deferred
	 * runnables and every event sub reach views through it, so code that finds it null or pointing
	 * at another instance returns early.
	 */
	public static act_productpage mostCurrent;
	/**
	 * Reset to false by each onCreate. WaitForLayout stops polling once it is true, so
	 * afterFirstLayout runs once per created instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create in this process has been raised. It is passed as that
	 * sub's firsttime argument and gates the SHELL event.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created by the first onCreate in the process and reused by later instances. It looks up
	 * subs, raises every event and runs every hook.
	 */
	public static BA processBA;
	/**
	 * Bound to this instance's layout and null until afterFirstLayout runs. onResume uses that
	 * null to tell that creation has not finished yet.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate finishes it
     * so that only one instance stays alive, and the weak reference does not keep it in memory.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps the activity marked as running and
     * leaves mostCurrent in place.
     */
    public static boolean dontPause;

	 /**
	  * Cached result of subExists. Null means not yet checked, and each one is looked up at most
	  * once per instance.
	  */
	 private Boolean onKeySubExist = null;
	 private Boolean onKeyUpSubExist = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
		mostCurrent = this; 
        // Only the first instance in the process builds processBA and loads its subs. Later
        // instances skip this and instead finish the paused instance remembered in previousOne,
        // unless that instance is this one.
        if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "ir.seltarex.splusshop", "ir.seltarex.splusshop.act_productpage");
			processBA.loadHtSubs(this.getClass());
	        // The screen density is stored once in BALayout for dip-to-pixel conversion.
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (act_productpage).");
				p.finish();
			}
		}
        // The activity stays marked as paused until afterFirstLayout clears the flag after
        // activity_create.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Drops the shared reference to any earlier activity BA. afterFirstLayout installs the new
        // one once the layout exists.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The 5 ms layout poll is posted here only when startFromActivity returns true. wl is also
        // passed to it as an argument.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has been measured, then runs afterFirstLayout on
	 * mostCurrent. A stale poll stops as soon as the flag is set or mostCurrent is null.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
            if (mostCurrent == null)
                return;
            
			// A width of 0 means the first measure pass has not happened yet, so the poll
			// reschedules itself.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured pixel size into the layout params, fixing the root at that size.
			// activity_create later reads these dimensions through getWidth.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * The order matters: new activity BA, reset view ids, activity wrapper, shell events, process
	 * globals, globals, activity_create, and finally resume.
	 */
	private void afterFirstLayout() {
        // A newer instance may have replaced this one while the layout poll was waiting.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "ir.seltarex.splusshop", "ir.seltarex.splusshop.act_productpage");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // View ids restart at 0 for each newly built activity.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "ir.seltarex.splusshop.act_productpage", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // _globals, raised through initializeGlobals, creates _prgs, _head, the edit texts and the
        // labels. activity_create initializes those objects immediately, so it must run after both
        // initializers.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (act_productpage) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Checked again because activity_create runs app code that may switch mostCurrent to
		// another instance. In that case this instance raises no resume.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (act_productpage) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection on API 11 and later so the menu is rebuilt
        // from items added during create. A failure is only printed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            try {
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
	/**
	 * Items are kept in the order added. The list is created on first use and stays null if no
	 * items are ever added.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action-bar home button is enabled only when an activity_actionbarhomeclick sub
            // exists. Reflection failures are printed and do not stop menu creation.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook returning true takes over menu creation completely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
        // With no registered items this returns false, so no options menu is shown.
        if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bmi.addToBar) {
				        // On API 11 and later, items flagged addToBar are shown in the action bar
				        // when there is room.
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with BA.cul and then suffixed. For example, an item
			// with event "Save" raises "save_click" with the item title as sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // The home button raises activity_actionbarhomeclick and consumes the selection. Other items
    // go to the superclass.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // The hook's return value is ignored and the menu is always shown.
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // Raised only when the sub exists, with hasFocus as its single argument.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
}
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			// Returns true so the click is consumed and Android does not also route it through
			// onOptionsItemSelected.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Gives the BA runtime the class of this activity.
     */
    public static Class<?> getObject() {
		return act_productpage.class;
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A hook returning true consumes the key before any sub sees it.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later, Back is posted to the handler and consumed immediately. The
			// sub's answer then decides later whether finish() runs.
			if (keyCode == KeyEvent.KEYCODE_BACK && 
					Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed hke = new HandleKeyDelayed();
				hke.kc = keyCode;
				BA.handler.post(hke);
				return true;
			}
			else {
				// Other keys are handled inline. If the sub returns false, the key falls through
				// to default handling.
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
		/**
		 * A null or true result from activity_keypress consumes the key. A false result for Back
		 * calls finish() and still returns true, and a false result for any other key returns
		 * false. For example, a sub returning false for KEYCODE_BACK closes the screen.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    @Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Same pattern as onKeyDown but without the Back special case. A null or true result from
        // activity_keyup consumes the key.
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
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent so later getIntent calls see the newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
    }
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null until afterFirstLayout runs. An instance paused before that point
        // raises no pause, since it never raised create.
        if (_activity == null)
            return;
		// Only the instance in front reports a pause.
		if (this != mostCurrent)
			return;
        Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (act_productpage) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (act_productpage) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // With dontPause set, the activity stays marked as running and mostCurrent keeps pointing
        // here.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance that pauses without finishing is remembered so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false; 
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }
	@Override 
	public void onResume() {
		super.onResume();
        // Every resume makes this the front instance, even before creation has finished.
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Resume is posted rather than raised inline. ResumeMessage checks again that this
        	// instance is still current before raising it.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the activity weakly. It runs only if that activity is still mostCurrent, then clears
     * the paused flag and raises activity_resume.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			act_productpage current = mostCurrent;
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (act_productpage) Resume **");
		    if (current != mostCurrent)
                return;
            processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		// processBA receives the full result. The hook gets only the two codes, not the intent
		// data.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
    }
	/**
	 * Raises the globals sub, which is _globals below, recreating this screen's view wrappers.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Loops to permissions.length and indexes grantResults at the same position, so
        // grantResults must be at least as long. Each event carries the permission name and
        // whether it was granted.
        for (int i = 0;i < permissions.length;i++) {
            // One event is raised for each permission.
            Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
    /**
     * Calls initializeProcessGlobals on the package's main class by reflection. Any failure,
     * including a missing class or method, is rethrown as a RuntimeException and stops creation.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public Common __c = null;
/**
 * The product's rating from the server, truncated to an int. The arc shows it times 10 on a 0 to
 * 50 scale, and rate_click compares the arc against it to detect a new choice.
 */
public static int _rate_value = 0;
/**
 * Set from min_count and max_count in the product reply. edt_textchanged accepts an amount only if
 * min <= amount <= max.
 */
public static int _min_value = 0;
public static int _max_value = 0;
/**
 * Read by activity_create, pay_click and rate_click. In this class it is assigned only by the
 * reset to 0 in _process_globals.
 */
public static int _product_id = 0;
/**
 * The amount input, whose tag is "value". This tag is the only one edt_textchanged acts on.
 */
public EditTextWrapper _value_edt = null;
public EditTextWrapper _link_edt = null;
public LabelWrapper _value_lbl = null;
public LabelWrapper _price_lbl = null;
/**
 * A label used as the buy button. Its event name "pay" raises pay_click, and it stays disabled
 * until a valid amount is typed.
 */
public LabelWrapper _paybtn = null;
/**
 * unit_price divided by unit_count. For example, 5000 for 1000 units gives 5.0 per unit.
 */
public static double _price_per_item = 0;
public ir.seltarex.splusshop.ia_progressdialog _prgs = null;
public ir.seltarex.splusshop.ia_header _head = null;
public ir.seltarex.splusshop.ia_arcprogressbar _rate_arc = null;
public IME _ime1 = null;
public ir.seltarex.splusshop.main _main = null;
public ir.seltarex.splusshop.db_server _db_server = null;
public ir.seltarex.splusshop.act_home _act_home = null;
public ir.seltarex.splusshop.theme _theme = null;
public ir.seltarex.splusshop.db_local _db_local = null;
public ir.seltarex.splusshop.element _element = null;
public ir.seltarex.splusshop.lib _lib = null;
public ir.seltarex.splusshop.starter _starter = null;
/**
 * Starts the resumable sub with a null parent. It runs until the first WaitFor, then continues
 * when result_onsucsess is raised.
 */
public static void  _activity_create(boolean _firsttime) throws Exception{
ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null,_firsttime);
rsub.resume(processBA, null);
}
/**
 * A state machine that keeps its locals in fields so they survive suspension. State 11 resumes
 * with the server reply, state 6 builds the screen, state 8 reports an error and closes, and state
 * 10 dismisses the progress dialog.
 */
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(ir.seltarex.splusshop.act_productpage parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
ir.seltarex.splusshop.act_productpage parent;
boolean _firsttime;
String _result = "";
Object _tag = null;
String _resp_simple = "";
Map _m = null;
Map _item = null;
int _top = 0;
PanelWrapper _product_details_pnl = null;
PanelWrapper _product_link_pnl = null;
LabelWrapper _lbl = null;
PanelWrapper _invoice_pnl = null;
LabelWrapper _lbl_title = null;
LabelWrapper _lbl_caption = null;
PanelWrapper _ratting_pnl = null;
LabelWrapper _lbl_rate = null;
CSBuilder _cs = null;
PanelWrapper _ratting_details_pnl = null;
LabelWrapper _insert_rate = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each case sets the next state and breaks back into the loop. resume returns only at state -1
    // or when suspending on WaitFor.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// The progress dialog and header must be initialized before they are shown or styled. The dialog
// opened here is closed at state 10.
mostCurrent._prgs._initialize(mostCurrent.activityBA);
mostCurrent._head._initialize(mostCurrent.activityBA);
mostCurrent._ime1.Initialize("");
mostCurrent._head._similarheader("\u062e\u0631\u06cc\u062f \u0645\u062d\u0635\u0648\u0644");
mostCurrent._activity.setColor(mostCurrent._theme._clr_back);
mostCurrent._prgs._show("\u062f\u0631\u062d\u0627\u0644 \u062f\u0631\u06cc\u0627\u0641\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0645\u062d\u0635\u0648\u0644",false);
mostCurrent._db_server._getproductdata(mostCurrent.activityBA,BA.NumberToString(_product_id));
// Suspends this sub until result_onsucsess fires. Execution continues at state 11 with result
// holding {reply, tag}.
Common.WaitFor("result_onsucsess", processBA, this, null);
this.state = 11;
return;
case 11:
this.state = 1;
_result = (String) result[0];
_tag = result[1];
// The raw reply is encrypted. Every later check works on the decrypted text.
_resp_simple = mostCurrent._lib._decrypt(mostCurrent.activityBA,_result);
if (true) break;

case 1:
this.state = 10;
// A decrypted reply without the text "log" jumps straight to state 10, which only dismisses the
// progress dialog and builds no panels.
if (_resp_simple.contains("log")) { 
this.state = 3;
}
if (true) break;

case 3:
this.state = 4;
_m = new Map();
_m = mostCurrent._lib._parser2map(mostCurrent.activityBA,_resp_simple,(int) (0));
if (true) break;

case 4:
this.state = 9;
// Panels are built only when the map has a "log" key and its "msg" value is longer than 20
// characters. Otherwise state 8 shows "msg" as a toast and closes the screen.
if (_m.ContainsKey((Object)("log")) && BA.ObjectToString(_m.Get((Object)("msg"))).length()>20) { 
this.state = 6;
}
else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
// The reply is read again through _jao to get "msg" as a string. That string is then parsed into
// _item, the product record used for the rest of the layout.
mostCurrent._main._jao.initialaizJsonString(_resp_simple);
_item = new Map();
_item = mostCurrent._lib._parser2map(mostCurrent.activityBA,mostCurrent._main._jao.getString("msg"),(int) (0));
_min_value = (int) (BA.ObjectToNumber(_item.Get((Object)("min_count"))));
_max_value = (int) (BA.ObjectToNumber(_item.Get((Object)("max_count"))));
// Both fields are cast to int before a double division. For example, 5000 / 1000 gives 5.0, and a
// unit_count of 0 yields Infinity rather than throwing.
_price_per_item = (int) (BA.ObjectToNumber(_item.Get((Object)("unit_price"))))/(double)(int) (BA.ObjectToNumber(_item.Get((Object)("unit_count"))));
_rate_value = (int) (BA.ObjectToNumber(_item.Get((Object)("rate"))));
// _top starts 10dip below the header. Each panel then advances it by its own height plus a 10dip
// gap.
_top = (int) (mostCurrent._head._head.getTop()+mostCurrent._head._head.getHeight()+Common.DipToCurrent(10));
// product details panel
_product_details_pnl = new PanelWrapper();
// The panel is created with height 0 and sized to 110dip after its rows. The four rows sit at 5,
// 30, 55 and 80dip, each 25dip tall, ending at 105dip.
mostCurrent._element._panel(mostCurrent.activityBA,(PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) mostCurrent._activity.getObject()),_product_details_pnl,"","",Common.DipToCurrent(15),_top,(int) (mostCurrent._activity.getWidth()-Common.DipToCurrent(30)),(int) (0));
mostCurrent._lib._drawable2(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _product_details_pnl.getObject()),mostCurrent._theme._clr_back,mostCurrent._theme._clr_accent,Common.DipToCurrent(2),Common.DipToCurrent(10));
_rowdetails(_product_details_pnl,Common.DipToCurrent(5),"\u0646\u0627\u0645 \u0645\u062d\u0635\u0648\u0644",BA.ObjectToString(_item.Get((Object)("name"))));
_rowdetails(_product_details_pnl,Common.DipToCurrent(30),"\u0642\u06cc\u0645\u062a \u0647\u0631 "+mostCurrent._lib._en2fa(mostCurrent.activityBA,Common.NumberFormat((int) (BA.ObjectToNumber(_item.Get((Object)("unit_count")))),(int) (0),(int) (0)))+" \u0648\u0627\u062d\u062f",mostCurrent._lib._en2fa(mostCurrent.activityBA,Common.NumberFormat((int) (BA.ObjectToNumber(_item.Get((Object)("unit_price")))),(int) (0),(int) (0)))+" \u062a\u0648\u0645\u0627\u0646");
_rowdetails(_product_details_pnl,Common.DipToCurrent(55),"\u062d\u062f\u0627\u0642\u0644 \u0633\u0641\u0627\u0631\u0634",mostCurrent._lib._en2fa(mostCurrent.activityBA,Common.NumberFormat((int) (BA.ObjectToNumber(_item.Get((Object)("min_count")))),(int) (0),(int) (0)))+" \u0648\u0627\u062d\u062f");
_rowdetails(_product_details_pnl,Common.DipToCurrent(80),"\u062d\u062f\u0627\u06a9\u062b\u0631 \u0633\u0641\u0627\u0631\u0634",mostCurrent._lib._en2fa(mostCurrent.activityBA,Common.NumberFormat((int) (BA.ObjectToNumber(_item.Get((Object)("max_count")))),(int) (0),(int) (0)))+" \u0648\u0627\u062d\u062f");
_product_details_pnl.setHeight(Common.DipToCurrent(110));
_top = (int) (_top+_product_details_pnl.getHeight()+Common.DipToCurrent(10));
// link and order amount panel
_product_link_pnl = new PanelWrapper();
mostCurrent._element._panel(mostCurrent.activityBA,(PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) mostCurrent._activity.getObject()),_product_link_pnl,"","",Common.DipToCurrent(15),_top,(int) (mostCurrent._activity.getWidth()-Common.DipToCurrent(30)),Common.DipToCurrent(120));
mostCurrent._lib._drawable2(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _product_link_pnl.getObject()),mostCurrent._theme._clr_back,mostCurrent._theme._clr_accent,Common.DipToCurrent(2),Common.DipToCurrent(10));
_lbl = new LabelWrapper();
mostCurrent._element._label(mostCurrent.activityBA,_product_link_pnl,_lbl,"","","\u205c  \u0622\u062f\u0631\u0633 \u0635\u0641\u062d\u0647\u060c \u06a9\u0627\u0646\u0627\u0644\u060c \u06af\u0631\u0648\u0647 \u06cc\u0627 \u067e\u0633\u062a \u062e\u0648\u062f \u0631\u0627 \u0628\u062f\u0648\u0646 \u0639\u0644\u0627\u0645\u062a\u200c\u200c\u0647\u0627\u06cc \u0627\u0636\u0627\u0641\u0647 \u0645\u062b\u0644 ' @ ' \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f. \u0645\u062d\u0635\u0648\u0644 \u062e\u0631\u06cc\u062f\u0627\u0631\u06cc \u0634\u062f\u0647 \u067e\u0633 \u0627\u0632 \u0627\u0639\u062a\u0628\u0627\u0631\u0633\u0646\u062c\u06cc \u062f\u0631 \u0627\u06cc\u0646 \u0622\u062f\u0631\u0633 \u067e\u06cc\u0627\u062f\u0647\u200c\u0633\u0627\u0632\u06cc \u0645\u06cc\u200c\u0634\u0648\u062f",mostCurrent._theme._clr_txttitle,(int) (14),mostCurrent._theme._font_light,Bit.Or(Gravity.RIGHT,Gravity.CENTER_VERTICAL),Common.DipToCurrent(10),Common.DipToCurrent(10),(int) (_product_link_pnl.getWidth()-Common.DipToCurrent(20)),Common.DipToCurrent(25));
// The label is resized to fit its wrapped text, so the input rows below start under its real
// height.
_lbl.setHeight(mostCurrent._lib._lbl_height(mostCurrent.activityBA,_lbl));
_rowinput(_product_link_pnl,(int) (_lbl.getTop()+_lbl.getHeight()+Common.DipToCurrent(10)),"\ud83d\udd17 \u0622\u062f\u0631\u0633 \u0635\u0641\u062d\u0647",mostCurrent._link_edt,"link","\u0622\u06cc\u062f\u06cc \u06cc\u0627 \u0644\u06cc\u0646\u06a9");
// This row is placed from _link_edt's bottom, so the previous _rowinput call must already have
// positioned _link_edt.
_rowinput(_product_link_pnl,(int) (mostCurrent._link_edt.getTop()+mostCurrent._link_edt.getHeight()+Common.DipToCurrent(10)),"\ud83e\uddee \u0645\u0642\u062f\u0627\u0631 \u0633\u0641\u0627\u0631\u0634",mostCurrent._value_edt,"value","\u062a\u0639\u062f\u0627\u062f \u0633\u0641\u0627\u0631\u0634");
mostCurrent._value_edt.setInputType(mostCurrent._value_edt.INPUT_TYPE_NUMBERS);
// The panel height is shrunk to end 10dip below the amount field.
_product_link_pnl.setHeight((int) (mostCurrent._value_edt.getTop()+mostCurrent._value_edt.getHeight()+Common.DipToCurrent(10)));
_top = (int) (_top+_product_link_pnl.getHeight()+Common.DipToCurrent(10));
// invoice panel
_invoice_pnl = new PanelWrapper();
mostCurrent._element._panel(mostCurrent.activityBA,(PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) mostCurrent._activity.getObject()),_invoice_pnl,"","",Common.DipToCurrent(15),_top,(int) (mostCurrent._activity.getWidth()-Common.DipToCurrent(30)),0);
mostCurrent._lib._drawable2(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _invoice_pnl.getObject()),mostCurrent._theme._clr_back,mostCurrent._theme._clr_accent,Common.DipToCurrent(2),Common.DipToCurrent(10));
_lbl_title = new LabelWrapper();
mostCurrent._element._label(mostCurrent.activityBA,_invoice_pnl,_lbl_title,"","","\u0631\u0633\u06cc\u062f \u062e\u0631\u06cc\u062f",mostCurrent._theme._clr_txttitle,(int) (16),mostCurrent._theme._font_bold,(int) (Gravity.CENTER),Common.DipToCurrent(10),Common.DipToCurrent(5),(int) (_invoice_pnl.getWidth()-Common.DipToCurrent(20)),Common.DipToCurrent(25));
_lbl_caption = new LabelWrapper();
mostCurrent._element._label(mostCurrent.activityBA,_invoice_pnl,_lbl_caption,"","","\u0645\u06cc\u0632\u0627\u0646 \u0633\u0641\u0627\u0631\u0634",mostCurrent._theme._clr_txttitle,(int) (15),mostCurrent._theme._font_light,Bit.Or(Gravity.RIGHT,Gravity.CENTER_VERTICAL),Common.DipToCurrent(10),(int) (_lbl_title.getTop()+_lbl_title.getHeight()+Common.DipToCurrent(20)),(int) (_invoice_pnl.getWidth()-Common.DipToCurrent(20)),Common.DipToCurrent(25));
// _value_lbl shares the caption's top and width. Left gravity puts it on the same line as the
// right-aligned caption, starting in red at zero.
mostCurrent._element._label(mostCurrent.activityBA,_invoice_pnl,mostCurrent._value_lbl,"","",mostCurrent._lib._en2fa(mostCurrent.activityBA,"0 (\u06a9\u0645\u062a\u0631 \u0627\u0632 \u062d\u062f\u0627\u0642\u0644)"),mostCurrent._theme._clr_red,(int) (15),mostCurrent._theme._font_bold,Bit.Or(Gravity.LEFT,Gravity.CENTER_VERTICAL),Common.DipToCurrent(10),_lbl_caption.getTop(),(int) (_invoice_pnl.getWidth()-Common.DipToCurrent(20)),Common.DipToCurrent(25));
_lbl_caption = new LabelWrapper();
mostCurrent._element._label(mostCurrent.activityBA,_invoice_pnl,_lbl_caption,"","","\u0647\u0632\u06cc\u0646\u0647 \u067e\u0631\u062f\u0627\u062e\u062a\u06cc",mostCurrent._theme._clr_txttitle,(int) (15),mostCurrent._theme._font_light,Bit.Or(Gravity.RIGHT,Gravity.CENTER_VERTICAL),Common.DipToCurrent(10),(int) (mostCurrent._value_lbl.getTop()+mostCurrent._value_lbl.getHeight()+Common.DipToCurrent(5)),(int) (_invoice_pnl.getWidth()-Common.DipToCurrent(20)),Common.DipToCurrent(25));
mostCurrent._element._label(mostCurrent.activityBA,_invoice_pnl,mostCurrent._price_lbl,"","",mostCurrent._lib._en2fa(mostCurrent.activityBA,"0 \u062a\u0648\u0645\u0627\u0646"),mostCurrent._theme._clr_greendark,(int) (15),mostCurrent._theme._font_bold,Bit.Or(Gravity.LEFT,Gravity.CENTER_VERTICAL),Common.DipToCurrent(10),_lbl_caption.getTop(),(int) (_invoice_pnl.getWidth()-Common.DipToCurrent(20)),Common.DipToCurrent(25));
// Event name "pay" links this label to pay_click. It starts disabled until edt_textchanged accepts
// an amount.
mostCurrent._element._label(mostCurrent.activityBA,_invoice_pnl,mostCurrent._paybtn,"pay","","\u062e\u0640\u0640\u0631\u06cc\u0640\u0640\u062f \u0645\u0640\u062d\u0635\u0648\u0644",mostCurrent._theme._clr_gray,(int) (15),mostCurrent._theme._font_bold,(int) (Gravity.CENTER),Common.DipToCurrent(10),(int) (mostCurrent._price_lbl.getTop()+mostCurrent._price_lbl.getHeight()+Common.DipToCurrent(20)),(int) (_invoice_pnl.getWidth()-Common.DipToCurrent(20)),Common.DipToCurrent(45));
mostCurrent._lib._drawable(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) mostCurrent._paybtn.getObject()),mostCurrent._theme._clr_accent,Common.DipToCurrent(100));
mostCurrent._paybtn.setEnabled(false);
_invoice_pnl.setHeight((int) (mostCurrent._paybtn.getTop()+mostCurrent._paybtn.getHeight()+Common.DipToCurrent(10)));
_top = (int) (_top+_invoice_pnl.getHeight()+Common.DipToCurrent(10));
// rating panel
_ratting_pnl = new PanelWrapper();
mostCurrent._element._panel(mostCurrent.activityBA,(PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) mostCurrent._activity.getObject()),_ratting_pnl,"","",Common.DipToCurrent(15),_top,(int) (mostCurrent._activity.getWidth()-Common.DipToCurrent(30)),Common.DipToCurrent(200));
mostCurrent._lib._drawable2(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _ratting_pnl.getObject()),mostCurrent._theme._clr_back,mostCurrent._theme._clr_accent,Common.DipToCurrent(2),Common.DipToCurrent(10));
_lbl_title = new LabelWrapper();
mostCurrent._element._label(mostCurrent.activityBA,_ratting_pnl,_lbl_title,"","","\u0645\u06cc\u0632\u0627\u0646 \u0631\u0636\u0627\u06cc\u062a \u0627\u0632 \u0645\u062d\u0635\u0648\u0644",mostCurrent._theme._clr_txttitle,(int) (16),mostCurrent._theme._font_bold,(int) (Gravity.CENTER),Common.DipToCurrent(10),Common.DipToCurrent(5),(int) (_invoice_pnl.getWidth()-Common.DipToCurrent(20)),Common.DipToCurrent(25));
// The arc runs from 0 to 50, so a rating of 4 becomes position 40. It animates from 0 over 2000
// ms, and the following setcursorposition also sets the final value directly.
mostCurrent._rate_arc._initialize(mostCurrent.activityBA,mostCurrent._theme._clr_graylight,Common.DipToCurrent(2),(int) (0),mostCurrent._theme._clr_accent,mostCurrent._theme._clr_green,(int) (50));
mostCurrent._rate_arc._setminmax((int) (0),(int) (50));
mostCurrent._rate_arc._animatecursorposition((int) (0),(int) (_rate_value*10),(long) (2000));
mostCurrent._rate_arc._setcursorposition((int) (_rate_value*10));
mostCurrent._rate_arc._setviewrotation((float) (180));
// The user can drag the arc. rate_click treats a position different from _rate_value times 10 as a
// new rating.
mostCurrent._rate_arc._setusercanchange(true);
_ratting_pnl.AddView((View)(mostCurrent._rate_arc._customview.getObject()),Common.DipToCurrent(10),(int) (_lbl_title.getTop()+_lbl_title.getHeight()),Common.DipToCurrent(170),Common.DipToCurrent(170));
_lbl_rate = new LabelWrapper();
// Covers the top half of the 170dip arc with bottom-centered text, so the rating text sits at the
// arc's middle.
mostCurrent._element._label(mostCurrent.activityBA,_ratting_pnl,_lbl_rate,"","","",mostCurrent._theme._clr_txttitle,(int) (15),mostCurrent._theme._font_bold,Bit.Or(Gravity.BOTTOM,Gravity.CENTER_HORIZONTAL),Common.DipToCurrent(10),(int) (_lbl_title.getTop()+_lbl_title.getHeight()),Common.DipToCurrent(170),(int) (Common.DipToCurrent(170)/(double)2));
_cs = new CSBuilder();
// Builds a smaller gray "5 / " prefix followed by the larger rating. Pop closes the first style
// and PopAll closes the rest.
_cs.Initialize().Color(mostCurrent._theme._clr_gray).Size((int) (17)).Append(BA.ObjectToCharSequence(mostCurrent._lib._en2fa(mostCurrent.activityBA,BA.NumberToString(5))+" / ")).Pop();
_cs.Color(mostCurrent._theme._clr_graydark).Size((int) (25)).Append(BA.ObjectToCharSequence(mostCurrent._lib._en2fa(mostCurrent.activityBA,BA.ObjectToString(_item.Get((Object)("rate")))))).PopAll();
_lbl_rate.setText(BA.ObjectToCharSequence(_cs.getObject()));
_ratting_details_pnl = new PanelWrapper();
// Placed right of the arc: 10dip arc left + 170dip arc width + 5dip gap = 185dip. The width of
// panel minus 195dip leaves 10dip on the right.
mostCurrent._element._panel(mostCurrent.activityBA,_ratting_pnl,_ratting_details_pnl,"","",Common.DipToCurrent(185),(int) (_lbl_title.getTop()+_lbl_title.getHeight()+Common.DipToCurrent(5)),(int) (_ratting_pnl.getWidth()-Common.DipToCurrent(195)),(int) (_ratting_pnl.getHeight()-(_lbl_title.getTop()+_lbl_title.getHeight()+Common.DipToCurrent(10))));
_rowdetails(_ratting_details_pnl,Common.DipToCurrent(5),"\u0628\u0627\u0632\u062f\u06cc\u062f",mostCurrent._lib._en2fa(mostCurrent.activityBA,Common.NumberFormat((int) (BA.ObjectToNumber(_item.Get((Object)("view")))),(int) (0),(int) (0))));
_rowdetails(_ratting_details_pnl,Common.DipToCurrent(30),"\u062a\u0639\u062f\u0627\u062f \u0627\u0645\u062a\u06cc\u0627\u0632",mostCurrent._lib._en2fa(mostCurrent.activityBA,Common.NumberFormat((int) (BA.ObjectToNumber(_item.Get((Object)("rate_count")))),(int) (0),(int) (0))));
_rowdetails(_ratting_details_pnl,Common.DipToCurrent(55),"\u0645\u06cc\u0627\u0646\u06af\u06cc\u0646 \u0627\u0645\u062a\u06cc\u0627\u0632",mostCurrent._lib._en2fa(mostCurrent.activityBA,BA.ObjectToString(_item.Get((Object)("rate")))));
_insert_rate = new LabelWrapper();
// Event name "rate" links this label to rate_click.
mostCurrent._element._label(mostCurrent.activityBA,_ratting_pnl,_insert_rate,"rate","","\u062b\u0628\u062a \u0627\u0645\u062a\u06cc\u0627\u0632 \u0645\u0646",mostCurrent._theme._clr_graydark,(int) (15),mostCurrent._theme._font_bold,(int) (Gravity.CENTER),Common.DipToCurrent(10),(int) (_lbl_rate.getTop()+_lbl_rate.getHeight()+Common.DipToCurrent(20)),(int) (_invoice_pnl.getWidth()-Common.DipToCurrent(20)),Common.DipToCurrent(45));
mostCurrent._lib._drawable(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _insert_rate.getObject()),mostCurrent._theme._clr_accent,Common.DipToCurrent(100));
_ratting_pnl.setHeight((int) (_insert_rate.getTop()+_insert_rate.getHeight()+Common.DipToCurrent(10)));
_top = (int) (_top+_ratting_pnl.getHeight()+Common.DipToCurrent(10));
 if (true) break;

case 8:
this.state = 9;
// Error path: the server's "msg" is shown as a toast and the activity is finished.
Common.ToastMessageShow(BA.ObjectToCharSequence(_m.Get((Object)("msg"))),false);
mostCurrent._activity.Finish();
 if (true) break;

case 9:
this.state = 10;
 if (true) break;

case 10:
this.state = -1;
// Every branch ends here, so the progress dialog shown at state 0 is always dismissed.
mostCurrent._prgs._dismiss();
if (true) break;
}
}
}
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Shared handler for edit texts created with the event name "edt". Only the one tagged "value" is
 * processed, and any other tag returns through the default case.
 */
public static String  _edt_textchanged(String _old,String _new) throws Exception{
EditTextWrapper _sender = null;
int _value = 0;
_sender = new EditTextWrapper();
_sender = (EditTextWrapper) AbsObjectWrapper.ConvertToWrapper(_sender, (EditText)(Common.Sender(mostCurrent.activityBA)));
// Unchanged text returns without touching the labels.
if (_old.equals(_new)) { 
if (true) return "";};
// switchObjectToInt gives 0 when the tag equals "value", which selects the only handled case.
switch (BA.switchObjectToInt(_sender.getTag(),(Object)("value"))) {
case 0: {
try {
// Empty text counts as 0. Text is parsed as a double and truncated, so "12.7" becomes 12.
// Non-numeric text throws and is caught below, leaving the labels unchanged.
_value = (int) (BA.ObjectToNumber(_new.length()>0 ? (Object)((int) Double.parseDouble(_new)) : (Object)(0)));
// Below the minimum, the field and labels turn red, the price reads zero and pay is disabled. For
// example, 50 typed against a minimum of 100.
if (_value<_min_value) { 
mostCurrent._value_edt.setTextColor(mostCurrent._theme._clr_red);
mostCurrent._value_lbl.setTextColor(mostCurrent._theme._clr_red);
mostCurrent._paybtn.setTextColor(mostCurrent._theme._clr_gray);
mostCurrent._value_lbl.setText(BA.ObjectToCharSequence(mostCurrent._lib._en2fa(mostCurrent.activityBA,Common.NumberFormat(_value,(int) (0),(int) (0)))+" (\u06a9\u0645\u062a\u0631 \u0627\u0632 \u062d\u062f\u0627\u0642\u0644) "));
mostCurrent._price_lbl.setText(BA.ObjectToCharSequence(mostCurrent._lib._en2fa(mostCurrent.activityBA,"0 \u062a\u0648\u0645\u0627\u0646")));
mostCurrent._paybtn.setEnabled(false);
 }else if(_value>_max_value) { 
mostCurrent._value_edt.setTextColor(mostCurrent._theme._clr_red);
mostCurrent._value_lbl.setTextColor(mostCurrent._theme._clr_red);
mostCurrent._paybtn.setTextColor(mostCurrent._theme._clr_gray);
mostCurrent._value_lbl.setText(BA.ObjectToCharSequence(mostCurrent._lib._en2fa(mostCurrent.activityBA,Common.NumberFormat(_value,(int) (0),(int) (0)))+" (\u0628\u06cc\u0634\u062a\u0631 \u0627\u0632 \u062d\u062f\u0627\u06a9\u062b\u0631) "));
mostCurrent._price_lbl.setText(BA.ObjectToCharSequence(mostCurrent._lib._en2fa(mostCurrent.activityBA,"0 \u062a\u0648\u0645\u0627\u0646")));
mostCurrent._paybtn.setEnabled(false);
 }else {
mostCurrent._value_edt.setTextColor(mostCurrent._theme._clr_graydark);
mostCurrent._value_lbl.setTextColor(mostCurrent._theme._clr_graydark);
mostCurrent._paybtn.setTextColor(mostCurrent._theme._clr_graydark);
mostCurrent._value_lbl.setText(BA.ObjectToCharSequence(mostCurrent._lib._en2fa(mostCurrent.activityBA,Common.NumberFormat(_value,(int) (0),(int) (0)))+" \u0648\u0627\u062d\u062f"));
// Price is the amount times _price_per_item, formatted with no decimals. For example, 250 units at
// 5.0 shows 1250.
mostCurrent._price_lbl.setText(BA.ObjectToCharSequence(mostCurrent._lib._en2fa(mostCurrent.activityBA,Common.NumberFormat((int) Double.parseDouble(mostCurrent._value_edt.getText())*_price_per_item,(int) (0),(int) (0)))+" \u062a\u0648\u0645\u0627\u0646"));
mostCurrent._paybtn.setEnabled(true);
 };
 } 
       catch (Exception e) {
			// The exception is recorded on processBA and not rethrown, so typing never crashes the
			// screen.
			processBA.setLastException(e);
 };
 break; }
default: {
if (true) return "";
 break; }
}
;
return "";
}
/**
 * Runs on every activity creation, replacing the view wrappers and resetting the per-product
 * numbers. _product_id is a process global and is left untouched.
 */
public static String  _globals() throws Exception{
mostCurrent._prgs = new ir.seltarex.splusshop.ia_progressdialog();
mostCurrent._head = new ir.seltarex.splusshop.ia_header();
mostCurrent._rate_arc = new ir.seltarex.splusshop.ia_arcprogressbar();
mostCurrent._ime1 = new IME();
_rate_value = 0;
_min_value = 0;
_max_value = 0;
mostCurrent._value_edt = new EditTextWrapper();
mostCurrent._link_edt = new EditTextWrapper();
mostCurrent._value_lbl = new LabelWrapper();
mostCurrent._price_lbl = new LabelWrapper();
mostCurrent._paybtn = new LabelWrapper();
_price_per_item = 0;
return "";
}
public static void  _pay_click() throws Exception{
ResumableSub_pay_Click rsub = new ResumableSub_pay_Click(null);
rsub.resume(processBA, null);
}
/**
 * Two server round trips. setorder waits for shopping_onsucsess at state 25, and after a
 * successful order userdata waits for result_userdata_onsucsess at state 26.
 */
public static class ResumableSub_pay_Click extends BA.ResumableSub {
public ResumableSub_pay_Click(ir.seltarex.splusshop.act_productpage parent) {
this.parent = parent;
}
ir.seltarex.splusshop.act_productpage parent;
String _result = "";
Object _tag = null;
String _resp_simple = "";
Map _m = null;
Map _item = null;
String _result2 = "";
String _resp_simple2 = "";
String _user_data = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 4;
// Balance is truncated to int and compared with units times _price_per_item, a double. For example, 250 units
// at 5.0 need a balance of at least 1250. When it falls short, a toast is shown and the sub ends
// without contacting the server.
if ((int) Double.parseDouble(mostCurrent._db_local._get_userdata(mostCurrent.activityBA,"balance"))<(int) Double.parseDouble(mostCurrent._value_edt.getText())*_price_per_item) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0645\u0648\u062c\u0648\u062f\u06cc \u0628\u0631\u0627\u06cc \u062e\u0631\u06cc\u062f \u0627\u06cc\u0646 \u0645\u0642\u062f\u0627\u0631 \u0645\u062d\u0635\u0648\u0644 \u06a9\u0627\u0641\u06cc \u0646\u06cc\u0633\u062a"),false);
// Returns before state 4, so no request is sent and the progress dialog is never opened.
if (true) return ;
 if (true) break;

case 4:
this.state = 5;
mostCurrent._ime1.HideKeyboard(mostCurrent.activityBA);
mostCurrent._prgs._show("\u062f\u0631\u062d\u0627\u0644 \u062b\u0628\u062a \u062e\u0631\u06cc\u062f \u0634\u0645\u0627",false);
// The amount is sent as its truncated integer text, so "250.9" becomes "250", together with the
// trimmed link.
mostCurrent._db_server._setorder(mostCurrent.activityBA,_product_id,BA.NumberToString((int) Double.parseDouble(mostCurrent._value_edt.getText())),mostCurrent._link_edt.getText().trim());
Common.WaitFor("shopping_onsucsess", processBA, this, null);
this.state = 25;
return;
case 25:
this.state = 5;
_result = (String) result[0];
_tag = result[1];
_resp_simple = mostCurrent._lib._decrypt(mostCurrent.activityBA,_result);
if (true) break;

case 5:
this.state = 24;
// Without "log" in the decrypted reply, control jumps to state 24 and only the dialog is
// dismissed.
if (_resp_simple.contains("log")) { 
this.state = 7;
}if (true) break;

case 7:
this.state = 8;
_m = new Map();
_m = mostCurrent._lib._parser2map(mostCurrent.activityBA,_resp_simple,(int) (0));
if (true) break;

case 8:
this.state = 23;
// Only a "log" value of "ok" continues. Any other value skips to state 23 with no toast.
if (_m.Get((Object)("log")).equals((Object)("ok"))) { 
this.state = 10;
}if (true) break;

case 10:
this.state = 11;
mostCurrent._main._jao.initialaizJsonString(_resp_simple);
_item = new Map();
_item = mostCurrent._lib._parser2map(mostCurrent.activityBA,mostCurrent._main._jao.getString("msg"),(int) (0));
if (true) break;

case 11:
this.state = 22;
// "success" must convert to the number 1. Otherwise state 22 toasts the server message without
// refreshing user data.
if ((int) (BA.ObjectToNumber(_item.Get((Object)("success"))))==1) { 
this.state = 13;
}if (true) break;

case 13:
this.state = 14;
// After a successful order, both inputs are cleared before fetching fresh user data.
mostCurrent._value_edt.setText(BA.ObjectToCharSequence(""));
mostCurrent._link_edt.setText(BA.ObjectToCharSequence(""));
mostCurrent._db_server._userdata(mostCurrent.activityBA);
Common.WaitFor("result_userdata_onsucsess", processBA, this, null);
this.state = 26;
return;
case 26:
this.state = 14;
_result2 = (String) result[0];
_tag = result[1];
_resp_simple2 = mostCurrent._lib._decrypt(mostCurrent.activityBA,_result2);
if (true) break;

case 14:
this.state = 21;
// The refreshed user data is saved only when the reply contains "log" and its "log" value is not
// "err".
if (_resp_simple2.contains("log")) { 
this.state = 16;
}if (true) break;

case 16:
this.state = 17;
_m = new Map();
_m = mostCurrent._lib._parser2map(mostCurrent.activityBA,_resp_simple2,(int) (0));
if (true) break;

case 17:
this.state = 20;
if (!_m.Get((Object)("log")).equals((Object)("err"))) { 
this.state = 19;
}if (true) break;

case 19:
this.state = 20;
mostCurrent._main._jao.initialaizJsonString(_resp_simple2);
// The "msg" object is serialized back to a JSON string and stored as a whole through db_local.
_user_data = mostCurrent._main._jao.getJsonObject("msg").toString();
mostCurrent._db_local._set_userdata(mostCurrent.activityBA,_user_data);
 if (true) break;

case 20:
this.state = 21;
 if (true) break;

case 21:
this.state = 22;
 if (true) break;

case 22:
this.state = 23;
// Reached after both success and failure of an ok reply, so the user always sees the order's own
// message.
Common.ToastMessageShow(BA.ObjectToCharSequence(_item.Get((Object)("message"))),false);
 if (true) break;

case 23:
this.state = 24;
 if (true) break;

case 24:
this.state = -1;
mostCurrent._prgs._dismiss();
if (true) break;
}
}
}
}
/**
 * Resets _product_id to 0. It is the only process global in this class.
 */
public static String  _process_globals() throws Exception{
_product_id = 0;
return "";
}
public static void  _rate_click() throws Exception{
ResumableSub_rate_Click rsub = new ResumableSub_rate_Click(null);
rsub.resume(processBA, null);
}
/**
 * Rejects an unchanged arc first. Otherwise it sends position/10 and waits on result_onsucsess,
 * the same event activity_create waits on, continuing at state 17.
 */
public static class ResumableSub_rate_Click extends BA.ResumableSub {
public ResumableSub_rate_Click(ir.seltarex.splusshop.act_productpage parent) {
this.parent = parent;
}
ir.seltarex.splusshop.act_productpage parent;
String _result = "";
Object _tag = null;
String _resp_simple = "";
Map _m = null;
Map _item = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 4;
// An arc still at its starting value counts as no choice. For example, rating 4 with the arc at 40
// gives 4.0 == 4, so a toast is shown and the sub returns.
if (mostCurrent._rate_arc._getcurrentposition()/(double)10==_rate_value) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0627\u0628\u062a\u062f\u0627 \u0627\u0632 \u0646\u0648\u0627\u0631 \u0645\u0646\u062d\u0646\u06cc \u0645\u06cc\u0632\u0627\u0646 \u0631\u0636\u0627\u06cc\u062a \u062e\u0648\u062f \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f"),false);
if (true) return ;
 if (true) break;

case 4:
this.state = 5;
mostCurrent._ime1.HideKeyboard(mostCurrent.activityBA);
mostCurrent._prgs._show("\u062f\u0631\u062d\u0627\u0644 \u062b\u0628\u062a \u0627\u0645\u062a\u06cc\u0627\u0632 \u0634\u0645\u0627",false);
// The rating is sent as position/10 in decimal text. For example, position 35 is sent as "3.5".
mostCurrent._db_server._setrate(mostCurrent.activityBA,_product_id,BA.NumberToString(mostCurrent._rate_arc._getcurrentposition()/(double)10));
Common.WaitFor("result_onsucsess", processBA, this, null);
this.state = 17;
return;
case 17:
this.state = 5;
_result = (String) result[0];
_tag = result[1];
_resp_simple = mostCurrent._lib._decrypt(mostCurrent.activityBA,_result);
if (true) break;

case 5:
this.state = 16;
if (_resp_simple.contains("log")) { 
this.state = 7;
}if (true) break;

case 7:
this.state = 8;
_m = new Map();
_m = mostCurrent._lib._parser2map(mostCurrent.activityBA,_resp_simple,(int) (0));
if (true) break;

case 8:
this.state = 15;
if (_m.Get((Object)("log")).equals((Object)("ok"))) { 
this.state = 10;
}if (true) break;

case 10:
this.state = 11;
mostCurrent._main._jao.initialaizJsonString(_resp_simple);
_item = new Map();
_item = mostCurrent._lib._parser2map(mostCurrent.activityBA,mostCurrent._main._jao.getString("msg"),(int) (0));
if (true) break;

case 11:
this.state = 14;
// Here "success" is compared with the string "1", whereas pay_click converts it to a number.
if (_item.Get((Object)("success")).equals((Object)("1"))) { 
this.state = 13;
}if (true) break;

case 13:
this.state = 14;
mostCurrent._value_edt.setText(BA.ObjectToCharSequence(""));
mostCurrent._link_edt.setText(BA.ObjectToCharSequence(""));
 if (true) break;

case 14:
this.state = 15;
// Shown for every ok reply, whether or not the rating was accepted.
Common.ToastMessageShow(BA.ObjectToCharSequence(_item.Get((Object)("message"))),false);
 if (true) break;

case 15:
this.state = 16;
 if (true) break;

case 16:
this.state = -1;
mostCurrent._prgs._dismiss();
if (true) break;
}
}
}
}
/**
 * The body is empty. Waiting subs receive its result and tag through WaitFor.
 */
public static void  _result_onsucsess(String _result,Object _tag) throws Exception{
}
/**
 * Puts two 25dip labels on one row across the full panel width. The right-aligned light caption
 * and the left-aligned bold value overlap, but their text ends up at opposite edges.
 */
public static String  _rowdetails(PanelWrapper _pnl,int _top,String _txt1,String _txt2) throws Exception{
LabelWrapper _lbl1 = null;
LabelWrapper _lbl2 = null;
_lbl1 = new LabelWrapper();
mostCurrent._element._label(mostCurrent.activityBA,_pnl,_lbl1,"","",_txt1,mostCurrent._theme._clr_txttitle,(int) (15),mostCurrent._theme._font_light,Bit.Or(Gravity.RIGHT,Gravity.CENTER_VERTICAL),Common.DipToCurrent(10),_top,(int) (_pnl.getWidth()-Common.DipToCurrent(20)),Common.DipToCurrent(25));
_lbl2 = new LabelWrapper();
mostCurrent._element._label(mostCurrent.activityBA,_pnl,_lbl2,"","",_txt2,mostCurrent._theme._clr_txttitle,(int) (15),mostCurrent._theme._font_bold,Bit.Or(Gravity.LEFT,Gravity.CENTER_VERTICAL),Common.DipToCurrent(10),_top,(int) (_pnl.getWidth()-Common.DipToCurrent(20)),Common.DipToCurrent(25));
return "";
}
public static String  _rowinput(PanelWrapper _pnl,int _top,String _txt,EditTextWrapper _edt,String _tag,String _hint) throws Exception{
int _w1 = 0;
int _w2 = 0;
LabelWrapper _lbl = null;
// label takes two fifths of the row, the edit text three fifths
_w1 = (int) ((_pnl.getWidth()-Common.DipToCurrent(20))/(double)5*2);
_w2 = (int) ((_pnl.getWidth()-Common.DipToCurrent(20))/(double)5*3);
_lbl = new LabelWrapper();
// The label is placed at the right edge: left = panel width - (10dip + w1). With a 320dip panel,
// w1 = 120, the label starts at 190dip and w2 = 180.
mostCurrent._element._label(mostCurrent.activityBA,_pnl,_lbl,"","",_txt,mostCurrent._theme._clr_graydark,(int) (15),mostCurrent._theme._font_bold,Gravity.CENTER,(int) (_pnl.getWidth()-(Common.DipToCurrent(10)+_w1)),_top,_w1,Common.DipToCurrent(45));
_lbl.setPadding(new int[]{Common.DipToCurrent(5),(int) (0),Common.DipToCurrent(5),(int) (0)});
mostCurrent._lib._set_custom_corner(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _lbl.getObject()),mostCurrent._theme._clr_accent,mostCurrent._theme._clr_accent,(int) (0),(int) (0),Common.DipToCurrent(10),(int) (0),Common.DipToCurrent(10));
// The edit text starts at 12dip. Its event name "edt" routes changes to edt_textchanged, and _tag
// tells that handler which field changed.
mostCurrent._element._edittext(mostCurrent.activityBA,_pnl,_edt,"edt",_tag,"",_hint,mostCurrent._theme._clr_txtsub,(int) (14),mostCurrent._theme._font_light,(int) (Gravity.CENTER),Common.DipToCurrent(12),_top,_w2,Common.DipToCurrent(45));
mostCurrent._lib._set_custom_corner(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _edt.getObject()),mostCurrent._theme._clr_back,mostCurrent._theme._clr_accent,Common.DipToCurrent(2),Common.DipToCurrent(10),(int) (0),Common.DipToCurrent(10),(int) (0));
_edt.setSingleLine(true);
return "";
}
/**
 * The body is empty. pay_click waits on this event to get the order reply.
 */
public static void  _shopping_onsucsess(String _result,Object _tag) throws Exception{
}
/**
 * The body is empty. pay_click waits on this event to get the refreshed user data.
 */
public static void  _result_userdata_onsucsess(String _result,Object _tag) throws Exception{
}
}
