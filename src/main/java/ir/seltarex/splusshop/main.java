/*
 * Runs the app's launch screen on the B4A runtime. Android lifecycle callbacks are forwarded to a
 * process-wide BA object as named hooks and events, and the static underscore methods are the
 * handlers those names reach. Creation waits until the root layout has a nonzero width. It then
 * builds an activity-level BA, runs the process globals and then the activity globals, and raises
 * activity_create, which draws the screen and starts the version check. The server reply handlers
 * decrypt the content, branch on a "log" marker, and lead to an update panel, registration, or the
 * home activity; each of the three error callbacks shows an animated retry panel. The static
 * mostCurrent is shared state: nearly every handler reaches its views through it, and a real pause
 * clears it.
 */
package ir.seltarex.splusshop;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class main extends Activity implements B4AActivity{
	/**
	 * The instance whose views the static handlers use. onCreate and onResume set it, and onPause
	 * clears it unless dontPause is set, so static code can find it null between a pause and the
	 * next resume.
	 */
	public static main mostCurrent;
	/**
	 * Stops WaitForLayout once the first real layout has been handled; each onCreate resets it to
	 * false.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of this process has been raised; it is passed as that
	 * event's first-time argument.
	 */
	static boolean isFirst = true;
    /**
     * Makes initializeProcessGlobals run the module process globals only once per process.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Built by the first onCreate in the process and reused by later instances; every event and
	 * hook below goes through it.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate finishes it,
     * so two instances do not stay alive together, and the weak link does not keep a dead activity
     * in memory.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves processBA unpaused and mostCurrent
     * set.
     */
    public static boolean dontPause;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// Only the first instance creates processBA. It uses the application context so the object
		// can outlive this activity, and it records the display density used to scale layouts.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "ir.seltarex.splusshop", "ir.seltarex.splusshop.main");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        // The process stays marked paused until afterFirstLayout, so no resume happens before the
        // views exist.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// The old activity-level BA link is dropped until afterFirstLayout stores the new one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // The layout wait is posted here only when startFromActivity returns true; the same
        // runnable is also handed to that helper.
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
	/**
	 * Re-posts itself every 5 ms until the root layout has a width. It then fixes the layout
	 * params to the measured pixel size before creation continues, so sizes read in
	 * activity_create match what is on screen.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			// The instance may have been paused before its layout arrived; polling stops in that
			// case.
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
	private void afterFirstLayout() {
        // A newer instance may have replaced this one while it waited for layout.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "ir.seltarex.splusshop", "ir.seltarex.splusshop.main");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views this activity is about to create.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "ir.seltarex.splusshop.main", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // The order matters. Process globals create module statics such as _jao, then _globals
        // creates the view wrappers that activity_create reads through mostCurrent.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (main) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after the event, so only the first activity_create of the process receives true.
		isFirst = false;
		// activity_create may finish this activity or replace it; activity_resume is then not
		// raised.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // The options menu is rebuilt so items added during create appear. The method is called
        // reflectively and only from API level 11 up; a failure is only printed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * The list is created on first use and duplicates are kept. onCreateOptionsMenu turns each
	 * stored item into a real menu item.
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
            // The action-bar home button is enabled only when a home-click handler exists; errors
            // from the reflective calls are only printed.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over the menu entirely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// Returning false means no menu is shown when no items were added.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bmi.addToBar) {
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Each item raises its lowercased event name plus "_click"; for example, an event name
			// of "Save" raises "save_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button maps to activity_actionbarhomeclick; other ids go to the default
        // handling.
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
       super.onWindowFocusChanged(hasFocus);
       // The focus event is raised only when a handler for it exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			// The item's title is passed as the event sender.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}

/**
 * A state machine for a sub that waits. State 0 hides the spinner, shows the error panel, starts a
 * 200 ms Sleep and returns. When the Sleep resumes it, state 1 animates the panel over 800 ms to
 * 120 dip wide, centred, and fades in its image and label over 1000 ms. State -1 ends the sub.
 * Example: at 1080 px width and density 3, 120 dip is 360 px, so the left edge is 540 - 180 = 360.
 */
public static class ResumableSub_loading_ErrorShow extends BA.ResumableSub {
public ResumableSub_loading_ErrorShow(ir.seltarex.splusshop.main parent) {
this.parent = parent;
}
ir.seltarex.splusshop.main parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // The loop lets one state move to the next without returning; each state here returns instead.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
mostCurrent._prograss.setVisible(Common.False);
mostCurrent._error_pnl.setVisible(Common.True);
Common.Sleep(mostCurrent.activityBA,this,(int) (200));
this.state = 1;
return;
case 1:
this.state = -1;
// widen the retry button around its center
mostCurrent._error_pnl.SetLayoutAnimated((int) (800),(int) (mostCurrent._activity.getWidth()/(double)2-Common.DipToCurrent((int) (120))/(double)2),mostCurrent._error_pnl.getTop(),Common.DipToCurrent((int) (120)),mostCurrent._error_pnl.getHeight());
mostCurrent._error_img.SetVisibleAnimated((int) (1000),Common.True);
mostCurrent._error_lbl.SetVisibleAnimated((int) (1000),Common.True);

}
}
}
}
	/**
	 * Gives other modules this activity's class, for example to start it.
	 */
	public static Class<?> getObject() {
		return main.class;
	}
    /**
     * Cached results of the subExists lookups; null means not yet checked.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// When a keypress handler exists, the back key on API level 18 and above is consumed
			// at once and handled on a later message-loop pass. HandleKeyDelayed then decides
			// whether to finish.
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys go to the handler synchronously; if the handler does not consume the
				// key, default handling continues.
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
		 * A null result or true from activity_keypress consumes the key. A false result for the
		 * back key finishes the activity, and a false result for any other key returns false.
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
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
			return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// Same rule for key-up: a null result or true consumes the key, and false falls
			// through to the default handling.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Stores the new intent so that later getIntent calls return it instead of the launch
		// intent.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A pause that arrives before the first layout raises nothing, because no views or
        // activity BA exist yet.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
		    BA.LogInfo("** Activity (main) Pause event (activity is not paused). **");
		if (mostCurrent != null)
			processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // On a real pause, the process is marked paused and mostCurrent is cleared. A queued
        // ResumeMessage and the static handlers then see null.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance that pauses without finishing, for example on recreation, is remembered so
        // that the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Once destroyed, there is nothing left for a new onCreate to finish.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// activity_resume is posted rather than raised inline. The message checks again that
        	// this instance is still current when it runs, so a pause in between drops it.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the activity weakly, so a queued message does not keep a replaced instance alive.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            main mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
		    // Checked again after logging, in case the current instance changed in between.
		    if (mc != mostCurrent)
		        return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[]) null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		// processBA receives the full result first; the hook gets only the two codes, not the
		// data.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String[] permissions, int[] grantResults) {
        // Each permission is reported with a true/false flag.
        for (int i = 0;i < permissions.length;i++) {
            // Permission i is paired with grantResults[i], and one event is raised per entry; two
            // permissions give two activity_permissionresult events.
            Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Set in _process_globals; _update_click uses it to choose which store app to open.
 */
public static String _market = "";
public anywheresoftware.b4a.objects.IME _ime1 = null;
/**
 * A single JSON helper shared by all the reply handlers. Each handler re-initializes it with its
 * own text before reading from it.
 */
public static com.reza.sh.Json.MjObject _jao = null;
public static anywheresoftware.b4a.objects.collections.JSONParser _jsp = null;
public ir.seltarex.splusshop.ia_progressdialog _prg = null;
public anywheresoftware.b4a.objects.ProgressBarWrapper _prograss = null;
public anywheresoftware.b4a.objects.PanelWrapper _error_pnl = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _error_img = null;
public anywheresoftware.b4a.objects.LabelWrapper _error_lbl = null;
public ir.seltarex.splusshop.db_server _db_server = null;
public ir.seltarex.splusshop.act_home _act_home = null;
public ir.seltarex.splusshop.theme _theme = null;
public static String _chatpage = "";
public static boolean _isinpage = false;
public static anywheresoftware.b4a.phone.Phone.ContentChooser _cc = null;
public ir.seltarex.splusshop.act_productpage _act_productpage = null;
public ir.seltarex.splusshop.db_local _db_local = null;
public ir.seltarex.splusshop.element _element = null;
public ir.seltarex.splusshop.lib _lib = null;
public ir.seltarex.splusshop.starter _starter = null;
/**
 * True when any of the three activities currently has a non-null mostCurrent.
 */
public static boolean isAnyActivityVisible() {
    boolean vis = false;
vis = vis | (main.mostCurrent != null);
vis = vis | (act_home.mostCurrent != null);
vis = vis | (act_productpage.mostCurrent != null);
return vis;}
/**
 * Builds the screen from top to bottom and ends by starting the version check. The banner, 250 dip
 * square, is centred horizontally and raised above the middle. The title sits under the banner,
 * and the subtitle under the title. A 25 dip spinner is placed near the bottom, with a hidden 35
 * dip retry panel in the same area.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _imgv = null;
anywheresoftware.b4a.objects.CSBuilder _x = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl_title = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl_sub = null;
// The theme is chosen before anything reads its colors, so every view below uses the stored
// choice.
if (mostCurrent._db_local._gettheme(mostCurrent.activityBA)) { 
mostCurrent._theme._darktheme(mostCurrent.activityBA);
 }else {
mostCurrent._theme._lighttheme(mostCurrent.activityBA);
 };
mostCurrent._activity.setColor((int) (mostCurrent._theme._clr_back));
mostCurrent._prg._initialize(mostCurrent.activityBA);
mostCurrent._ime1.Initialize("ime");
mostCurrent._ime1.AddHeightChangedEvent(mostCurrent.activityBA);
_imgv = new anywheresoftware.b4a.objects.ImageViewWrapper();
// Example: with height 1920 px at density 3, 400 dip is 1200 px, so the banner top is 960 - 600 =
// 360 px.
mostCurrent._element._imageview(mostCurrent.activityBA,(anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(mostCurrent._activity.getObject()))),_imgv,"","","banner.png",Common.Gravity.FILL,(int) (mostCurrent._activity.getWidth()/(double)2-Common.DipToCurrent((int) (250))/(double)2),(int) (mostCurrent._activity.getHeight()/(double)2-Common.DipToCurrent((int) (400))/(double)2),Common.DipToCurrent((int) (250)),Common.DipToCurrent((int) (250)));
_x = new anywheresoftware.b4a.objects.CSBuilder();
_x.Initialize();
// The title is built as styled text: the first part in the title color, then a "+" in the primary
// color; PopAll closes the open styles.
_x.Color(mostCurrent._theme._clr_txttitle).Append(BA.ObjectToCharSequence("\u0645\u0645\u0628\u0631\u200c\u0628\u06af\u06cc\u0631 \u0633\u0631\u0648\u0634 ")).Pop();
_x.Color(mostCurrent._theme._clr_primary).Append(BA.ObjectToCharSequence("+")).PopAll();
_lbl_title = new anywheresoftware.b4a.objects.LabelWrapper();
// The title's top is the banner's bottom edge.
mostCurrent._element._label(mostCurrent.activityBA,(anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(mostCurrent._activity.getObject()))),_lbl_title,"","","",mostCurrent._theme._clr_txttitle,(int) (25),mostCurrent._theme._font_bold,Common.Gravity.CENTER,Common.DipToCurrent((int) (10)),(int) (_imgv.getTop()+_imgv.getHeight()),(int) (mostCurrent._activity.getWidth()-Common.DipToCurrent((int) (20))),Common.DipToCurrent((int) (50)));
_lbl_title.setText(BA.ObjectToCharSequence(_x.getObject()));
_lbl_sub = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._element._label(mostCurrent.activityBA,(anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(mostCurrent._activity.getObject()))),_lbl_sub,"","","\u0633\u0627\u062f\u0647\u060c \u0633\u0631\u06cc\u0639\u060c \u0645\u0637\u0645\u0639\u0646\n\u062e\u0631\u06cc\u062f \u0627\u0648\u0646\u0642\u062f\u0631 \u06a9\u0647 \u0644\u0627\u0632\u0645 \u062f\u0627\u0631\u06cc!",mostCurrent._theme._clr_txtsub,(int) (15),mostCurrent._theme._font_light,Common.Gravity.CENTER,Common.DipToCurrent((int) (10)),(int) (_lbl_title.getTop()+_lbl_title.getHeight()),(int) (mostCurrent._activity.getWidth()-Common.DipToCurrent((int) (20))),Common.DipToCurrent((int) (45)));
mostCurrent._prograss.Initialize(mostCurrent.activityBA,"");
mostCurrent._prograss.setIndeterminate(Common.True);
mostCurrent._lib._progress_color(mostCurrent.activityBA,mostCurrent._prograss,mostCurrent._theme._clr_accent);
// The spinner is centred horizontally and placed 50 dip above the bottom of the activity.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._prograss.getObject()),(int) (mostCurrent._activity.getWidth()/(double)2-Common.DipToCurrent((int) (25))/(double)2),(int) (mostCurrent._activity.getHeight()-Common.DipToCurrent((int) (50))),Common.DipToCurrent((int) (25)),Common.DipToCurrent((int) (25)));
// The panel is given the event name "retry", which matches _retry_click below; it stays hidden
// until an error is shown.
mostCurrent._element._panel(mostCurrent.activityBA,(anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(mostCurrent._activity.getObject()))),mostCurrent._error_pnl,"retry","",(int) (mostCurrent._activity.getWidth()/(double)2-Common.DipToCurrent((int) (35))/(double)2),(int) (mostCurrent._activity.getHeight()-Common.DipToCurrent((int) (55))),Common.DipToCurrent((int) (35)),Common.DipToCurrent((int) (35)));
mostCurrent._lib._drawable(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._error_pnl.getObject()))),mostCurrent._theme._clr_graylight,Common.DipToCurrent((int) (100)));
mostCurrent._error_pnl.setVisible(Common.False);
mostCurrent._element._imageview(mostCurrent.activityBA,mostCurrent._error_pnl,mostCurrent._error_img,"","","broken_link.png",Common.Gravity.FILL,Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (25)),Common.DipToCurrent((int) (25)));
mostCurrent._error_img.setVisible(Common.False);
mostCurrent._element._label(mostCurrent.activityBA,mostCurrent._error_pnl,mostCurrent._error_lbl,"","","\u062a\u0644\u0627\u0634 \u0645\u062c\u062f\u062f",mostCurrent._theme._clr_white,(int) (14),mostCurrent._theme._font_bold,Common.Gravity.CENTER,Common.DipToCurrent((int) (40)),(int) (0),(int) (mostCurrent._error_pnl.getWidth()-Common.DipToCurrent((int) (45))),mostCurrent._error_pnl.getHeight());
mostCurrent._error_lbl.setVisible(Common.False);
// The status bar takes the accent color, and the navigation bar is set to light.
mostCurrent._lib._setstatusbarcolor(mostCurrent.activityBA,mostCurrent._theme._clr_accent,Common.False);
mostCurrent._lib._setlightnavigationbar(mostCurrent.activityBA);
mostCurrent._db_server._versioncheck(mostCurrent.activityBA);
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _checkapp_onerror(com.persianfastnetwork.Error _error,Object _tag) throws Exception{
_loading_errorshow();
return "";
}
/**
 * Handles the version-check reply. Decrypted text without "log" is shown as a toast. A map whose
 * log is "err" shows its msg. Otherwise msg is stored as app data. If the stored v_code is above
 * the installed version code, the update panel is shown; otherwise a first launch registers the
 * user and a later launch requests predata. Example: v_code "12" with installed version 11 shows
 * the update panel.
 */
public static String  _checkapp_onsucsess(String _content,Object _tag) throws Exception{
anywheresoftware.b4a.objects.collections.Map _map = null;
String _text = "";
_content = mostCurrent._lib._decrypt(mostCurrent.activityBA,_content);
// This is a substring test on the whole decrypted text, not a key lookup.
if (_content.contains("log")) { 
_map = new anywheresoftware.b4a.objects.collections.Map();
_map = mostCurrent._lib._parser2map(mostCurrent.activityBA,_content,(int) (0));
if (_map.Get((Object)("log")).equals((Object)("err"))) { 
Common.ToastMessageShow(BA.ObjectToCharSequence(_map.Get((Object)("msg"))),Common.False);
 }else {
_jao.initialaizJsonString(_content);
_text = _jao.getJsonObject("msg").toString();
mostCurrent._db_local._set_appdata(mostCurrent.activityBA,_text);
// a newer version code on the server shows the update panel
if ((int)(Double.parseDouble(mostCurrent._db_local._get_appdata(mostCurrent.activityBA,"v_code")))>Common.Application.getVersionCode()) { 
_processdataandupdate();
 }else {
if (mostCurrent._db_local._get_firstlaunch(mostCurrent.activityBA)) { 
mostCurrent._db_server._userregister(mostCurrent.activityBA);
 }else {
mostCurrent._db_server._predata(mostCurrent.activityBA);
 };
 };
 };
 }else {
Common.ToastMessageShow(BA.ObjectToCharSequence(_content),Common.False);
 };
return "";
}
/**
 * Runs before each activity_create and creates fresh view wrappers for the new instance.
 */
public static String  _globals() throws Exception{
mostCurrent._ime1 = new anywheresoftware.b4a.objects.IME();
mostCurrent._prg = new ir.seltarex.splusshop.ia_progressdialog();
mostCurrent._prograss = new anywheresoftware.b4a.objects.ProgressBarWrapper();
mostCurrent._error_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._error_img = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._error_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
/**
 * Starts the sub at state 0. This call returns after the first Sleep, and the animation runs about
 * 200 ms later.
 */
public static void  _loading_errorshow() throws Exception{
ResumableSub_loading_ErrorShow rsub = new ResumableSub_loading_ErrorShow(null);
rsub.resume(processBA, null);
}
public static String  _predata_onerror(com.persianfastnetwork.Error _error,Object _tag) throws Exception{
_loading_errorshow();
return "";
}
/**
 * Handles the predata reply with the same "log" checks. On success it parses msg a second time to
 * read user_data and messages. It stores the user data, hands the parsed message list to the home
 * activity's static field before starting that activity, and then finishes this one.
 */
public static String  _predata_onsucsess(String _content,Object _tag) throws Exception{
anywheresoftware.b4a.objects.collections.Map _map = null;
String _text_hm = "";
String _usrdata = "";
String _msgs = "";
_content = mostCurrent._lib._decrypt(mostCurrent.activityBA,_content);
if (_content.contains("log")) { 
_map = new anywheresoftware.b4a.objects.collections.Map();
_map = mostCurrent._lib._parser2map(mostCurrent.activityBA,_content,(int) (0));
if (_map.Get((Object)("log")).equals((Object)("err"))) { 
Common.ToastMessageShow(BA.ObjectToCharSequence(_map.Get((Object)("msg"))),Common.False);
 }else {
_jao.initialaizJsonString(_content);
_text_hm = _jao.getJsonObject("msg").toString();
// The shared JSON helper is re-initialized with the inner msg text so that its nested keys can be
// read.
_jao.initialaizJsonString(_text_hm);
_usrdata = _jao.getJsonObject("user_data").toString();
_msgs = _jao.getJsonArray("messages").toString();
mostCurrent._db_local._set_userdata(mostCurrent.activityBA,_usrdata);
mostCurrent._act_home._messagelist = mostCurrent._lib._parser2list(mostCurrent.activityBA,_msgs);
Common.StartActivity(processBA,(Object)(mostCurrent._act_home.getObject()));
mostCurrent._activity.Finish();
 };
 }else {
Common.ToastMessageShow(BA.ObjectToCharSequence(_content),Common.False);
 };
return "";
}
/**
 * Runs each module's process globals once. The flag is set before the calls, so a failure is not
 * retried, and the checked exception is rethrown unchecked.
 */
public static void initializeProcessGlobals() {
    
    if (main.processGlobalsRun == false) {
	    main.processGlobalsRun = true;
		try {
		        		
        main._process_globals();
db_server._process_globals();
act_home._process_globals();
theme._process_globals();
act_productpage._process_globals();
db_local._process_globals();
element._process_globals();
lib._process_globals();
starter._process_globals();
		
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
}public static String  _process_globals() throws Exception{
_market = "BAZAAR";
_jsp = new anywheresoftware.b4a.objects.collections.JSONParser();
_jao = new com.reza.sh.Json.MjObject();
_chatpage = BA.NumberToString(0);
_isinpage = Common.False;
_cc = new anywheresoftware.b4a.phone.Phone.ContentChooser();
return "";
}
/**
 * Builds a full-width panel, 250 dip tall, at the bottom of the activity. It holds a heading, the
 * scrollable release text from the stored "text" field, and an update button whose tag carries the
 * stored link. The panel fades in over 700 ms. Example at density 1: the heading spans 10 to 40,
 * the text runs from 40 with height 250 - 99 = 151, and the button starts at 250 - 48 = 202.
 */
public static String  _processdataandupdate() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _update_pnl = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl_y = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl_n = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl_u = null;
_update_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._element._panel(mostCurrent.activityBA,(anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(mostCurrent._activity.getObject()))),_update_pnl,"","",(int) (0),(int) (mostCurrent._activity.getHeight()-Common.DipToCurrent((int) (250))),mostCurrent._activity.getWidth(),Common.DipToCurrent((int) (250)));
mostCurrent._lib._set_custom_corner(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_update_pnl.getObject()))),mostCurrent._theme._clr_back,mostCurrent._theme._clr_graylight,Common.DipToCurrent((int) (2)),Common.DipToCurrent((int) (10)),Common.DipToCurrent((int) (10)),(int) (0),(int) (0));
_update_pnl.setVisible(Common.False);
_lbl_y = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_n = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_u = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._element._label(mostCurrent.activityBA,_update_pnl,_lbl_y,"","","\u0646\u0633\u062e\u0647 \u062c\u062f\u06cc\u062f "+Common.Application.getLabelName(),mostCurrent._theme._clr_txtsub,(int) (15),mostCurrent._theme._font_bold,Common.Bit.Or(Common.Gravity.TOP,Common.Gravity.RIGHT),Common.DipToCurrent((int) (10)),Common.DipToCurrent((int) (10)),(int) (_update_pnl.getWidth()-Common.DipToCurrent((int) (30))),Common.DipToCurrent((int) (30)));
// The text height leaves 59 dip under it, which covers the button's 48 dip offset from the panel
// bottom plus a gap.
mostCurrent._element._label(mostCurrent.activityBA,_update_pnl,_lbl_n,"","",mostCurrent._db_local._get_appdata(mostCurrent.activityBA,"text"),mostCurrent._theme._clr_txtsub,(int) (12),mostCurrent._theme._font_light,Common.Bit.Or(Common.Gravity.TOP,Common.Gravity.RIGHT),Common.DipToCurrent((int) (20)),(int) (_lbl_y.getTop()+_lbl_y.getHeight()),(int) (_update_pnl.getWidth()-Common.DipToCurrent((int) (40))),(int) (_update_pnl.getHeight()-(_lbl_y.getTop()+_lbl_y.getHeight()+Common.DipToCurrent((int) (59)))));
mostCurrent._lib._label_scroller(mostCurrent.activityBA,_lbl_n);
// the download link is kept in the button's tag
mostCurrent._element._label(mostCurrent.activityBA,_update_pnl,_lbl_u,"update",mostCurrent._db_local._get_appdata(mostCurrent.activityBA,"link"),"\u062f\u0631\u06cc\u0627\u0641\u062a \u0622\u062e\u0631\u06cc\u0646 \u0646\u0633\u062e\u0647",mostCurrent._theme._clr_txttitle,(int) (15),mostCurrent._theme._font_bold,Common.Gravity.CENTER,Common.DipToCurrent((int) (10)),(int) (_update_pnl.getHeight()-Common.DipToCurrent((int) (48))),(int) (_update_pnl.getWidth()-Common.DipToCurrent((int) (20))),Common.DipToCurrent((int) (40)));
mostCurrent._lib._drawable(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_lbl_u.getObject()))),mostCurrent._theme._clr_green,Common.DipToCurrent((int) (15)));
_update_pnl.SetVisibleAnimated((int) (700),Common.True);
return "";
}
public static String  _registration_onerror(com.persianfastnetwork.Error _error,Object _tag) throws Exception{
_loading_errorshow();
return "";
}
/**
 * Handles the registration reply with the same "log" checks. On success it stores msg as user data
 * and clears the first-launch flag, so later launches go straight to predata, then requests
 * predata.
 */
public static String  _registration_onsucsess(String _content,Object _tag) throws Exception{
anywheresoftware.b4a.objects.collections.Map _map = null;
String _msg = "";
_content = mostCurrent._lib._decrypt(mostCurrent.activityBA,_content);
if (_content.contains("log")) { 
_map = new anywheresoftware.b4a.objects.collections.Map();
_map = mostCurrent._lib._parser2map(mostCurrent.activityBA,_content,(int) (0));
if (_map.Get((Object)("log")).equals((Object)("err"))) { 
Common.ToastMessageShow(BA.ObjectToCharSequence(_map.Get((Object)("msg"))),Common.False);
 }else {
_jao.initialaizJsonString(_content);
_msg = _jao.getJsonObject("msg").toString();
mostCurrent._db_local._set_userdata(mostCurrent.activityBA,_msg);
mostCurrent._db_local._set_firstlaunch(mostCurrent.activityBA,Common.False);
mostCurrent._db_server._predata(mostCurrent.activityBA);
 };
 }else {
Common.ToastMessageShow(BA.ObjectToCharSequence(_content),Common.False);
 };
return "";
}
/**
 * Starts the version check again, brings back the spinner, and hides the error panel. The panel
 * shrinks to 40 dip centred within 100 ms, so the next error can widen it again to 120 dip.
 */
public static String  _retry_click() throws Exception{
mostCurrent._db_server._versioncheck(mostCurrent.activityBA);
mostCurrent._prograss.setVisible(Common.True);
mostCurrent._error_pnl.setVisible(Common.False);
mostCurrent._error_pnl.SetLayoutAnimated((int) (100),(int) (mostCurrent._activity.getWidth()/(double)2-Common.DipToCurrent((int) (40))/(double)2),mostCurrent._error_pnl.getTop(),Common.DipToCurrent((int) (40)),mostCurrent._error_pnl.getHeight());
mostCurrent._error_img.SetVisibleAnimated((int) (100),Common.False);
mostCurrent._error_lbl.SetVisibleAnimated((int) (100),Common.False);
return "";
}
public static String  _update_click() throws Exception{
anywheresoftware.b4a.phone.PackageManagerWrapper _pm = null;
anywheresoftware.b4a.objects.IntentWrapper _in = null;
String _url = "";
String _u_url = "";
_url = BA.ObjectToString(((anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(Common.Sender(mostCurrent.activityBA))))).getTag());
_url = _url.replace("http://","https://");
if (_url.contains("https://")==Common.False) { 
_url = "https://"+_url;};
// open the store app when it is installed, otherwise the browser
try {
_pm = new anywheresoftware.b4a.phone.PackageManagerWrapper();
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_u_url = "";
// The lowercased market name maps to 0 or 1; any other value gives -1 and the default branch. Each
// store branch takes that store app's launch intent and builds a details URI for this package.
switch (BA.switchObjectToInt(_market.toLowerCase(BA.cul),"myket","bazaar")) {
case 0: {
_in = _pm.GetApplicationIntent("ir.mservices.market");
_u_url = "myket://details?id="+Common.Application.getPackageName();
 break; }
case 1: {
_in = _pm.GetApplicationIntent("com.farsitel.bazaar");
_u_url = "bazaar://details?id="+Common.Application.getPackageName()+"&referrer=utm_source%3Dupdate_prompt";
 break; }
default: {
_in = null;
 break; }
}
;
// If the store app's launch intent was found, it is re-initialized as a VIEW intent for the store
// URI; otherwise the link opens in the browser.
if (_in.IsInitialized()) { 
_in.Initialize(_in.ACTION_VIEW,_u_url);
Common.StartActivity(processBA,(Object)(_in.getObject()));
 }else {
mostCurrent._lib._openbrowser(mostCurrent.activityBA,_url);
 };
 } 
       catch (Exception e23) {
			// Any exception is recorded as the last exception, and the link is then opened in the
			// browser.
			processBA.setLastException(e23);
mostCurrent._lib._openbrowser(mostCurrent.activityBA,_url);
 };
return "";
}
}
